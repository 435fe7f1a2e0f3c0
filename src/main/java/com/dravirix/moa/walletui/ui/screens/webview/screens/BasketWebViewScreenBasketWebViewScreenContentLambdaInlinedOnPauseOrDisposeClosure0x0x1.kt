package com.dravirix.moa.walletui.ui.screens.webview.screens

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

import com.dravirix.moa.walletui.ui.screens.webview.model.BasketWebViewScreenViewModel

/**
 * Returned from a resume block. Compose calls it when the lifecycle pauses or the effect leaves
 * composition.
 */
class BasketWebViewScreenBasketWebViewScreenContentLambdaInlinedOnPauseOrDisposeClosure0x0x1(
    private val scope: LifecycleResumePauseEffectScope,
    private val viewModel: BasketWebViewScreenViewModel
) : LifecyclePauseOrDisposeEffectResult {
    /**
     * Both pause and dispose end up in viewModel.onPause(), so that method must tolerate being the
     * last call the screen makes.
     */
    override fun runPauseOrOnDisposeEffect() {
        viewModel.onPause()
    }
}
