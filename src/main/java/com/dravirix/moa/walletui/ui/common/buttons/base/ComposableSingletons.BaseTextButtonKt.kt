/*
 * Holds reusable composable lambdas that preview BaseTextButton with and without an icon. Each
 * button lambda is stored once, and the Surface lambdas refer to those stored instances instead of
 * building new ones.
 */
package com.dravirix.moa.walletui.ui.common.buttons.base

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum

internal object `ComposableSingletons$BaseTextButtonKt` {
  internal val `lambda$1577347056`: @Composable () -> Unit = {
      BaseTextButton(
          text = "Test CTA",
          icon = IconResourceEnum.INFO,
          onClick = { }
      )
  }

  /**
   * Wraps the icon-and-text button in a Surface with default settings so it draws on that
   * Surface's background.
   */
  internal val `lambda$-1655049292`: @Composable () -> Unit = {
      Surface(content = `ComposableSingletons$BaseTextButtonKt`.`lambda$1577347056`)
  }

  /**
   * The same button without an icon, just text, for comparison with the icon-and-text one.
   */
  internal val `lambda$-710399565`: @Composable () -> Unit = {
      BaseTextButton(
          text = "Test CTA",
          onClick = { }
      )
  }

  internal val `lambda$-1666731657`: @Composable () -> Unit = {
      Surface(content = `ComposableSingletons$BaseTextButtonKt`.`lambda$-710399565`)
  }
}
