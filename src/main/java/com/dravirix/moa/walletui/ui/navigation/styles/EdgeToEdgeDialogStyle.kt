/*
 * Dialog style whose window drops the platform default width and does not fit its decor to the
 * system windows.
 */
package com.dravirix.moa.walletui.ui.navigation.styles

import androidx.compose.ui.window.DialogProperties

import com.ramcosta.composedestinations.spec.DestinationStyle

/**
 * Alike [DefaultDialogStyle] but utilize the whole screen space.
 */
object EdgeToEdgeDialogStyle : DestinationStyle.Dialog() {

    /**
     * Created once, so every read of properties returns this same instance.
     */
    private val dialogProperties = DialogProperties(
        usePlatformDefaultWidth = false,
        decorFitsSystemWindows = false,
    )

    override val properties: DialogProperties
        get() = dialogProperties
}
