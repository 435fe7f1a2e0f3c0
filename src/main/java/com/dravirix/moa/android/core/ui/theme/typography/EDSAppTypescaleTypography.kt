/*
 * Holds two parallel sets of text styles: a default set and an emphasized set.
 */
package com.dravirix.moa.android.core.ui.theme.typography

data class EDSAppTypescaleTypography(
    val default: EDSAppTypography,
    val emphasize: EDSAppTypography,
)
