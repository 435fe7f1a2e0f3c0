/*
 * Builds the primary button's six colors from the theme colors supplied through `LocalColors`. It
 * maps each background and content token (default, pressed, inactive) to its enabled, pressed or
 * disabled slot. `defaultColors` reads a CompositionLocal, so it must be called from composable
 * code.
 */
package com.dravirix.moa.android.core.ui.composables.button.base.primary

import androidx.compose.runtime.Composable

import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors

object EDSAppPrimaryButton {
    @Composable
    fun defaultColors(): EDSAppPrimaryButtonColors {
        val colors = LocalColors.current
        return EDSAppPrimaryButtonColors(
            containerColorEnabled = colors.button.background.primary.default,
            contentColorEnabled = colors.button.content.primary.default,
            containerColorPressed = colors.button.background.primary.pressed,
            contentColorPressed = colors.button.content.primary.pressed,
            containerColorDisabled = colors.button.background.primary.inactive,
            contentColorDisabled = colors.button.content.primary.inactive
        )
    }
}
