/*
 * Supplies the tertiary button's default color set, reading every value from the theme's local
 * colors during composition, so it must be called from a composable and follows the current theme.
 * The default, pressed and inactive tokens fill the enabled, pressed and disabled slots.
 */
package com.dravirix.moa.android.core.ui.composables.button.base.tertiary

import androidx.compose.runtime.Composable

import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors

object EDSAppTertiaryButton {

    @Composable
    fun defaultColors(): EDSAppTertiaryButtonColors {
        return EDSAppTertiaryButtonColors(
            containerColorEnabled = localColors.current.button.background.tertiary.default,
            contentColorEnabled = localColors.current.button.content.tertiary.default,
            containerColorPressed = localColors.current.button.background.tertiary.pressed,
            contentColorPressed = localColors.current.button.content.tertiary.pressed,
            containerColorDisabled = localColors.current.button.background.tertiary.inactive,
            contentColorDisabled = localColors.current.button.content.tertiary.inactive,
        )
    }
}
