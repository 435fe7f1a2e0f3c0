/*
 * Holds the UI state for one event series as exactly one of three cases: still loading, failed
 * with a translatable error, or loaded with the series' months of timeslot events and its display
 * details.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.eventseries

import com.dravirix.moa.android.core.connect.l10n.Translatable
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotMonthWithEventsUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventseries.models.TimeslotMarketingLabelUiModel
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.feeinfo.FeeInfo
import kotlin.time.Instant

/**
 * Because the interface is sealed, a `when` over it can list Loading, Error and Data and be
 * exhaustive without an else branch.
 */
sealed interface TimeslotsEventSeriesState {
    data object Loading : TimeslotsEventSeriesState

    data class Error(val timeslotsErrorTranslatable: Translatable) : TimeslotsEventSeriesState

    /**
     * As a data class, equality and copy cover every field, so changing any one value yields a new
     * state that is unequal to the old one.
     */
    data class Data(
        val eventSeriesId: String,
        val monthsWithAvailableTimeslotEvents: List<TimeslotMonthWithEventsUiModel>,
        val eventName: String,
        val eventImageUrl: String?,
        val feeInfo: FeeInfo?,
        val showMoreInfoButton: Boolean,
        val firstDate: Instant?,
        val lastDate: Instant?,
        val timeZoneId: String?,
        val locationName: String,
        val marketingLabels: List<TimeslotMarketingLabelUiModel>?,
        val containsNonTimeslotEvents: Boolean,
    ) : TimeslotsEventSeriesState
}
