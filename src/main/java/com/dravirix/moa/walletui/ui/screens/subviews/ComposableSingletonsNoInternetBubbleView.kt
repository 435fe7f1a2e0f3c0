/*
 * Keeps two separate lambda instances that both render NoInternetBubbleView with no arguments.
 */
package com.dravirix.moa.walletui.ui.screens.subviews

import androidx.compose.runtime.Composable

internal object ComposableSingletonsNoInternetBubbleView {
  internal val noInternetBubble: @Composable () -> Unit = {
    NoInternetBubbleView()
  }

  internal val noInternetBubbleAlt: @Composable () -> Unit = {
    NoInternetBubbleView()
  }
}
