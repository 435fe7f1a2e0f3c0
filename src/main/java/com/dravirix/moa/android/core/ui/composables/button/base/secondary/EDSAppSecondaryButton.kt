/*
 * Reads the secondary-button background, content and border tokens from the current theme colors
 * and bundles them into one EDSAppSecondaryButtonColors value covering the enabled, pressed and
 * disabled states.
 */
package com.dravirix.moa.android.core.ui.composables.button.base.secondary

import androidx.compose.runtime.Composable
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors

object EDSAppSecondaryButton {

    @Composable
    fun defaultColors(): EDSAppSecondaryButtonColors {
        val containerColorEnabled = localColors.current.button.background.secondary.default
        val contentColorEnabled = localColors.current.button.content.secondary.default
        val containerColorPressed = localColors.current.button.background.secondary.pressed
        val contentColorPressed = localColors.current.button.content.secondary.pressed
        // The disabled state takes the tokens named inactive.
        val containerColorDisabled = localColors.current.button.background.secondary.inactive
        val contentColorDisabled = localColors.current.button.content.secondary.inactive
        val borderColorEnabled = localColors.current.button.border.secondary.default
        val borderColorPressed = localColors.current.button.border.secondary.pressed
        val borderColorDisabled = localColors.current.button.border.secondary.inactive
        // Named arguments keep each token tied to its matching field, since all nine parameters
        // share the Color type.
        return EDSAppSecondaryButtonColors(
            containerColorEnabled = containerColorEnabled,
            contentColorEnabled = contentColorEnabled,
            containerColorPressed = containerColorPressed,
            contentColorPressed = contentColorPressed,
            containerColorDisabled = containerColorDisabled,
            contentColorDisabled = contentColorDisabled,
            borderColorEnabled = borderColorEnabled,
            borderColorPressed = borderColorPressed,
            borderColorDisabled = borderColorDisabled
        )
    }
}
