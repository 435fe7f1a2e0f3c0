package com.dravirix.moa.android.features.onboarding.location

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to LocationScreenViewModel.onUseCurrentLocationFromChooseCitiesScreen.
internal class LocationScreenLocationScreenClosure5x1x1(
    viewModel: Any?,
) : FunctionReferenceImpl(
    3,
    viewModel,
    LocationScreenViewModel::class.java,
    "onUseCurrentLocationFromChooseCitiesScreen",
    "onUseCurrentLocationFromChooseCitiesScreen(ZZZ)Z",
    0,
),
    Function3<Boolean, Boolean, Boolean, Boolean> {
    /**
     * The receiver is set once in the constructor and cast back on every call, so it must be a
     * LocationScreenViewModel. Argument order must match the (ZZZ)Z signature above.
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
