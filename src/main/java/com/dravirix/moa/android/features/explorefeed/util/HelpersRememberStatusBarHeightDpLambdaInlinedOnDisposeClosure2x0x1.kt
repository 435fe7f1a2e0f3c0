/*
 * Removes the attach listener from the view when the surrounding Compose effect is disposed, so
 * the view no longer refreshes the status bar height.
 */
package com.dravirix.moa.android.features.explorefeed.util

import android.view.View
import androidx.compose.runtime.DisposableEffectResult

class HelpersRememberStatusBarHeightDpLambdaInlinedOnDisposeClosure2x0x1(
    private val view: View,
    private val listener: HelpersRememberStatusBarHeightDpAttachListenerClosure1x1x1
) : DisposableEffectResult {
    override fun dispose() {
        view.removeOnAttachStateChangeListener(listener)
    }
}
