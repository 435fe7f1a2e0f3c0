/*
 * Back-press callback that can hand a press on: it disables itself, replays the press through the
 * dispatcher so the next enabled callback handles it, then re-enables itself.
 */
package de.dravirix.app.utils.backpresshandling

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher

abstract class DravirixOnBackPressCallback(
        enabled: Boolean,
        private val backPressedDispatcher: () -> OnBackPressedDispatcher
) : OnBackPressedCallback(enabled) {

    fun invokeNextBackPressedCallback() {
        isEnabled = false
        backPressedDispatcher().onBackPressed()
        isEnabled = true
    }
}
