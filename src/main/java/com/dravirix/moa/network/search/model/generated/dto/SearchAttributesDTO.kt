/*
 * Groups optional attribute sets for a search result by category, serialized with
 * kotlinx.serialization.
 */
package com.dravirix.moa.network.search.model.generated.dto

import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so input that lacks a category still decodes, leaving that field
 * null.
 */
@Serializable
data class SearchAttributesDTO(
    val offer: SearchOfferAttributesDTO? = null,
    val cinema: SearchCinemaAttributesDTO? = null,
    val leisure: SearchLeisureAttributesDTO? = null,
    val merchandise: SearchMerchandiseAttributesDTO? = null,
    val liveEntertainment: SearchEventAttributesDTO? = null,
    val entertainmentTravel: SearchTravelAttributesDTO? = null
)
