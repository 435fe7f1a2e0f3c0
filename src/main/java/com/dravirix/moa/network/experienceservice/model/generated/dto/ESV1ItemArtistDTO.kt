package com.dravirix.moa.network.experienceservice.model.generated.dto

import kotlinx.serialization.Serializable

/**
 * Artist object for ArtistItem
 */
@Serializable
public data class ESV1ItemArtistDTO(
    public val id: String,
    public val name: String,
    public val rating: ESV1RatingDTO? = null,
    public val onTour: Boolean? = null,
    public val artwork: ESV1ArtworkDTO? = null,
    public val labels: List<String>? = null
)
