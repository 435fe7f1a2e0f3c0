/*
 * Holds the container and accent border color tokens for one ColorScheme.
 */
package com.dravirix.moa.android.features.timeslots.ui.theme

@Deprecated(message = "Replace With DRAVIRIX.Arc implementation")
public data class ColorSchemeBorder(
    val container: ColorTokens.Border.Container,
    val accent: ColorTokens.Border.Accent
)
