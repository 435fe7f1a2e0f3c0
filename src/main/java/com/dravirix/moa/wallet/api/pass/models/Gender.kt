/*
 * Maps gender strings to constants; DIVERSE matches only "DIVERS", and any other or differently
 * cased input yields null.
 */
package com.dravirix.moa.wallet.api.pass.models

enum class Gender(val value: String) {
    FEMALE("FEMALE"),
    MALE("MALE"),
    DIVERSE("DIVERS");

    companion object {
        fun from(value: String): Gender? {
            return entries.find { it.value == value }
        }
    }
}
