package com.dravirix.moa.walletui.ui.screens.p24only

import androidx.compose.runtime.Composable

/**
 * Holds the static composable lambda used as sample content for [DetailEventInfoP24View].
 */
object `ComposableSingletons$DetailEventInfoP24ViewKt` {
  /**
   * The info string holds a <br> tag between two lines of text.
   */
  internal val `lambda$_1484929920`: @Composable () -> Unit = {
      DetailEventInfoP24View(
          info = "Test detail info<br>New Line",
          title = "BlueMan Group - Berlin",
      )
  }
}
