/*
 * Defines six request categories as plain enum constants with no data or behavior.
 */
package com.dravirix.moa.core.data.requestinfo

enum class CoreLastRequestInfoType {
    EventUpdate,
    TicketUpdate,
    PushTokenRegistry,
    RemoteConfig,
    OverlayUpdate,
    TanRequests
}
