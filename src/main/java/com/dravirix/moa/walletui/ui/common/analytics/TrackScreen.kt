/*
 * Logs a screen view through an optional tracking service. In inspection mode the default service
 * is null, so previews send nothing.
 */
package com.dravirix.moa.walletui.ui.common.analytics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalInspectionMode

import com.dravirix.moa.addon.AddonSDK
import com.dravirix.moa.addon.api.tracking.TrackingService
import com.dravirix.moa.core.api.analytics.TrackingScreenKey

/**
 * Sends analytics data that shows if and how often screens are opened.
 */
@Composable
fun TrackScreen(
    screenKey: TrackingScreenKey,
    trackingService: TrackingService? =
        if (LocalInspectionMode.current) null else AddonSDK.trackingService(),
) {
    // The effect is keyed on screenKey, so recomposition does not log again; only entering
    // composition or a change of key does.
    LaunchedEffect(screenKey) {
        trackingService?.logScreen(screenKey.screenName)
    }
}
