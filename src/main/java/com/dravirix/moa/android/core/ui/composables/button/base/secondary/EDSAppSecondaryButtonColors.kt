/*
 * Holds nine colors for a secondary button: a container, content and border color for each of the
 * enabled, pressed and disabled states.
 */
package com.dravirix.moa.android.core.ui.composables.button.base.secondary

import androidx.compose.ui.graphics.Color

data class EDSAppSecondaryButtonColors (
    val containerColorEnabled: Color,
    val contentColorEnabled: Color,
    val containerColorPressed: Color,
    val contentColorPressed: Color,
    val containerColorDisabled: Color,
    val contentColorDisabled: Color,
    val borderColorEnabled: Color,
    val borderColorPressed: Color,
    val borderColorDisabled: Color,
)
