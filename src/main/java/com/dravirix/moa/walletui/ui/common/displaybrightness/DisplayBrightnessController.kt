/*
 * Holds a window at full brightness for a fixed time and then hands brightness back to the system.
 * Each toggle launches a main-thread coroutine that sets the override and waits, and a completion
 * handler restores the default whether the wait ends or is cancelled. Toggling and the explicit
 * cancel share one tracked job.
 */
package com.dravirix.moa.walletui.ui.common.displaybrightness

import android.view.Window
import android.view.WindowManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Milliseconds, so full brightness lasts fifteen seconds.
 */
private const val SCREEN_BRIGHTNESS_DURATION = 15_000L

class DisplayBrightnessController {
    private var brightnessJob: Job? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun toggleFullDisplayBrightness(window: Window, turnOffWhenActive: Boolean) {
        // While a timer runs, another toggle cancels it, then either stops there or starts a fresh
        // full period.
        if (brightnessJob?.isActive == true) {
            brightnessJob?.cancel()
            if (turnOffWhenActive) return
        }

        // Copies the current attributes so that reassigning them changes only brightness.
        val layoutParams = WindowManager.LayoutParams().apply { copyFrom(window.attributes) }
        scope
            .launch {
                layoutParams.screenBrightness = 1f
                window.attributes = layoutParams

                delay(SCREEN_BRIGHTNESS_DURATION)
            }
            .apply {
                // Restore default brightness when the timer ends or the job is cancelled
                invokeOnCompletion { resetScreenToDefaultBrightness(window, layoutParams) }
            }
            .also { brightnessJob = it }
    }

    fun cancelFullDisplayBrightness(window: Window) {
        brightnessJob?.cancel()
        brightnessJob = null

        val layoutParams = WindowManager.LayoutParams().apply { copyFrom(window.attributes) }
        resetScreenToDefaultBrightness(window, layoutParams)
    }

    private fun resetScreenToDefaultBrightness(
        activityWindow: Window,
        layoutParams: WindowManager.LayoutParams,
    ) {
        layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        activityWindow.attributes = layoutParams
    }
}
