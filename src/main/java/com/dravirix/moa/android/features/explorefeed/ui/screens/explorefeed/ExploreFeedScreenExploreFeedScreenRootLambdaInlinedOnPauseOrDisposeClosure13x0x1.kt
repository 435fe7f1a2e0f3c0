/*
 * On pause or disposal of the screen root's resume/pause effect, asks the view model to hide its
 * loading spinner with no condition checked.
 */
package com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

internal class ExploreFeedScreenExploreFeedScreenRootLambdaInlinedOnPauseOrDisposeClosure13x0x1(
    private val scope: LifecycleResumePauseEffectScope,
    private val viewModel: ExploreFeedViewModel
) : LifecyclePauseOrDisposeEffectResult {

    override fun runPauseOrOnDisposeEffect() {
        viewModel.hideLoadingSpinner()
    }
}
