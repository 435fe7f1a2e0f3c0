/*
 * Wraps the single custom token group stored in ColorScheme.custom.
 */
package com.dravirix.moa.android.features.timeslots.ui.theme

@Deprecated(message = "Replace With DRAVIRIX.Arc implementation")
public data class ColorSchemeCustom(
    val tokens: ColorTokens.Custom.Token,
)
