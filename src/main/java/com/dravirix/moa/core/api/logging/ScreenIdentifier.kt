/*
 * Enumerates the two screen values accepted by LoggingService.logScreen.
 */
package com.dravirix.moa.core.api.logging

enum class ScreenIdentifier {
    MAIN,
    DETAIL_TICKET;
}
