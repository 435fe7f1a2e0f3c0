/*
 * Same shape as the essential-section closure, but it holds the functional section's
 * BringIntoViewRequester and can be passed where a suspend CoroutineScope block is expected.
 */
package com.dravirix.moa.walletui.ui.screens.startup.trackingconsent

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope

/** Scrolls the functional tracking section into view. */
internal class TrackingConsentScreenTrackingSettingsScreenClosure1x4x1x1(
    private val viewRequesterFunctional: BringIntoViewRequester,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores scope and suspends in bringIntoView until the request completes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewRequesterFunctional.bringIntoView()
    }
}
