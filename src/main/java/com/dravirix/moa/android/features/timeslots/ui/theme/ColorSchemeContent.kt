/*
 * Holds the page, container and accent content color tokens, read through ColorScheme.content.
 */
package com.dravirix.moa.android.features.timeslots.ui.theme

@Deprecated(message = "Replace With DRAVIRIX.Arc implementation")
public data class ColorSchemeContent(
    val page: ColorTokens.Content.Page,
    val container: ColorTokens.Content.Container,
    val accent: ColorTokens.Content.Accent
)
