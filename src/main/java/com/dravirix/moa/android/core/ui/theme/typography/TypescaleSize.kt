/*
 * Holds one EDSAppTypescale.Size value for each of the same five categories.
 */
package com.dravirix.moa.android.core.ui.theme.typography

/**
 * The field names match TypescaleLine, so each category has both a size and a line entry.
 */
data class TypescaleSize(
    val display: EDSAppTypescale.Size.Display,
    val title: EDSAppTypescale.Size.Title,
    val subtitle: EDSAppTypescale.Size.Subtitle,
    val paragraph: EDSAppTypescale.Size.Paragraph,
    val label: EDSAppTypescale.Size.Label,
)
