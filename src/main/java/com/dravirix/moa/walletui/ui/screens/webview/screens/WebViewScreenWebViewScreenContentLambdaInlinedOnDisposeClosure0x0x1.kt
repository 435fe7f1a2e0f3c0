package com.dravirix.moa.walletui.ui.screens.webview.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Holds the owner and observer pair so that the same observer instance added earlier can be
 * removed.
 */
class WebViewScreenWebViewScreenContentLambdaInlinedOnDisposeClosure0x0x1(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    /**
     * Runs when the effect leaves composition or its keys change. Without it, the observer would
     * keep receiving lifecycle events.
     */
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
