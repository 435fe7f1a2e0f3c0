/*
 * Fixed page sizes, a total cap and a prefetch distance for explore feed paging, plus one shared
 * ISO 8601 date-time-with-offset format.
 */
package com.dravirix.moa.shared.features.explorefeed.api.common

import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.DateTimeFormat

object ExploreFeedConstants {

    const val INITIAL_REQUEST_RESULT_LIMIT = 3

    const val LAZY_LOADING_REQUEST_RESULT_LIMIT = 3

    const val EXPERIENCE_LIST_SCREEN_INITIAL_REQUEST_RESULT_LIMIT = 30

    const val EXPERIENCE_LIST_SCREEN_FOLLOWING_REQUEST_RESULT_LIMIT = 20

    /**
     * A first page of 30 followed by six pages of 20 reaches this cap exactly.
     */
    const val EXPERIENCE_LIST_SCREEN_MAX_RESULT_LIMIT = 150

    const val EXPERIENCE_LIST_SCREEN_PREFETCH_DISTANCE = 5

    val defaultDateTimeFormat: DateTimeFormat<DateTimeComponents> = DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET
}
