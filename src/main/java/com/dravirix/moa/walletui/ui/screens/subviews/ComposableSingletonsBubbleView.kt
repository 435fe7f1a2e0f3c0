/*
 * Holds four composable lambdas that call BubbleView with fixed text and an InfoHighlightEnum
 * background. Each lambda is created once with the object and is then reused.
 */
package com.dravirix.moa.walletui.ui.screens.subviews

import androidx.compose.runtime.Composable
import com.dravirix.moa.wallet.api.ticket.models.InfoHighlightEnum

internal object ComposableSingletonsBubbleView {
  internal val bubblePink: @Composable () -> Unit = {
    BubbleView(bubbleText = "Bubble Text und so weiter", backgroundType = InfoHighlightEnum.PINK)
  }

  internal val bubbleYellow: @Composable () -> Unit = {
    BubbleView(bubbleText = "Bubble Text und so weiter, MiCo Yellow", backgroundType = InfoHighlightEnum.YELLOW)
  }

  /**
   * Same text and PINK background as bubblePink, but kept as a separate lambda instance.
   */
  internal val bubblePinkAlt: @Composable () -> Unit = {
    BubbleView(bubbleText = "Bubble Text und so weiter", backgroundType = InfoHighlightEnum.PINK)
  }

  /**
   * Uses the YELLOW background, as bubbleYellow does, with different text.
   */
  internal val offlineBubble: @Composable () -> Unit = {
    BubbleView(bubbleText = "You are offline - Please check", backgroundType = InfoHighlightEnum.YELLOW)
  }
}
