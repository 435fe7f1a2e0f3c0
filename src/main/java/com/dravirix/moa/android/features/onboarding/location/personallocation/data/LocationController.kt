/*
 * Fetches the device location, reporting failure through Result rather than exceptions.
 */
package com.dravirix.moa.android.features.onboarding.location.personallocation.data

import android.location.Location

interface LocationController {

    suspend fun getUserLocation(): Result<Location>
}
