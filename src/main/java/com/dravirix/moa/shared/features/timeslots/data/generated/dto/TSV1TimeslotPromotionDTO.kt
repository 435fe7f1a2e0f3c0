/*
 * Carries one timeslot promotion for kotlinx.serialization; id, title and closed are required,
 * while the teaser fields default to null when absent.
 */
package com.dravirix.moa.shared.features.timeslots.data.generated.dto

import kotlinx.serialization.Serializable

@Serializable
data class TSV1TimeslotPromotionDTO(
    val id: String,
    val title: String,
    val closed: Boolean,
    val teaserImage: String? = null,
    val teaserHeadline: String? = null,
    val teaserText: String? = null,
    val teaserShownBeforeActive: Boolean? = null
)
