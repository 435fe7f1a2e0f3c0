/*
 * Carries one event promotion for the UI: its id, title and closed flag, whether to show a teaser
 * before activation, and the teaser content, which may be null.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.models

import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.state.TimeslotPromotionInfoUiModel

data class TimeslotEventPromotionUiModel(
    val id: String,
    val title: String,
    val closed: Boolean,
    val showTeaserBeforeActivation: Boolean,
    val teaserPromotion: TimeslotPromotionInfoUiModel?
)
