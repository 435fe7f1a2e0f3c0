/*
 * Device position in degrees, with its accuracy radius in kilometers as built by
 * LocationRepositoryImpl.
 */
package com.dravirix.moa.android.features.onboarding.location.personallocation.domain.models

data class UserLocation(
    val latitude: Double,
    val longitude: Double,
    val accuracyInKm: Double
)
