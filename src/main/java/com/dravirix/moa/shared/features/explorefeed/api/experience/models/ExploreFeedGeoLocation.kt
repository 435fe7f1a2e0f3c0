/*
 * A location whose latitude and longitude may each be null.
 */
package com.dravirix.moa.shared.features.explorefeed.api.experience.models

data class ExploreFeedGeoLocation(
    val latitude: Double?,
    val longitude: Double?,
)
