package com.dravirix.moa.android.features.timeslots.timeslots.ui

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

/** Hides the loading spinner when the timeslots screen is paused or disposed. */
internal class TimeslotsScreenTimeslotsScreenLambdaInlinedOnPauseOrDisposeClosure3x0x1(
    private val onPauseOrDispose: LifecycleResumePauseEffectScope,
    private val timeslotsViewModel: TimeslotsViewModel
) : LifecyclePauseOrDisposeEffectResult {

    /**
     * Runs both on pause and on dispose, so the spinner never stays visible after the screen
     * leaves the resumed state.
     */
    override fun runPauseOrOnDisposeEffect() {
        timeslotsViewModel.hideLoadingSpinner()
    }
}
