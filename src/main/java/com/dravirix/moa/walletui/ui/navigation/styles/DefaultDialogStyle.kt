package com.dravirix.moa.walletui.ui.navigation.styles

import androidx.compose.ui.window.DialogProperties

import com.ramcosta.composedestinations.spec.DestinationStyle

/**
 * Dialog style using the default dialog properties.
 *
 * Since its usage&logic match the default dialog behaviour this is simply
 * offering a more meaningful name.
 */
object DefaultDialogStyle : DestinationStyle.Dialog() {
    /**
     * Returns a new DialogProperties with all defaults on each access, so the dialog behaves like
     * a plain Compose dialog.
     */
    override val properties: DialogProperties
        get() = DialogProperties()
}
