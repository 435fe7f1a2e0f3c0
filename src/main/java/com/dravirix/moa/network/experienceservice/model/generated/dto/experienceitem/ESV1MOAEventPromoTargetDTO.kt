/*
 * Event target carrying an id and extra query parameters, both required when decoding JSON.
 */
package com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This serial name is the discriminator value that selects this class.
 */
@Serializable
@SerialName(value = "moa-event-promo")
internal data class ESV1MOAEventPromoTargetDTO(
    @SerialName(value = "id")
    val id: String,
    @SerialName(value = "additionalQueryParams")
    val additionalQueryParameters: String,
) : ESV1EventTargetDTO
