/*
 * On lifecycle pause or disposal, flushes the feed's pending view events through the view model.
 */
package com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

internal class ExploreFeedScreenExploreFeedScreenContentLambdaInlinedOnPauseOrDisposeClosure1x0x1(
    private val scope: LifecycleResumePauseEffectScope,
    private val feedId: String?,
    private val viewModel: ExploreFeedViewModel
) : LifecyclePauseOrDisposeEffectResult {

    override fun runPauseOrOnDisposeEffect() {
        // Unlike the content refresh, a null feedId skips the flush entirely instead of passing an
        // empty string.
        if (feedId != null) {
            viewModel.flushViewEvents(feedId)
        }
    }
}
