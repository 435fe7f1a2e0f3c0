/*
 * Resolves chip colors from the theme's emphasized action group. The isSelected flag picks the
 * selected or selectable token set for background, border and content, and the result fills
 * EDSAppChipColors for the enabled, pressed and disabled looks, where disabled always uses the
 * inactive tokens.
 */
package com.dravirix.moa.android.core.ui.composables.chip

import androidx.compose.runtime.Composable

import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors

object EDSAppChipDefaults {
    @Composable
    fun colors(
        isSelected: Boolean,
    ) = LocalColors.current.let { colors ->
        val group = colors.action.emphasized
        // background
        val background = group.background.let { if (isSelected) it.selected else it.selectable }
        val border = group.border.let { if (isSelected) it.selected else it.selectable }
        val content = group.content.let {
            val content = if (isSelected) it.selected else it.selectable
            // When selected, both enabled and pressed content use the inverted token, so a
            // selected chip's content color does not change on press.
            val default = if (isSelected) content.inverted else content.default
            val pressed = if (isSelected) content.inverted else content.pressed
            Triple(content, default, pressed)
        }

        EDSAppChipColors(
            containerColorEnabled = background.default,
            contentColorEnabled = content.second,
            borderColorEnabled = border.default,
            containerColorPressed = background.pressed,
            contentColorPressed = content.third,
            borderColorPressed = border.pressed,
            containerColorDisabled = group.background.inactive.default,
            contentColorDisabled = group.content.inactive.default,
            borderColorDisabled = group.border.inactive.default
        )
    }
}
