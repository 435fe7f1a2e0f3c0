/*
 * Treats an event as selectable only when its status is AVAILABLE.
 */
@file:JvmName("TimeslotSeriesEventKt")

package com.dravirix.moa.shared.features.timeslots.api.models.eventseries.event

fun TimeslotSeriesEvent.isAvailable(): Boolean {
    return eventStatus == TimeslotEventStatus.AVAILABLE
}
