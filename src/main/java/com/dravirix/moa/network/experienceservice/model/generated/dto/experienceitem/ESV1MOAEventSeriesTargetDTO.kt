/*
 * Serializable event-series target holding an id and optional extra query parameters.
 */
package com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When serialized polymorphically, "moa-event-series" names this subtype, and a missing
 * additionalQueryParams key decodes as null.
 */
@Serializable
@SerialName("moa-event-series")
data class ESV1MOAEventSeriesTargetDTO(
    val id: String,
    @SerialName("additionalQueryParams")
    val additionalQueryParameters: String? = null,
) : ESV1EventSeriesTargetDTO
