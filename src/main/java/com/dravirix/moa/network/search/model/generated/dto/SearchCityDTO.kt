package com.dravirix.moa.network.search.model.generated.dto

import kotlinx.serialization.Serializable

/**
 * A simple city DTO
 *
 * @param name          City name
 * @param cityId        cityId
 * @param seoName       searchEngineOptimizationName
 * @param geoCoordinates Geographic coordinates of the city
 * @param topCity       Whether the city is a top city
 * @param priority      Priority of the city
 */
@Serializable
data class SearchCityDTO(
    val name: String? = null,
    val cityId: String? = null,
    val seoName: String? = null,
    val geoCoordinates: SearchGeoCoordinatesDTO? = null,
    val topCity: Boolean? = null,
    val priority: Int? = null,
)
