package com.dravirix.moa.walletui.ui.screens.dialog

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

// Preview contents for DialogToolBar, each wrapped in a Surface.
internal object `ComposableSingletons$DialogToolBarKt` {
  /**
   * Shows the toolbar with a null title, so the layout must cope with no title text at all.
   */
  internal val `lambda$2136663618`: @Composable () -> Unit = {
    DialogToolBar(
      onDismiss = {
      },
      title = null,
    )
  }

  /**
   * Each content lambda is wrapped in a Surface so the toolbar is shown over a themed background.
   */
  internal val `lambda$716624638`: @Composable () -> Unit = {
    Surface(
      content = `lambda$2136663618`,
    )
  }

  internal val `lambda$_397836774`: @Composable () -> Unit = {
    DialogToolBar(
      onDismiss = {
      },
      title = "Title",
    )
  }

  internal val `lambda$105637590`: @Composable () -> Unit = {
    Surface(
      content = `lambda$_397836774`,
    )
  }

  /**
   * Only this variant passes showClose, with a longer title to show both together.
   */
  internal val `lambda$_616807208`: @Composable () -> Unit = {
    DialogToolBar(
      onDismiss = {
      },
      title = "Title and more",
      showClose = true,
    )
  }

  internal val `lambda$_414584420`: @Composable () -> Unit = {
    Surface(
      content = `lambda$_616807208`,
    )
  }

  /**
   * Only this variant sets showNoCloseAndXButton, and sets it to false.
   */
  internal val `lambda$1048584471`: @Composable () -> Unit = {
    DialogToolBar(
      onDismiss = {
      },
      title = "Cookies Consent Settings",
      showNoCloseAndXButton = false,
    )
  }

  internal val `lambda$2111155419`: @Composable () -> Unit = {
    Surface(
      content = `lambda$1048584471`,
    )
  }
}
