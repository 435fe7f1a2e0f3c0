/*
 * Wraps LocationScreenViewModel.onUseCurrentLocationFromPersonalLocationScreen as a plain
 * three-Boolean function, holding the view model as an untyped receiver.
 */
package com.dravirix.moa.android.features.onboarding.location


// Bound reference to LocationScreenViewModel.onUseCurrentLocationFromPersonalLocationScreen.
internal class LocationScreenLocationScreenClosure8x1x1(private val receiver: Any?) : Function3<Boolean, Boolean, Boolean, Boolean> {
    /**
     * Casts the receiver on every call, so a receiver that is not a LocationScreenViewModel fails
     * here rather than at construction.
     */
    override fun invoke(
        permissionGranted: Boolean,
        gpsEnabled: Boolean,
        canRequestPermission: Boolean,
    ): Boolean = (receiver as LocationScreenViewModel).onUseCurrentLocationFromPersonalLocationScreen(
        permissionGranted,
        gpsEnabled,
        canRequestPermission,
    )
}
