package com.dravirix.moa.android.features.timeslots.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing steps of the AppDesign theme; each step is named for its size in dp.
 */
@Deprecated("Replace With DRAVIRIX.Arc implementation")
data class Spacing(
    val s0: Dp = 0.dp,
    val s1: Dp = 1.dp,
    val s2: Dp = 2.dp,
    val s4: Dp = 4.dp,
    val s8: Dp = 8.dp,
    val s12: Dp = 12.dp,
    val s16: Dp = 16.dp,
    val s24: Dp = 24.dp,
    val s36: Dp = 36.dp,
    val s48: Dp = 48.dp,
    val s64: Dp = 64.dp,
)

@Deprecated("Replace With DRAVIRIX.Arc implementation")
val LocalSpacing = staticCompositionLocalOf { Spacing() }

/** Other name of [LocalSpacing], as some composables import it. */
@JvmField
val localSpacing = LocalSpacing
