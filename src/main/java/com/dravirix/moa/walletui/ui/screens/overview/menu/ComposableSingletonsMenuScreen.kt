/*
 * Holds single shared instances of the menu screen's composable lambdas: a small loading spinner
 * and two preview setups of MenuScreenContent, each preview also wrapped in a Surface. Each lambda
 * sits in a private var and is exposed through an internal read-only property whose getter has a
 * fixed JVM name. The Surface wrappers read the preview properties when they run, so the order of
 * declaration does not matter.
 */
package com.dravirix.moa.walletui.ui.screens.overview.menu

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dravirix.moa.walletui.domain.WalletUIConfigProvider
import com.dravirix.moa.walletui.ui.common.loading.CircularProgressAnimated
import com.dravirix.moa.walletui.ui.models.CustomerInfo
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

/**
 * Shared composable lambdas of the menu screen: the loading indicator and the menu previews.
 */
internal object `ComposableSingletons$MenuScreenKt` {
  /**
   * The receiver type means this can only be invoked inside AnimatedVisibility content; the
   * thickness is read from LocalAppSizes at composition, so it follows whatever sizes the caller
   * provides.
   */
  private var loadingIndicator: @Composable AnimatedVisibilityScope.() -> Unit = {
    CircularProgressAnimated(
        modifier = Modifier.size(20.dp),
        thickness = LocalAppSizes.current.tiny,
    )
  }

  /**
   * Shows a logged-in user with no initial loader, a full name and an email, on a phone in
   * portrait; the seven positional lambdas fill the callback parameters with no-ops, so taps in
   * the preview do nothing.
   */
  private var menuPreviewWithEmail: @Composable () -> Unit = {
    MenuScreenContent(
        loginState =
            LoginState(
                isLoggedIn = true,
                showInitialLoader = false,
            ),
        customerInfo =
            CustomerInfo(
                firstname = "Max",
                lastname = "Muster",
                email = "max.muster@mail.example",
            ),
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        modifier = Modifier.fillMaxSize(),
        walletUIConfigProvider = PreviewConfigWithEmail(),
        isTablet = false,
        isLandscape = false,
        false,
    )
  }

  /**
   * Material3 Surface supplies the theme's background and content color, which the bare content
   * does not draw.
   */
  private var menuPreviewWithEmailSurface: @Composable () -> Unit = {
    Surface(content = menuPreviewWithEmail)
  }

  /**
   * Differs from the email preview only in the customer's email, the config class and the tablet
   * and landscape flags, which are both true here.
   */
  private var menuPreviewWithoutEmail: @Composable () -> Unit = {
    MenuScreenContent(
        loginState =
            LoginState(
                isLoggedIn = true,
                showInitialLoader = false,
            ),
        customerInfo =
            CustomerInfo(
                firstname = "Max",
                lastname = "Muster",
                email = "",
            ),
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        modifier = Modifier.fillMaxSize(),
        walletUIConfigProvider = PreviewConfigWithoutEmail(),
        isTablet = true,
        isLandscape = true,
        false,
    )
  }

  private var menuPreviewWithoutEmailSurface: @Composable () -> Unit = {
    Surface(content = menuPreviewWithoutEmail)
  }

  /**
   * JvmName fixes the getter's JVM name, so callers compiled against it must use that exact name.
   */
  internal val loadingIndicatorLambda: @Composable AnimatedVisibilityScope.() -> Unit
    @JvmName("getLambda\$2055835372\$wallet_ui_dravirixRelease")
    get() = loadingIndicator

  internal val menuPreviewWithEmailLambda: @Composable () -> Unit
    @JvmName("getLambda\$872221425\$wallet_ui_dravirixRelease")
    get() = menuPreviewWithEmail

  internal val menuPreviewWithEmailSurfaceLambda: @Composable () -> Unit
    @JvmName("getLambda\$226138156\$wallet_ui_dravirixRelease")
    get() = menuPreviewWithEmailSurface

  internal val menuPreviewWithoutEmailLambda: @Composable () -> Unit
    @JvmName("getLambda\$1960009260\$wallet_ui_dravirixRelease")
    get() = menuPreviewWithoutEmail

  internal val menuPreviewWithoutEmailSurfaceLambda: @Composable () -> Unit
    @JvmName("getLambda\$241795857\$wallet_ui_dravirixRelease")
    get() = menuPreviewWithoutEmailSurface

  /** Preview configuration using only the default values. */
  class PreviewConfigWithEmail : WalletUIConfigProvider

  /** Preview configuration using only the default values. */
  class PreviewConfigWithoutEmail : WalletUIConfigProvider
}
