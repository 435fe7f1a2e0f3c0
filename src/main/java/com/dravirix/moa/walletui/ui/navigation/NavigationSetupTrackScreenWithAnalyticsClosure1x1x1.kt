/*
 * Waits one second, then reports a visit to the welcome login screen through the callback. If the
 * coroutine is cancelled during the wait, no visit is reported.
 */
package com.dravirix.moa.walletui.ui.navigation

import com.dravirix.moa.core.api.analytics.TrackingScreenKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class NavigationSetupTrackScreenWithAnalyticsClosure1x1x1(
    private val onScreenVisit: (TrackingScreenKey) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1_000)
        onScreenVisit(TrackingScreenKey.WELCOME_LOGIN)
    }
}
