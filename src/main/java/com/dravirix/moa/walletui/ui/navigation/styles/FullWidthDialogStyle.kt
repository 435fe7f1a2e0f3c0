package com.dravirix.moa.walletui.ui.navigation.styles

import androidx.compose.ui.window.DialogProperties

import com.ramcosta.composedestinations.spec.DestinationStyle

/**
 * Alike [DefaultDialogStyle] but utilize the full screen width
 * while keeping the default height wrap of the content itself.
 */
object FullWidthDialogStyle : DestinationStyle.Dialog() {

    /**
     * Only the platform width cap is dropped; decorFitsSystemWindows stays true so content keeps
     * clear of system bars.
     */
    private val dialogProperties = DialogProperties(
        usePlatformDefaultWidth = false,
        decorFitsSystemWindows = true,
    )

    override val properties: DialogProperties
        get() = dialogProperties
}
