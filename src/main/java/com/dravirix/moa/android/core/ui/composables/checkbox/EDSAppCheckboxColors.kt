package com.dravirix.moa.android.core.ui.composables.checkbox

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Resolved semantic colors of a checkbox.
 */
@Immutable
data class EDSAppCheckboxColors(
    val backgroundColor: Color,
    val borderColor: Color,
    val indicatorColor: Color,
    val labelColor: Color,
)
