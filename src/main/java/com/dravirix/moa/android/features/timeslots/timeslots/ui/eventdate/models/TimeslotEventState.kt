/*
 * Models the event-date screen as a sealed set of states, so a `when` over it must handle Idle,
 * Loading, Error and Data.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models

import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.models.TimeslotEventPromotionUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection.TimeslotUiModel
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotEvent
import kotlin.time.Instant

sealed interface TimeslotEventState {
    data object Idle : TimeslotEventState
    data object Loading : TimeslotEventState
    data object Error : TimeslotEventState
    /**
     * The event and every nullable text, link and time field must be passed; only the two timeslot
     * lists and the promotions have defaults.
     */
    data class Data(
        val kmpTimeslotEvent: TimeslotEvent,
        val timeslots: List<TimeslotUiModel> = emptyList(),
        val flexTimeslots: List<TimeslotUiModel> = emptyList(),
        val timeslotEventPromotions: List<TimeslotEventPromotionUiModel>? = null,
        val legalText: String?,
        val commissionText: String?,
        val commissionUrl: String?,
        val promoterText: String?,
        val venueGroupId: String?,
        val ticketInfoUrl: String?,
        val additionalInfo: String?,
        val importantInfo: String?,
        val dateAsInstant: Instant?,
        val currencySymbol: String?,
        val timeZone: String?
    ) : TimeslotEventState {
        /**
         * Built again on each read, with regular slots first and then flex slots, so 3 plus 2
         * gives 5.
         */
        val allTimeslots: List<TimeslotUiModel>
            get() = timeslots + flexTimeslots
    }
}
