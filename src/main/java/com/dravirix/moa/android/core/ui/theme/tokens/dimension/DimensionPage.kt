/*
 * Wraps the page-level padding token set in its own value type.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.dimension

data class DimensionPage(
    val padding: Dimension.Page.Padding,
)
