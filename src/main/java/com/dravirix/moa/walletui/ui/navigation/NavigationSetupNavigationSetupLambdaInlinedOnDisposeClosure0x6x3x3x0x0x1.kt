/*
 * Cleanup for a Compose disposable effect that sets a shared Boolean state to false when the
 * effect leaves composition or its keys change.
 */
package com.dravirix.moa.walletui.ui.navigation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class NavigationSetupNavigationSetupLambdaInlinedOnDisposeClosure0x6x3x3x0x0x1(
    private val state: MutableState<Boolean>,
) : DisposableEffectResult {
    override fun dispose() {
        state.value = false
    }
}
