/*
 * Holds one search-result attraction as a kotlinx.serialization data class whose fields are all
 * nullable and optional.
 */
package com.dravirix.moa.network.search.model.generated.dto

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding accepts JSON that omits any of these fields.
 */
@Serializable
public data class SearchAttractionDTO(
    public val url: SearchUrlDTO? = null,
    @Deprecated(
     message = "This property is deprecated."
    )
    public val link: String? = null,
    public val name: String? = null,
    public val rating: SearchRatingDTO? = null,
    public val imageUrl: String? = null,
    public val description: String? = null,
    public val attractionId: String? = null,
)
