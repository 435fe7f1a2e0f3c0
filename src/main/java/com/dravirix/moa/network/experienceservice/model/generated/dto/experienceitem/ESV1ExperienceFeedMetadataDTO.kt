/*
 * Holds feed metadata decoded from JSON; neither field has a default, so a payload missing either
 * key fails to decode.
 */
package com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ESV1ExperienceFeedMetadataDTO(
    @SerialName("box") val box: String,
    @SerialName("delivery_uuid") val deliveryUuid: String,
)
