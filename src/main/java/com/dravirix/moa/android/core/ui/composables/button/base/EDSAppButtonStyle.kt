/*
 * Bundles a button's sizes, paddings and text style; its internal constructor allows creation only
 * inside this module.
 */
package com.dravirix.moa.android.core.ui.composables.button.base

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

data class EDSAppButtonStyle internal constructor(
    val minHeight: Dp,
    val iconSize: Dp,
    val textStyle: TextStyle,
    val verticalContentPadding: Dp,
    val horizontalContentPadding: Dp
)
