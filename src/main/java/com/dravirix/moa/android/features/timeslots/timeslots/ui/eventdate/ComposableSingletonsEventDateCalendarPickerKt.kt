/*
 * Holds three preview lambdas, each rendering EventDateCalendarPicker with the same dummy selected
 * event and month list from TimeslotsPreviewDataProvider. Each lambda is created once through
 * composableLambdaInstance and takes the Composer plus an Int of change flags. On each run it
 * either skips its group or builds the inputs, remembers a no-op selection callback in the
 * composition, and calls the picker with a fixed id string and "UTC". The trace start and end
 * calls run only while a trace is in progress, and they must stay paired around the body.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance

import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotMonthWithEventsUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotSeriesEventUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.preview.TimeslotsPreviewDataProvider

/**
 * Preview composables for EventDateCalendarPicker
 */
internal object ComposableSingletonsEventDateCalendarPickerKt {
	/**
	 * composableLambdaInstance yields one lambda object under the given key, so every host that
	 * uses this field gets the same instance.
	 */
	internal val `lambda$-1134100946`: Function2<Composer, Int, Unit> = composableLambdaInstance(-1134100946, false) { it: Composer, i: Int ->
		sourceInformation(it, "C577@24641L3,574@24433L430:EventDateCalendarPicker.kt")
		// The body runs unless the flags say nothing changed and the composer allows skipping; in
		// that case the else branch skips to the group end so the composition stays aligned.
		if (it.shouldExecute(i and 3 != 2, i and 1)) {
			if (isTraceInProgress()) {
				traceEventStart(-1134100946,i,-1,"ComposableSingletons\$EventDateCalendarPickerKt.lambda\$-1134100946.<anonymous> (EventDateCalendarPicker.kt:574)")
			}
			val model: TimeslotSeriesEventUiModel = TimeslotsPreviewDataProvider.provideDummySelectedEventDate()
			val list: List<TimeslotMonthWithEventsUiModel> = TimeslotsPreviewDataProvider.provideDummyAvailableMonths()
			sourceInformationMarkerStart(it, 1050691345, "CC(remember):EventDateCalendarPicker.kt#9igjgp")
			// rememberedValue returns Composer.Empty only on the first composition, so the no-op
			// callback is stored then and reused afterwards, and the picker sees an unchanged
			// lambda.
			var onEventDateSelected = it.rememberedValue()
			if (onEventDateSelected === Composer.Empty) {
				onEventDateSelected = { _: TimeslotSeriesEventUiModel -> }
				it.updateRememberedValue(onEventDateSelected)
			}
			sourceInformationMarkerEnd(it)
			// The first argument is null, followed by the id, the timezone, the dummy model, the
			// remembered callback, the month list and true; the trailing Int values are passed
			// through as given.
			EventDateCalendarPicker(null, "123", "UTC", model, onEventDateSelected as (TimeslotSeriesEventUiModel) -> Unit, list, true, it, 1597872, 1)
			if (isTraceInProgress()) {
				traceEventEnd()
			}
		} else {
			it.skipToGroupEnd()
		}
	} as Function2<Composer, Int, Unit>

	/**
	 * Same body as the first preview, but with its own key and its own remember group, so each
	 * preview keeps separate state.
	 */
	internal val `lambda$-195915117`: Function2<Composer, Int, Unit> = composableLambdaInstance(-195915117, false) { it: Composer, i: Int ->
		sourceInformation(it, "C605@25609L3,602@25401L430:EventDateCalendarPicker.kt")
		if (it.shouldExecute(i and 3 != 2, i and 1)) {
			if (isTraceInProgress()) {
				traceEventStart(-195915117,i,-1,"ComposableSingletons\$EventDateCalendarPickerKt.lambda\$-195915117.<anonymous> (EventDateCalendarPicker.kt:602)")
			}
			val model: TimeslotSeriesEventUiModel = TimeslotsPreviewDataProvider.provideDummySelectedEventDate()
			val list: List<TimeslotMonthWithEventsUiModel> = TimeslotsPreviewDataProvider.provideDummyAvailableMonths()
			sourceInformationMarkerStart(it, 704140854, "CC(remember):EventDateCalendarPicker.kt#9igjgp")
			var onEventDateSelected = it.rememberedValue()
			if (onEventDateSelected === Composer.Empty) {
				onEventDateSelected = { _: TimeslotSeriesEventUiModel -> }
				it.updateRememberedValue(onEventDateSelected)
			}
			sourceInformationMarkerEnd(it)
			EventDateCalendarPicker(null, "123", "UTC", model, onEventDateSelected as (TimeslotSeriesEventUiModel) -> Unit, list, true, it, 1597872, 1)
			if (isTraceInProgress()) {
				traceEventEnd()
			}
		} else {
			it.skipToGroupEnd()
		}
	} as Function2<Composer, Int, Unit>

	/**
	 * Third copy of the same preview, so a change to the picker's parameters has to be made in all
	 * three calls.
	 */
	internal val `lambda$1857113115`: Function2<Composer, Int, Unit> = composableLambdaInstance(1857113115, false) { it: Composer, i: Int ->
		sourceInformation(it, "C633@26575L3,630@26367L430:EventDateCalendarPicker.kt")
		if (it.shouldExecute(i and 3 != 2, i and 1)) {
			if (isTraceInProgress()) {
				traceEventStart(1857113115,i,-1,"ComposableSingletons\$EventDateCalendarPickerKt.lambda\$1857113115.<anonymous> (EventDateCalendarPicker.kt:630)")
			}
			val model: TimeslotSeriesEventUiModel = TimeslotsPreviewDataProvider.provideDummySelectedEventDate()
			val list: List<TimeslotMonthWithEventsUiModel> = TimeslotsPreviewDataProvider.provideDummyAvailableMonths()
			sourceInformationMarkerStart(it, -2020684354, "CC(remember):EventDateCalendarPicker.kt#9igjgp")
			var onEventDateSelected = it.rememberedValue()
			if (onEventDateSelected === Composer.Empty) {
				onEventDateSelected = { _: TimeslotSeriesEventUiModel -> }
				it.updateRememberedValue(onEventDateSelected)
			}
			sourceInformationMarkerEnd(it)
			EventDateCalendarPicker(null, "123", "UTC", model, onEventDateSelected as (TimeslotSeriesEventUiModel) -> Unit, list, true, it, 1597872, 1)
			if (isTraceInProgress()) {
				traceEventEnd()
			}
		} else {
			it.skipToGroupEnd()
		}
	} as Function2<Composer, Int, Unit>
}
