/*
 * Holds a promotion teaser's headline, text and optional image URL.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.state

data class TimeslotPromotionInfoUiModel(
    val teaserHeadline: String,
    val teaserText: String,
    val teaserImageUrl: String?,
)
