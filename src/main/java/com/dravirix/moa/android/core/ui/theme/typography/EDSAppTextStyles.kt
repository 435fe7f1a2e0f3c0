package com.dravirix.moa.android.core.ui.theme.typography

/**
 * Groups five type scales; equality and copy follow these five fields.
 */
data class EDSAppTextStyles(
    val display: EDSAppTypescaleTypography,
    val title: EDSAppTypescaleTypography,
    val paragraph: EDSAppTypescaleTypography,
    val label: EDSAppTypescaleTypography,
    val subtitle: EDSAppTypescaleTypography
)
