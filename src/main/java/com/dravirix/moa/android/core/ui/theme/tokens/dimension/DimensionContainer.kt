/*
 * Groups the radius, padding, gap and border token sets used for containers.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.dimension

data class DimensionContainer(
    val radius: Dimension.Container.Radius,
    val padding: Dimension.Container.Padding,
    val gap: Dimension.Container.Gap,
    val border: Dimension.Container.Border,
)
