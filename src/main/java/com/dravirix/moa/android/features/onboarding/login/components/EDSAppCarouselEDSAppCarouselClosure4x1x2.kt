package com.dravirix.moa.android.features.onboarding.login.components

import androidx.compose.runtime.MutableState

/**
 * Reports a manual swipe when scrolling starts and it was not triggered programmatically.
 */
internal class EDSAppCarouselEDSAppCarouselClosure4x1x2(
    private val onManualSwipeDetected: () -> Unit,
    private val isProgrammaticSwipe: MutableState<Boolean>
) : suspend (Boolean) -> Unit {

    /**
     * Fires only when a scroll starts and isProgrammaticSwipe is false, so scrolls the code itself
     * triggers are not reported as manual.
     */
    override suspend fun invoke(inProgress: Boolean) {
        if (inProgress && !isProgrammaticSwipe.value) {
            onManualSwipeDetected()
        }
    }
}
