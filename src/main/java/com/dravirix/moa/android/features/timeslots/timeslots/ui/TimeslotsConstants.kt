/*
 * Shared keys, a time pattern and a file suffix for the timeslots UI.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui

internal object TimeslotsConstants {
    const val ACTIVITY_PARAM_EVENT_ID = "param_event_id"
    const val ACTIVITY_PARAM_EVENT_SERIES_ID = "param_event_series_id"
    /**
     * A 24-hour pattern, so 2:05 PM shows as 14:05.
     */
    const val TIME_HOUR_MINUTES_FORMAT = "HH:mm"
    const val TRANSPARENT_QA_TEST_IMAGE_SUFFIX ="blank.gif"
}
