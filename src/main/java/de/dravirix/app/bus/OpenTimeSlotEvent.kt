/*
 * A bus event with two nullable ids; its info prints a missing id as null.
 */
package de.dravirix.app.bus

class OpenTimeSlotEvent(
    val eventSeriesId: String?,
    val eventId: String?,
) : RxBus.Event {
    override fun getEventInfo(): String =
        "OpenTimeSlotEvent(eventSeriesId=$eventSeriesId, eventId=$eventId)"
}
