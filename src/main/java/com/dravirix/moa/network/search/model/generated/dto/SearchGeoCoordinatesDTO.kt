/*
 * Carries a latitude and longitude pair; either may be absent and become null.
 */
package com.dravirix.moa.network.search.model.generated.dto

import kotlinx.serialization.Serializable

@Serializable
data class SearchGeoCoordinatesDTO(
    val latitude: Double? = null,
    val longitude: Double? = null,
)
