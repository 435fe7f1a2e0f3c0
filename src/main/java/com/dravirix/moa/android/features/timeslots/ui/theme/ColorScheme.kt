package com.dravirix.moa.android.features.timeslots.ui.theme

/**
 * Groups the four token families a screen reads colours from; data class equality compares all
 * four groups.
 */
@Deprecated(message = "Replace With DRAVIRIX.Arc implementation")
public data class ColorScheme(
    val background: ColorSchemeBackground,
    val content: ColorSchemeContent,
    val border: ColorSchemeBorder,
    val custom: ColorSchemeCustom
)
