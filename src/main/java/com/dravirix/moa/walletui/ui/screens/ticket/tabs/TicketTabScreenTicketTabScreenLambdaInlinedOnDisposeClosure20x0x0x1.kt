/*
 * Runs when the enclosing disposable effect ends: it calls disableScreenshotProtection on the
 * window, then has the view model cancel full display brightness for it.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import android.view.Window
import androidx.compose.runtime.DisposableEffectResult
import com.dravirix.moa.walletui.ui.utils.disableScreenshotProtection

class TicketTabScreenTicketTabScreenLambdaInlinedOnDisposeClosure20x0x0x1(
    private val activityWindow: Window,
    private val viewModel: TicketTabScreenViewModel
) : DisposableEffectResult {
    override fun dispose() {
        activityWindow.disableScreenshotProtection()
        viewModel.cancelFullDisplayBrightness(activityWindow)
    }
}
