/*
 * Serializable accommodation record where every field is nullable and defaults to null, so missing
 * keys still decode.
 */
package com.dravirix.moa.network.search.model.generated.dto

import kotlinx.serialization.Serializable

@Serializable
data class SearchAccommodationDTO (
    val price: Double? = null,
    val rating: Double? = null,
    val category: Int? = null,
    val location: SearchLocationDTO? = null,
    val roomType: String? = null
)
