/*
 * Holds two identical composable chains: a Surface hosts a WalletCard, and the card's content is a
 * full-width "Hello World" Text. The card fills the width with LocalAppSizes.current.default
 * padding on every side, while the Text uses that size only horizontally. Each outer lambda
 * reaches the next one through this object's fields.
 */
package com.dravirix.moa.walletui.ui.common.cards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

internal object `ComposableSingletons$WalletCardKt` {
  /**
   * The later field is read only when this lambda runs, after the object has set every field, so
   * declaration order does not matter.
   */
  internal val `lambda$756731320`: @Composable () -> Unit =
      {
        Surface(
          content = `lambda$-9557252`
        )
      }

  internal val `lambda$-1260332747`: @Composable () -> Unit =
      {
        Text(
          text = "Hello World",
          modifier = Modifier.fillMaxWidth().padding(
              horizontal = LocalAppSizes.current.default,
            )
        )
      }

  internal val `lambda$-9557252`: @Composable () -> Unit =
      {
        WalletCard(
          modifier = Modifier.fillMaxWidth().padding(
              LocalAppSizes.current.default,
            ),
          content = `lambda$-1260332747`
        )
      }

  /**
   * Repeats the chain above through separate lambdas, so an edit to one chain leaves the other
   * unchanged.
   */
  internal val `lambda$-1726099240`: @Composable () -> Unit =
      {
        Surface(
          content = `lambda$741927964`
        )
      }

  internal val `lambda$1875367381`: @Composable () -> Unit =
      {
        Text(
          text = "Hello World",
          modifier = Modifier.fillMaxWidth().padding(
              horizontal = LocalAppSizes.current.default,
            )
        )
      }

  internal val `lambda$741927964`: @Composable () -> Unit =
      {
        WalletCard(
          modifier = Modifier.fillMaxWidth().padding(
              LocalAppSizes.current.default,
            ),
          content = `lambda$1875367381`
        )
      }
}
