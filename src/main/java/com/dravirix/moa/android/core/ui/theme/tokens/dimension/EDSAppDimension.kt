/*
 * Combines the container, page and size dimension groups into one value.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.dimension

data class EDSAppDimension(
    val container: DimensionContainer,
    val page: DimensionPage,
    val size: DimensionSize,
)
