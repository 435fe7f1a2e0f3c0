/*
 * Returned as a disposal result, so when its effect is disposed it tells the view model to stop
 * audio.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail

import androidx.compose.runtime.DisposableEffectResult

internal class EventDetailScreenEventDetailScreenLambdaInlinedOnDisposeClosure1x0x1(
    private val viewModel: EventDetailScreenViewModel
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.stopAudio()
    }
}
