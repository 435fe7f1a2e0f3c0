/*
 * Holds the six container and content colors a primary button uses when enabled, pressed and
 * disabled.
 */
package com.dravirix.moa.android.core.ui.composables.button.base.primary

import androidx.compose.ui.graphics.Color

data class EDSAppPrimaryButtonColors(
    val containerColorEnabled: Color,
    val contentColorEnabled: Color,
    val containerColorPressed: Color,
    val contentColorPressed: Color,
    val containerColorDisabled: Color,
    val contentColorDisabled: Color,
)
