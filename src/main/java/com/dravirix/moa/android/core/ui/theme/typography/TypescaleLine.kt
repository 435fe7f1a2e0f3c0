/*
 * Holds one EDSAppTypescale.Line value for each category: display, title, subtitle, paragraph and
 * label.
 */
package com.dravirix.moa.android.core.ui.theme.typography

data class TypescaleLine(
    val display: EDSAppTypescale.Line.Display,
    val title: EDSAppTypescale.Line.Title,
    val subtitle: EDSAppTypescale.Line.Subtitle,
    val paragraph: EDSAppTypescale.Line.Paragraph,
    val label: EDSAppTypescale.Line.Label,
)
