/*
 * Immutable UI state for the tracking consent screen: info-view flag, functional toggle, loading
 * flag and two one-shot navigation events, consumed by default.
 */
package com.dravirix.moa.walletui.ui.screens.startup.trackingconsent

import de.palm.composestateevents.StateEvent
import de.palm.composestateevents.consumed

data class TrackingConsentScreenState(
    val isInfoScreen: Boolean = true,
    val isFunctionalOn: Boolean = false,
    val onNavigateBack: StateEvent = consumed,
    val onNavigateToOverview: StateEvent = consumed,
    val isLoading: Boolean = false,
)
