/*
 * Wraps the breakpoint token set as the size group's only member.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.dimension

data class DimensionSize(
    val breakpoint: Dimension.Size.Breakpoint,
)
