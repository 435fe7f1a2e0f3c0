package com.dravirix.moa.android.features.timeslots.ui.theme

import androidx.compose.ui.text.TextStyle

/**
 * All nine sizes are required with no defaults, so every instance must define the whole scale.
 */
@Deprecated("Replace With DRAVIRIX.Arc implementation")
data class AppTypography(
    val xxxSmall: TextStyle,
    val xxSmall: TextStyle,
    val xSmall: TextStyle,
    val small: TextStyle,
    val medium: TextStyle,
    val large: TextStyle,
    val xLarge: TextStyle,
    val xxLarge: TextStyle,
    val xxxLarge: TextStyle,
)
