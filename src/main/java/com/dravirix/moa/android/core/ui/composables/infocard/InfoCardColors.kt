/*
 * Border and background colours that together style one info card.
 */
package com.dravirix.moa.android.core.ui.composables.infocard

import androidx.compose.ui.graphics.Color

internal data class InfoCardColors(
    val borderColor: Color,
    val backgroundColor: Color
)
