package com.dravirix.moa.walletui.ui.common.fullscreendialog

import androidx.compose.ui.window.SecureFlagPolicy

/**
 * Configuration properties for a full-screen dialog.
 *
 * @property dismissOnBackPress Whether the dialog can be dismissed by pressing the back button.
 * @property dismissOnClickOutside Whether the dialog can be dismissed by clicking outside its bounds.
 * @property securePolicy Policy for using FLAG_SECURE to prevent screenshots and screen recording.
 */
class DialogPropertiesFullscreen(
    val dismissOnBackPress: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
    val securePolicy: SecureFlagPolicy = SecureFlagPolicy.Inherit,
)
