/*
 * Reports a screen view for the upcoming-events page by passing OVERVIEW_UPCOMING to the tracking
 * callback.
 */
package com.dravirix.moa.walletui.ui.screens.overview

import com.dravirix.moa.core.api.analytics.TrackingScreenKey

import kotlinx.coroutines.CoroutineScope

internal class OverviewScreenOverviewLoggedInContentClosure1x1x1x1(
    private val onTrackScreenView: (TrackingScreenKey) -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * It does not use the coroutine scope it receives.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        onTrackScreenView(TrackingScreenKey.OVERVIEW_UPCOMING)
    }
}
