/*
 * Bundles the timeslots UI sub-states (event series, event, date and timeslot selection, tickets,
 * price categories, additional info and checkout) into one read-only value, with a flag for a
 * screen-blocking spinner.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui

import com.dravirix.moa.android.features.timeslots.timeslots.ui.checkout.TimeslotsCheckoutState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotEventSelectionState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotEventState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventseries.TimeslotsEventSeriesState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.PriceCategoryState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.TicketSelectionState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks.TimeslotAdditionalInfoState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection.TimeslotSelectionState

/**
 * Every property has a default, so TimeslotsState() with no arguments is a starting state: series
 * and event are Loading, the other sub-states come from their no-argument constructors, and the
 * spinner is off. All properties are val, so a change means a new instance, for example through
 * the generated copy(), which keeps the fields not named.
 */
internal data class TimeslotsState(
    val eventSeriesState: TimeslotsEventSeriesState = TimeslotsEventSeriesState.Loading,
    val eventState: TimeslotEventState = TimeslotEventState.Loading,
    val eventSelectionState: TimeslotEventSelectionState = TimeslotEventSelectionState(),
    val timeslotSelectionState: TimeslotSelectionState = TimeslotSelectionState(),
    val ticketSelectionState: TicketSelectionState = TicketSelectionState(),
    val priceCategoryState: PriceCategoryState = PriceCategoryState(),
    val eventInfoState: TimeslotAdditionalInfoState = TimeslotAdditionalInfoState(),
    val showScreenBlockingLoadingSpinner: Boolean = false,
    val checkoutState: TimeslotsCheckoutState = TimeslotsCheckoutState(),
)
