/*
 * Holds one promotion's id, title, closed flag and optional teaser image, headline and text.
 */
package com.dravirix.moa.shared.features.timeslots.api.models.event

data class TimeslotPromotion(
    val id: String,
    val title: String,
    val closed: Boolean,
    val showTeaserBeforeActivation: Boolean,
    val teaserImageUrl: String?,
    val teaserHeadline: String?,
    val teaserText: String?
)
