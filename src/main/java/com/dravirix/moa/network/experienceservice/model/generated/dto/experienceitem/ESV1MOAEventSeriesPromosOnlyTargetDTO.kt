/*
 * Event-series target holding only a required id, decoded from JSON.
 */
package com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name serves as the polymorphic discriminator.
 */
@Serializable
@SerialName(value = "moa-event-series-promos-only")
internal data class ESV1MOAEventSeriesPromosOnlyTargetDTO(
    @SerialName(value = "id")
    val id: String,
) : ESV1EventSeriesTargetDTO
