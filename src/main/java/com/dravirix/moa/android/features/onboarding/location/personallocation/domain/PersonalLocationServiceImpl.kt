/*
 * Gets the location from LocationRepository and converts its Result to a ServiceResult. On success
 * it forwards the coordinates and accuracy to UserProfileService.updatePersonalLocation and
 * returns that call's result unchanged. A failed lookup returns early with the repository's error,
 * before any profile update is made.
 */
package com.dravirix.moa.android.features.onboarding.location.personallocation.domain

import com.dravirix.moa.android.core.connect.logger.AndroidKLogger
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.common.getOrNull
import com.dravirix.moa.core.api.common.mapToServiceResult
import com.dravirix.moa.core.api.common.sdkExceptionOrNull
import com.dravirix.moa.shared.features.profile.api.UserProfileService

class PersonalLocationServiceImpl(
    private val locationRepository: LocationRepository,
    private val userProfileService: UserProfileService,
) : PersonalLocationService {

    private val logger = AndroidKLogger(this)

    override suspend fun submitUserLocation(): ServiceResult<Unit> {
        val userLocationResult = locationRepository.getUserLocation()
            .mapToServiceResult()
        // If no location is present, the mapped repository error is returned and the profile
        // service is never called.
        val userLocation = userLocationResult
            .getOrNull()
            .takeIf { it != null } ?: return ServiceResult.Error(
            sdkException = userLocationResult.sdkExceptionOrNull()!!
        )
        logger.i { "Submitting user location to UserProfileService: $userLocation" }
        // The accuracy becomes the radius, so a 150 m fix is sent as radiusInKm 0.15.
        return userProfileService.updatePersonalLocation(
            radiusInKm = userLocation.accuracyInKm,
            latitude = userLocation.latitude,
            longitude = userLocation.longitude,
        )
    }
}
