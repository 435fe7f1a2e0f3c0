/*
 * Holds the ring colors for the selected, unselected and disabled states, plus the label color.
 */
package com.dravirix.moa.android.core.ui.composables.radiobutton

import androidx.compose.ui.graphics.Color

public data class EDSRadioButtonColors(
    val selectedColor: Color,
    val unselectedColor: Color,
    val disabledColor: Color,
    val labelColor: Color
)
