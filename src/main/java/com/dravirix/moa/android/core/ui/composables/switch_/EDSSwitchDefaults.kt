package com.dravirix.moa.android.core.ui.composables.switch_

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors

/**
 * Colours of [EDSAppSwitch]: one set per checked state and one shared disabled set.
 */
@Immutable
data class EDSSwitchColors(
    val checkedThumbColor: Color,
    val checkedTrackColor: Color,
    val checkedBorderColor: Color,
    val uncheckedThumbColor: Color,
    val uncheckedTrackColor: Color,
    val uncheckedBorderColor: Color,
    val disabledThumbColor: Color,
    val disabledTrackColor: Color,
    val disabledBorderColor: Color,
)

object EDSSwitchDefaults {
    /**
     * Emphasized action tokens: selected for checked, selectable for unchecked, inactive when disabled.
     */
    @Composable
    fun colors(enabled: Boolean = true): EDSSwitchColors {
        val action = LocalColors.current.action.emphasized
        val disabledThumb = action.content.inactive.default
        val disabledTrack = action.background.inactive.default
        val disabledBorder = action.border.inactive.default
        return EDSSwitchColors(
            checkedThumbColor = if (enabled) action.content.selected.inverted else disabledThumb,
            checkedTrackColor = if (enabled) action.background.selected.default else disabledTrack,
            checkedBorderColor = if (enabled) action.border.selected.default else disabledBorder,
            uncheckedThumbColor = if (enabled) action.border.selectable.default else disabledThumb,
            uncheckedTrackColor = if (enabled) action.background.selectable.default else disabledTrack,
            uncheckedBorderColor = if (enabled) action.border.selectable.default else disabledBorder,
            disabledThumbColor = disabledThumb,
            disabledTrackColor = disabledTrack,
            disabledBorderColor = disabledBorder,
        )
    }
}
