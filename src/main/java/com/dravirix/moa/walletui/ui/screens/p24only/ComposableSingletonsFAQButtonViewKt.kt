package com.dravirix.moa.walletui.ui.screens.p24only

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

/**
 * Holds the static composable lambdas used as sample content for [FAQButtonView].
 */
object `ComposableSingletons$FAQButtonViewKt` {
  /**
   * Fills the width and pads by the default size from LocalAppSizes, read at composition. The
   * tracking callback does nothing, so this sample never records events.
   */
  internal val `lambda$1634504259`: @Composable () -> Unit = {
      val modifier = Modifier.fillMaxWidth()
      FAQButtonView(
          onEventTrackingAction = {},
          modifier = modifier.padding(LocalAppSizes.current.default),
      )
  }

  /** Wraps the FAQ button content in a surface. */
  internal val `lambda$813889512`: @Composable () -> Unit = {
      Surface(content = `ComposableSingletons$FAQButtonViewKt`.`lambda$1634504259`)
  }
}
