/*
 * Gets a coarse device location from the network provider and returns a Result instead of
 * throwing. getUserLocation first checks the coarse-location permission, then that a
 * LocationManager exists and has the network provider enabled. If either check fails it returns
 * early with a failure. Otherwise it prefers a cached fix that is no more than ten minutes old by
 * the injected clock. Only when no cached fix qualifies does it request a fresh one, limited to
 * ten seconds.
 */
package com.dravirix.moa.android.features.onboarding.location.personallocation.data

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.CancellationSignal

import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

import kotlin.coroutines.resume
import kotlin.time.Clock
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class LocationControllerImpl(
    private val context: Context,
    private val clock: Clock,
) : LocationController {

    override suspend fun getUserLocation(): Result<Location> {
        // The helpers run only after this check passes, which is what the MissingPermission
        // suppressions below rely on.
        if (!hasAccessCoarseLocationPermission()) {
            return Result.failure(SecurityException("ACCESS_COARSE_LOCATION permission missing"))
        }

        val locationManager = context.getSystemService(LocationManager::class.java)
        val isNetworkProviderEnabled = locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false
        if (locationManager == null || !isNetworkProviderEnabled) {
            return Result.failure(IllegalStateException("NETWORK_PROVIDER not available"))
        }

        val location = getLastKnownRecentLocation(locationManager)
            ?: getCurrentLocationProvider(locationManager).getOrNull()

        return location?.let { Result.success(it) } ?: Result.failure(IllegalStateException("Location not available"))
    }

    // Only reuse a cached fix that is at most ten minutes old.
    @SuppressLint("MissingPermission")
    private fun getLastKnownRecentLocation(locationManager: LocationManager): Location? {
        return locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            ?.takeIf { location ->
                val ageMs = clock.now().toEpochMilliseconds() - location.time
                // A negative age, where the fix timestamp is ahead of the clock, is rejected as
                // well. For example, a fix 600000 ms old passes and one 600001 ms old does not.
                ageMs in 0..10.minutes.inWholeMilliseconds
            }
    }

    @SuppressLint("MissingPermission")
    private suspend fun getCurrentLocationProvider(locationManager: LocationManager): Result<Location> {
        // On timeout, withTimeoutOrNull cancels the inner coroutine, which fires
        // invokeOnCancellation to cancel the platform request, and then yields null.
        val location = withTimeoutOrNull(10.seconds) {
            suspendCancellableCoroutine { continuation ->
                val cancellationSignal = CancellationSignal()
                continuation.invokeOnCancellation {
                    cancellationSignal.cancel()
                }

                // The callback runs on the main-thread executor and may deliver a null location,
                // which resumes with null and turns into the failure below.
                LocationManagerCompat.getCurrentLocation(
                    locationManager,
                    LocationManager.NETWORK_PROVIDER,
                    cancellationSignal,
                    ContextCompat.getMainExecutor(context),
                ) { location ->
                    continuation.resume(location)
                }
            }
        }
        return location?.let { Result.success(it) } ?: Result.failure(IllegalStateException("Location not available"))
    }

    private fun hasAccessCoarseLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        ) == PackageManager.PERMISSION_GRANTED
    }
}
