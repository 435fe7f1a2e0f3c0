package com.dravirix.moa.android.features.onboarding.login.components

import androidx.compose.runtime.MutableState

/**
 * Reports a manual swipe when scrolling starts and it was not triggered programmatically.
 */
internal class EDSAppCarouselEDSAppCarouselClosure3x1x2(
    private val onManualSwipeDetected: () -> Unit,
    private val isProgrammaticSwipe: MutableState<Boolean>
) : suspend (Boolean) -> Unit {

    /**
     * Fires only when a scroll starts (inProgress true) and no programmatic scroll is flagged, so
     * auto-advance never counts as a user swipe.
     */
    override suspend fun invoke(inProgress: Boolean) {
        if (inProgress && !isProgrammaticSwipe.value) {
            onManualSwipeDetected()
        }
    }
}
