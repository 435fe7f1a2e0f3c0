/*
 * Builds the default radio-button colors from the current theme's emphasized action colors and
 * sets the label's line limit.
 */
package com.dravirix.moa.android.core.ui.composables.radiobutton

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors

public object EDSRadioButtonDefaults {
    /**
     * EDSAppRadioButton passes this as maxLines, which limits labels to one line.
     */
    internal const val LABEL_MAX_LINES = 1

    @Composable
    public fun colors(enabled: Boolean): EDSRadioButtonColors {
        val emphasizedColors = localColors.current.action.emphasized

        // Only the label color depends on enabled. The ring colors are the same either way,
        // because the radio itself picks disabledColor from its own enabled flag.
        val labelColor: Color =
            if (enabled) {
                emphasizedColors.content.selectable.default
            } else {
                emphasizedColors.content.inactive.default
            }

        return EDSRadioButtonColors(
            selectedColor = emphasizedColors.border.selected.default,
            unselectedColor = emphasizedColors.border.selectable.default,
            disabledColor = emphasizedColors.border.inactive.default,
            labelColor = labelColor
        )
    }
}
