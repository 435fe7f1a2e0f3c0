/*
 * Stores a lambda that shows ProgressBox and a second lambda that places that same instance inside
 * a material Surface.
 */
package com.dravirix.moa.walletui.ui.screens.subviews

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal object ComposableSingletonsProgressBox {
  internal val progressBoxContent: @Composable () -> Unit = {
    ProgressBox()
  }

  internal val progressBoxSurface: @Composable () -> Unit = {
    Surface(content = progressBoxContent)
  }
}
