/*
 * Holds ready-made composable lambdas that draw a full-width WalletPrimaryButton with a fixed
 * label and icon, or a BaseTextButton, each paired with a lambda that shows it inside a Material
 * Surface. Each Surface lambda only calls its paired content lambda, so a change to a button's
 * arguments shows in both forms. The WalletPrimaryButton lambdas take their padding from
 * LocalAppSizes in the current composition.
 */
package com.dravirix.moa.walletui.ui.common.buttons.primary

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.dravirix.moa.walletui.ui.common.buttons.base.BaseTextButton
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

object `ComposableSingletons$WalletPrimaryButtonKt` {
  /**
   * The click handler is an empty lambda kept by remember, so every recomposition passes the same
   * instance rather than a new one.
   */
  internal val `lambda$_879587089`: @Composable () -> Unit = {
    WalletPrimaryButton(
      text = "Buy souvenir ticket",
      modifier = Modifier.fillMaxWidth().padding(LocalAppSizes.current.default),
      icon = IconResourceEnum.EVENT_SHARE,
      onClick = remember { { } },
    )
  }

  internal val `lambda$_1855240533`: @Composable () -> Unit = {
    Surface {
      // Surface supplies the background and content colour that the button draws against; this
      // lambda adds nothing else.
      `lambda$_879587089`()
    }
  }

  /**
   * The bare false fills WalletPrimaryButton's fourth parameter by position, which Kotlin accepts
   * only because the named arguments before it already sit in their own positions.
   */
  internal val `lambda$1012847348`: @Composable () -> Unit = {
    WalletPrimaryButton(
      text = "Buy souvenir ticket",
      onClick = remember { { } },
      modifier = Modifier.fillMaxWidth().padding(LocalAppSizes.current.default),
      false,
      icon = IconResourceEnum.EVENT_SHARE,
    )
  }

  internal val `lambda$832361656`: @Composable () -> Unit = {
    Surface {
      `lambda$1012847348`()
    }
  }

  internal val `lambda$414308983`: @Composable () -> Unit = {
    WalletPrimaryButton(
      text = "Buy souvenir ticket",
      modifier = Modifier.fillMaxWidth().padding(LocalAppSizes.current.default),
      icon = IconResourceEnum.EVENT_SHARE,
      onClick = remember { { } },
    )
  }

  internal val `lambda$233823291`: @Composable () -> Unit = {
    Surface {
      `lambda$414308983`()
    }
  }

  internal val `lambda$347632391`: @Composable () -> Unit = {
    WalletPrimaryButton(
      text = "Buy souvenir ticket",
      onClick = remember { { } },
      modifier = Modifier.fillMaxWidth().padding(LocalAppSizes.current.default),
      false,
      icon = IconResourceEnum.EVENT_SHARE,
    )
  }

  internal val `lambda$167146699`: @Composable () -> Unit = {
    Surface {
      `lambda$347632391`()
    }
  }

  /**
   * Matches the lambdas above but also passes isEnabled = true by name.
   */
  internal val `lambda$_2091760415`: @Composable () -> Unit = {
    WalletPrimaryButton(
      text = "Buy souvenir ticket",
      onClick = remember { { } },
      modifier = Modifier.fillMaxWidth().padding(LocalAppSizes.current.default),
      false,
      icon = IconResourceEnum.EVENT_SHARE,
      isEnabled = true,
    )
  }

  internal val `lambda$1227553437`: @Composable () -> Unit = {
    Surface {
      `lambda$_2091760415`()
    }
  }
}

internal object ComposableSingletons {
    internal object WalletPrimaryTextButtonKt {
        internal val primaryTextButtonContent: @Composable () -> Unit = {
            BaseTextButton("Test CTA", {})
        }
        /**
         * The content lambda is passed as it is, not wrapped in a new lambda, so the Surface shows
         * exactly what primaryTextButtonContent draws.
         */
        internal val primaryTextButtonSurface: @Composable () -> Unit = {
            Surface(content = primaryTextButtonContent)
        }
        /**
         * Same label and empty click as the primary content; nothing in this lambda sets a
         * different style.
         */
        internal val secondaryTextButtonContent: @Composable () -> Unit = {
            BaseTextButton("Test CTA", {})
        }
        internal val secondaryTextButtonSurface: @Composable () -> Unit = {
            Surface(content = secondaryTextButtonContent)
        }
    }
}
