package com.dravirix.moa.network.search.model.generated.dto

import kotlinx.serialization.Serializable

/**
 * Search location response.
 */
@Serializable
public data class SearchLocationDTO(
  public val url: SearchUrlDTO? = null,
  /**
   * The city address of the event location
   */
  public val city: String? = null,
  public val code: String? = null,
  @Deprecated(message = "This property is deprecated.")
  public val link: String? = null,
  /**
   * The name of the event location
   */
  public val name: String? = null,
  /**
   * The state of the city of the event
   */
  public val state: String? = null,
  public val rating: SearchRatingDTO? = null,
  public val imageUrl: String? = null,
  /**
   * Unique identifier of the location
   */
  public val locationId: String? = null,
  /**
   * The postal Code of the event location
   */
  public val postalCode: String? = null,
  /**
   * The description of the event location
   */
  public val description: String? = null,
  public val geoLocation: SearchGeoCoordinatesDTO? = null,
)
