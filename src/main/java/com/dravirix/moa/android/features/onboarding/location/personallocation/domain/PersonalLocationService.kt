/*
 * Domain contract for sending the user's current location on, with the outcome reported as a
 * ServiceResult.
 */
package com.dravirix.moa.android.features.onboarding.location.personallocation.domain

import com.dravirix.moa.core.api.common.ServiceResult

interface PersonalLocationService {
    suspend fun submitUserLocation(): ServiceResult<Unit>
}
