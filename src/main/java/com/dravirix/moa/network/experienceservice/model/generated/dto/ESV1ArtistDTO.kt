/*
 * Describes an artist as serializable data: required id and name, with an optional rating.
 */
package com.dravirix.moa.network.experienceservice.model.generated.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing rating decodes as null, but a missing id or name makes decoding fail.
 */
@Serializable
data class ESV1ArtistDTO(
    @SerialName("id")
    val id: String,
    @SerialName("name")
    val name: String,
    @SerialName("rating")
    val rating: ESV1RatingDTO? = null,
)
