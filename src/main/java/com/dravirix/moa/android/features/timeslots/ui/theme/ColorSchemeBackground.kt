/*
 * Holds the page, container and accent background color tokens of one ColorScheme.
 */
package com.dravirix.moa.android.features.timeslots.ui.theme

@Deprecated(message = "Replace With DRAVIRIX.Arc implementation")
public data class ColorSchemeBackground(
    val page: ColorTokens.Background.Page,
    val container: ColorTokens.Background.Container,
    val accent: ColorTokens.Background.Accent
)
