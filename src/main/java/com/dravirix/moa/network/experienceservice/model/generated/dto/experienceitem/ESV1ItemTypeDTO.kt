/*
 * Lists item kinds with their wire strings; each type string equals its constant's name, e.g.
 * EVENTSERIES maps to "EVENTSERIES".
 */
package com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem

enum class ESV1ItemTypeDTO(val type: String) {
    ARTIST("ARTIST"),
    CAMPAIGN("CAMPAIGN"),
    CITY("CITY"),
    EVENT("EVENT"),
    EVENTSERIES("EVENTSERIES"),
    MESSAGE("MESSAGE"),
    VENUE("VENUE"),
}
