/*
 * Declares the remote search contract: three city lookups (top cities, by coordinates, by paged
 * search term) and one paged attraction lookup. Each call is suspending and returns a Result
 * wrapping a generated DTO.
 */
package com.dravirix.moa.network.search

import com.dravirix.moa.network.search.model.generated.dto.SearchAttractionSearchResultDTO
import com.dravirix.moa.network.search.model.generated.dto.SearchCitySearchResultDTO

interface SearchRemoteApi {
    suspend fun getTopCities(language: String): Result<SearchCitySearchResultDTO>

    /**
     * Callers may omit priority, which defaults to null.
     */
    suspend fun getCitiesByLocation(
        language: String,
        latitude: Double,
        longitude: Double,
        priority: Int? = null
    ): Result<SearchCitySearchResultDTO>

    /**
     * topCity and priority are optional, defaulting to null, while pageNo and pageSize choose the
     * page.
     */
    suspend fun getCitiesBySearchTerm(
        searchTerm: String,
        language: String,
        pageNo: Int,
        pageSize: Int,
        topCity: Boolean? = null,
        priority: Int? = null
    ): Result<SearchCitySearchResultDTO>

    /**
     * Unlike the city lookups, takes no language.
     */
    suspend fun getAttractions(
        searchTerm: String,
        pageNo: Int,
        pageSize: Int
    ): Result<SearchAttractionSearchResultDTO>
}
