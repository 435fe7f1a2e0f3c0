/*
 * Event-series target with an id and extra query parameters, both required when decoding JSON.
 */
package com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is the discriminator, and the query-parameter field reads the JSON key
 * additionalQueryParams.
 */
@Serializable
@SerialName(value = "moa-event-series-promos")
internal data class ESV1MOAEventSeriesPromosTargetDTO(
    @SerialName(value = "id")
    val id: String,
    @SerialName(value = "additionalQueryParams")
    val additionalQueryParameters: String,
) : ESV1EventSeriesTargetDTO
