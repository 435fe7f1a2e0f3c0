/*
 * Immutable value for one city; seoName, latitude and longitude may be null.
 */
package com.dravirix.moa.android.features.onboarding.location.choosecities

data class ChooseCityUiItem(
    val id: String,
    val name: String,
    val seoName: String?,
    val latitude: Double?,
    val longitude: Double?,
)
