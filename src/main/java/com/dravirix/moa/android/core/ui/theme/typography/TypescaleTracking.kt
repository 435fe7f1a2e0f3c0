/*
 * Holds one letter-spacing value per tracking step, from tighter to widest, for the typography
 * theme.
 */
package com.dravirix.moa.android.core.ui.theme.typography

import androidx.compose.ui.unit.TextUnit

data class TypescaleTracking(
  val tighter: TextUnit,
  val tight: TextUnit,
  val normal: TextUnit,
  val wide: TextUnit,
  val wider: TextUnit,
  val widest: TextUnit,
)
