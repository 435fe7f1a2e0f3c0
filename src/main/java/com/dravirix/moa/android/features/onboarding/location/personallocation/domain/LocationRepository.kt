/*
 * Domain contract for getting the device position as a UserLocation, with failures returned as
 * Result values.
 */
package com.dravirix.moa.android.features.onboarding.location.personallocation.domain

import com.dravirix.moa.android.features.onboarding.location.personallocation.domain.models.UserLocation

interface LocationRepository {
    suspend fun getUserLocation(): Result<UserLocation>
}
