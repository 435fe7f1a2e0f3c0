/*
 * Immutable UI state for the fake splash screen: a one-shot navigation event carrying a
 * destination, consumed by default, plus a loading flag.
 */
package com.dravirix.moa.walletui.ui.screens.startup.fakesplash

import com.ramcosta.composedestinations.spec.Direction
import de.palm.composestateevents.StateEventWithContent
import de.palm.composestateevents.consumed

data class FakeSplashScreenState(
    val onNavigateToContent: StateEventWithContent<Direction> = consumed(),
    val isLoading: Boolean = false
)
