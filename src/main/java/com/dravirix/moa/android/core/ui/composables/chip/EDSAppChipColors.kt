/*
 * Groups the colors a chip needs: a container, content and border color for each of the enabled,
 * pressed and disabled states.
 */
package com.dravirix.moa.android.core.ui.composables.chip

import androidx.compose.ui.graphics.Color

/**
 * As a data class, copy() can derive a variant that changes only some colors.
 */
data class EDSAppChipColors(
    val containerColorEnabled: Color,
    val contentColorEnabled: Color,
    val borderColorEnabled: Color,
    val containerColorPressed: Color,
    val contentColorPressed: Color,
    val borderColorPressed: Color,
    val containerColorDisabled: Color,
    val contentColorDisabled: Color,
    val borderColorDisabled: Color,
)
