package com.dravirix.moa.android.features.tracking.ui.consent

import com.dravirix.moa.android.core.ui.composables.onetimeevent.OneTimeEvent

import kotlin.Unit

/**
 * UI state for the consent screen: a one-shot close event, Consumed by default.
 */
data class TrackingConsentUiState(
    val closeConsentEvent: OneTimeEvent<Unit> = OneTimeEvent.Consumed,
)
