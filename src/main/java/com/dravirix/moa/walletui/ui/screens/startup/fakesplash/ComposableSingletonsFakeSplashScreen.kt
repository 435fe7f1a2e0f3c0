/*
 * Holds reusable composable lambdas for the fake splash screen as object-level values, so each is
 * created once rather than on every call. One shows a spacer above a progress indicator tinted
 * with the theme's foreground colour, inside an animated-visibility scope. The rest render
 * FakeSplashScreenContent filling the whole screen with a fixed loading flag.
 */
package com.dravirix.moa.walletui.ui.screens.startup.fakesplash

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dravirix.moa.walletui.ui.screens.subviews.ProgressBox
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme

object `ComposableSingletons$FakeSplashScreenKt` {
  internal val `lambda$1117353311`: @Composable AnimatedVisibilityScope.() -> Unit = {
    DynamicVerticalSpacer()
    ProgressBox(indicatorColor = LocalAppColorScheme.current.foreground)
  }

  /**
   * Only this lambda passes isLoading false; the other two are identical.
   */
  internal val `lambda$1021010569`: @Composable () -> Unit = {
    FakeSplashScreenContent(isLoading = false, modifier = Modifier.fillMaxSize())
  }

  internal val `lambda$-2143711194`: @Composable () -> Unit = {
    FakeSplashScreenContent(isLoading = true, modifier = Modifier.fillMaxSize())
  }

  internal val `lambda$943301311`: @Composable () -> Unit = {
    FakeSplashScreenContent(isLoading = true, modifier = Modifier.fillMaxSize())
  }
}
