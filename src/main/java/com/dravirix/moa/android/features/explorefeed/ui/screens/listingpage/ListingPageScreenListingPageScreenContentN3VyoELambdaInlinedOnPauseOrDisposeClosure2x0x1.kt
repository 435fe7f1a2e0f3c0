package com.dravirix.moa.android.features.explorefeed.ui.screens.listingpage

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

/**
 * Flushes the pending view events of the listing page when the screen is paused or disposed.
 */
class ListingPageScreenListingPageScreenContentN3VyoELambdaInlinedOnPauseOrDisposeClosure2x0x1(
    val scope: LifecycleResumePauseEffectScope,
    val viewModel: ListingPageViewModel,
) : LifecyclePauseOrDisposeEffectResult {
    /**
     * Runs on pause and on dispose, so pending view events are flushed before the screen stops or
     * leaves.
     */
    override fun runPauseOrOnDisposeEffect() {
        viewModel.flushViewEvents()
    }
}
