/*
 * Builds sample states of NotLoggedInEventsView, each full width, padded by the default size from
 * LocalAppSizes read at composition, and given a click callback that does nothing. Four content
 * lambdas cover three flag combinations, with isReLogin and isLoading both false appearing twice.
 * Four wrappers each place one of them inside a Material 2 Surface.
 */
package com.dravirix.moa.walletui.ui.screens.p24only

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

/**
 * Holds the static composable lambdas used as sample content for [NotLoggedInEventsView].
 */
object `ComposableSingletons$NotLoggedInEventsViewKt` {
  /**
   * The referenced lambda is read only when this one runs, so declaring it further down in the
   * object does not leave it unset here.
   */
  internal val `lambda$_1555263815`: @Composable () -> Unit = {
      Surface(content = `ComposableSingletons$NotLoggedInEventsViewKt`.`lambda$_255174659`)
  }

  /**
   * Uses the same flags as lambda$_255174659, so the wrappers built on these two render the same
   * state.
   */
  internal val `lambda$1475907421`: @Composable () -> Unit = {
      val modifier = Modifier.fillMaxWidth()
      NotLoggedInEventsView(
          onClick = {},
          isReLogin = false,
          isLoading = false,
          modifier = modifier.padding(LocalAppSizes.current.default),
      )
  }

  internal val `lambda$_1807281370`: @Composable () -> Unit = {
      Surface(content = `ComposableSingletons$NotLoggedInEventsViewKt`.`lambda$_831627926`)
  }

  internal val `lambda$_1306483998`: @Composable () -> Unit = {
      Surface(content = `ComposableSingletons$NotLoggedInEventsViewKt`.`lambda$_6394842`)
  }

  internal val `lambda$_1027898343`: @Composable () -> Unit = {
      Surface(content = `ComposableSingletons$NotLoggedInEventsViewKt`.`lambda$1475907421`)
  }

  /**
   * Re-login sample that is not loading.
   */
  internal val `lambda$_831627926`: @Composable () -> Unit = {
      val modifier = Modifier.fillMaxWidth()
      NotLoggedInEventsView(
          onClick = {},
          isReLogin = true,
          isLoading = false,
          modifier = modifier.padding(LocalAppSizes.current.default),
      )
  }

  /**
   * Re-login while loading, the only sample with isLoading true.
   */
  internal val `lambda$_6394842`: @Composable () -> Unit = {
      val modifier = Modifier.fillMaxWidth()
      NotLoggedInEventsView(
          onClick = {},
          isReLogin = true,
          isLoading = true,
          modifier = modifier.padding(LocalAppSizes.current.default),
      )
  }

  internal val `lambda$_255174659`: @Composable () -> Unit = {
      val modifier = Modifier.fillMaxWidth()
      NotLoggedInEventsView(
          onClick = {},
          isReLogin = false,
          isLoading = false,
          modifier = modifier.padding(LocalAppSizes.current.default),
      )
  }
}
