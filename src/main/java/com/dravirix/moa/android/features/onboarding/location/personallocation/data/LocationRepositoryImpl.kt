/*
 * Turns the location controller's Result<Location> into a Result<UserLocation> and logs each
 * outcome. On success it copies latitude and longitude and converts the platform accuracy from
 * meters to kilometers via calculateLocationAccuracy. On failure it passes the controller's
 * exception through, so callers see the original error.
 */
package com.dravirix.moa.android.features.onboarding.location.personallocation.data

import android.location.Location

import co.touchlab.kermit.Logger

import com.dravirix.moa.android.features.onboarding.location.personallocation.domain.LocationRepository
import com.dravirix.moa.android.features.onboarding.location.personallocation.domain.models.UserLocation

class LocationRepositoryImpl(
    private val locationController: LocationController
) : LocationRepository {

    private val logger = Logger.withTag(LocationRepositoryImpl::class.simpleName.toString())

    override suspend fun getUserLocation(): Result<UserLocation> {
        logger.d { "Fetching user location." }
        val result = locationController.getUserLocation()

        return if (result.isSuccess) {
            logger.d { "Location fetched successfully: ${result.getOrNull()}" }
            // A success that holds no location is still reported as a failure, so callers never
            // receive a UserLocation without coordinates.
            val location = result.getOrNull() ?: return Result.failure(IllegalStateException("Location not available"))

            val userLocation = UserLocation(
                latitude = location.latitude,
                longitude = location.longitude,
                accuracyInKm = calculateLocationAccuracy(location)
            )
            Result.success(userLocation)
        } else {
            val e = result.exceptionOrNull()
            logger.e(e) { "Failed to fetch location." }
            // The fallback exception means the returned failure always carries a non-null error,
            // even if none was given.
            Result.failure(e ?: IllegalStateException("Location not available"))
        }
    }

    // Converts the reported accuracy in meters to kilometers; negative values count as 0.
    private fun calculateLocationAccuracy(location: Location): Double {
        val accuracyMeters = if (location.accuracy >= 0) location.accuracy else {
            logger.w { "Location accuracy was negative (${location.accuracy}); defaulting to 0." }
            0f
        }
        // For example, 150 m becomes 0.15 km, and a negative accuracy becomes 0.0.
        return (accuracyMeters / 1000.0)
    }
}
