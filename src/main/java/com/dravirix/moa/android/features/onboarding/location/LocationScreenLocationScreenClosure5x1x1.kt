package com.dravirix.moa.android.features.onboarding.location


// Bound reference to LocationScreenViewModel.onUseCurrentLocationFromChooseCitiesScreen.
internal class LocationScreenLocationScreenClosure5x1x1(private val receiver: Any?) : Function3<Boolean, Boolean, Boolean, Boolean> {
    /**
     * The receiver is set once in the constructor and cast back on every call, so it must be a
     * LocationScreenViewModel. Arguments go through in the view model method's order.
     */
    override fun invoke(
        permissionGranted: Boolean,
        gpsEnabled: Boolean,
        canRequestPermission: Boolean,
    ): Boolean = (receiver as LocationScreenViewModel).onUseCurrentLocationFromChooseCitiesScreen(
        permissionGranted,
        gpsEnabled,
        canRequestPermission,
    )
}
