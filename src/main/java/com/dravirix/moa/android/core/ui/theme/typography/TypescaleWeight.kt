/*
 * Groups the four font weights, regular through bold, that the typography theme offers.
 */
package com.dravirix.moa.android.core.ui.theme.typography

import androidx.compose.ui.text.font.FontWeight

data class TypescaleWeight(
  val regular: FontWeight,
  val medium: FontWeight,
  val semiBold: FontWeight,
  val bold: FontWeight,
)
