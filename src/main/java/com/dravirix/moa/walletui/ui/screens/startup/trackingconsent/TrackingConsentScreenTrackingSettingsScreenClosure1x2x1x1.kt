/*
 * Wraps a BringIntoViewRequester as a suspend function taking a CoroutineScope, so it can be
 * passed where such a block is expected, for example to launch.
 */
package com.dravirix.moa.walletui.ui.screens.startup.trackingconsent

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope

/** Scrolls the essential tracking section into view. */
internal class TrackingConsentScreenTrackingSettingsScreenClosure1x2x1x1(
    private val viewRequesterEssential: BringIntoViewRequester,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument goes unused; bringIntoView suspends until the scroll request finishes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewRequesterEssential.bringIntoView()
    }
}
