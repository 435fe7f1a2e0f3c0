/*
 * Assembles the whole timeslots screen state from nine separately produced inputs by passing each
 * straight into a TimeslotsState constructor argument, with no checks or transformation. Two
 * inputs land under other names: the additional info state fills eventInfoState, and the Boolean
 * argument fills showScreenBlockingLoadingSpinner. Because the class is a suspend function type,
 * an instance can be passed wherever a nine-argument suspend lambda of these types returning
 * TimeslotsState is expected.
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

/** Combines the individual section states into one [TimeslotsState]. */
internal class TimeslotsViewModelUiStateClosure :
    suspend (
        TimeslotsEventSeriesState,
        TimeslotEventState,
        TimeslotEventSelectionState,
        TimeslotSelectionState,
        TicketSelectionState,
        TimeslotAdditionalInfoState,
        Boolean,
        PriceCategoryState,
        TimeslotsCheckoutState,
    ) -> TimeslotsState {
    /**
     * The nine parameters are fixed by the implemented function type, hence the suppressed length
     * warning. All nine parameter types differ, so the compiler rejects arguments given in the
     * wrong order.
     */
    @Suppress("LongParameterList")
    override suspend fun invoke(
        eventSeriesState: TimeslotsEventSeriesState,
        eventState: TimeslotEventState,
        eventSelectionState: TimeslotEventSelectionState,
        timeslotSelectionState: TimeslotSelectionState,
        ticketSelectionState: TicketSelectionState,
        additionalInfoState: TimeslotAdditionalInfoState,
        isPurchaseAllowed: Boolean,
        priceCategoryState: PriceCategoryState,
        checkoutState: TimeslotsCheckoutState,
    ) = TimeslotsState(
        eventSeriesState = eventSeriesState,
        eventState = eventState,
        eventSelectionState = eventSelectionState,
        timeslotSelectionState = timeslotSelectionState,
        ticketSelectionState = ticketSelectionState,
        priceCategoryState = priceCategoryState,
        eventInfoState = additionalInfoState,
        showScreenBlockingLoadingSpinner = isPurchaseAllowed,
        checkoutState = checkoutState,
    )
}
