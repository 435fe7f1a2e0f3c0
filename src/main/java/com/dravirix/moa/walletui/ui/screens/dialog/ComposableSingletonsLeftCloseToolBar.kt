/*
 * Holds composable lambdas in pairs: one renders LeftCloseTopAppBar with fixed text and a close
 * handler that does nothing, and the next passes it to Surface as content.
 */
package com.dravirix.moa.walletui.ui.screens.dialog

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum

// Preview contents for LeftCloseTopAppBar, each wrapped in a Surface.
internal object `ComposableSingletons$LeftCloseToolBarKt` {
  /**
   * Leaves arrow at the bar's default value.
   */
  internal val `lambda$_752759321`: @Composable () -> Unit = {
    val annotatedString = AnnotatedString("Title")
    LeftCloseTopAppBar(
      text = annotatedString,
      onClickClose = {
      },
    )
  }

  /**
   * The bar draws inside the Surface.
   */
  internal val `lambda$389381027`: @Composable () -> Unit = {
    Surface(
      content = `lambda$_752759321`,
    )
  }

  /**
   * Uses the same arguments as the first variant.
   */
  internal val `lambda$_2109269003`: @Composable () -> Unit = {
    val annotatedString = AnnotatedString("Title")
    LeftCloseTopAppBar(
      text = annotatedString,
      onClickClose = {
      },
    )
  }

  internal val `lambda$_1062656583`: @Composable () -> Unit = {
    Surface(
      content = `lambda$_2109269003`,
    )
  }

  /**
   * The only variant with empty text and the only one that sets arrow.
   */
  internal val `lambda$_1653088339`: @Composable () -> Unit = {
    val annotatedString = AnnotatedString("")
    LeftCloseTopAppBar(
      text = annotatedString,
      onClickClose = {
      },
      arrow = IconResourceEnum.ARROW_OUT_BLACK,
    )
  }

  /**
   * Wraps the empty-title variant the same way as the other pairs.
   */
  internal val `lambda$_1234612119`: @Composable () -> Unit = {
    Surface(
      content = `lambda$_1653088339`,
    )
  }
}
