/*
 * Shows the wallet's first login screen and wires it to the activity-scoped WalletAppViewModel.
 * LoginScreen collects the loading flag from the view model and routes system back and the toolbar
 * close button to loginScreenCanceled before popping. It starts doLogin from the button and pops
 * itself once onLoginCompleted emits. LoginContent only receives a loading flag and two callbacks,
 * so the previews can render it with empty lambdas. Weighted spacers, each bounded by heightIn,
 * spread the emblem, headline and login block inside a scrollable accent-coloured column.
 */
package com.dravirix.moa.walletui.ui.screens.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dravirix.moa.walletui.R
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.BackPressHandler
import com.dravirix.moa.walletui.ui.common.buttons.WalletButtonWhite
import com.dravirix.moa.walletui.ui.common.edgetoedge.navigationBarEdgeToEdge
import com.dravirix.moa.walletui.ui.common.edgetoedge.statusBarEdgeToEdge
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.statusbar.AdaptStatusBarTextColor
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.screens.dialog.ToolBarCloseRight
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.wallet.WalletAppViewModel
import com.dravirix.moa.walletui.ui.utils.collectLatestLifecycleAware
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.compose.viewmodel.koinActivityViewModel

/**
 * Initial Login screen.
 * Background:
 * Double Embleme Graphic [Image]
 * =============================
 * Login hint texts
 * [Button] - log in / register
 */
@Destination<RootGraph>(navArgs = LoginNavArgs::class)
/**
 * Because the view model comes from koinActivityViewModel, its loading and completion state is
 * shared with other screens of the same activity. Every cancel path forwards
 * navArgs.setAppStartupToFinishOnCancel to the view model.
 */
@Composable
fun LoginScreen(
    navigator: DestinationsNavigator,
    navArgs: LoginNavArgs,
    walletAppViewModel: WalletAppViewModel = koinActivityViewModel(),
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is active. Reading .value at
    // the LoginContent call makes each change recompose the content, which toggles the button's
    // loading state.
    val isLoadingLoginData: State<Boolean> =
        walletAppViewModel.isLoadingLoginData.collectAsStateWithLifecycle()

    // System back always counts as a cancel. The view model is told before the screen is popped,
    // so it sees the cancel while this destination is still on the back stack.
    BackPressHandler(
        onBackPressed = {
            walletAppViewModel.loginScreenCanceled(
                navArgs.setAppStartupToFinishOnCancel
            )
            navigator.popBackStack()
        },
    )

    // Captured during composition so the effect below can hand the same owner to the
    // lifecycle-aware collector.
    val lifecycle: LifecycleOwner = LocalLifecycleOwner.current

    // The Unit key starts this collector once when the screen enters composition and keeps it from
    // restarting on recomposition.
    LaunchedEffect(key1 = Unit) {
        walletAppViewModel.onLoginCompleted.collectLatestLifecycleAware(lifecycle) {
            // A completed login leaves the screen without calling loginScreenCanceled, so it is
            // not reported as a cancel.
            navigator.popBackStack()
        }
    }

    // adapt the status bar text color to the accent background
    AdaptStatusBarTextColor(
        currentStatusBarColor = LocalAppColorScheme.current.accent,
    )

    // Back navigation from the content passes a mayCancel flag. The only caller here, the toolbar
    // close button, passes true.
    LoginContent(
        onNavigateBack = { mayCancel ->
            if (mayCancel) {
                // Only when mayCancel is true is the view model notified. With false the screen
                // would just be popped.
                walletAppViewModel.loginScreenCanceled(
                    navArgs.setAppStartupToFinishOnCancel
                )
            }
            navigator.popBackStack()
        },
        doLogin = {
            walletAppViewModel.doLogin()
        },
        isLoadingLoginData = isLoadingLoginData.value,
    )
}

/**
 * Holds no state of its own. Everything it shows comes from its parameters and the theme locals,
 * which keeps it previewable.
 */
@Composable
internal fun LoginContent(
    onNavigateBack: (mayCancel: Boolean) -> Unit,
    doLogin: () -> Unit,
    isLoadingLoginData: Boolean,
) = Scaffold(
    modifier = Modifier.fillMaxSize(),
    topBar = {
        Column(
            modifier = Modifier
                .background(LocalAppColorScheme.current.accent)
                .fillMaxWidth()
                .statusBarEdgeToEdge(),
        ) {
            // Closing from the toolbar always requests a cancel, matching the system back
            // behaviour in LoginScreen.
            ToolBarCloseRight(
                backgroundColor = LocalAppColorScheme.current.accent,
                onDismiss = { onNavigateBack(true) },
                modifier = Modifier
                    .fillMaxWidth(),
            )
        }
    }
) { paddingValues ->
    Column(
        modifier = Modifier
            .background(LocalAppColorScheme.current.accent)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(LocalAppSizes.current.xl)
            .padding(paddingValues),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {

        // Weights 0.6, 1, 0.8 and 1 on the four spacers set their relative share of free height.
        // heightIn bounds each share, here between default and twice default.
        Spacer(
            modifier = Modifier
                .weight(0.6f)
                .heightIn(
                    min = LocalAppSizes.current.default,
                    max = LocalAppSizes.current.default * 2,
                )
        )

        // A null contentDescription keeps screen readers from announcing the purely decorative
        // emblem.
        Image(
            painter = painterResource(id = R.drawable.doubleembleme_logo),
            contentDescription = null, // decorative element
            modifier = Modifier
                .fillMaxWidth(),
        )

        // The gap under the emblem may grow up to logoScreenVSpacing, wider than the top spacer's
        // cap of twice default.
        Spacer(
            modifier = Modifier
                .weight(1f)
                .heightIn(
                    min = LocalAppSizes.current.default,
                    max = LocalAppSizes.current.logoScreenVSpacing,
                ),
        )

        // The headline spans the full width and is centred, so long localized strings wrap
        // symmetrically.
        WalletText(
            text = rememberLocalizedTextRes(textRes = WalletTextRes.welcome_screen_general_headline),
            color = LocalAppColorScheme.current.foreground,
            style = LocalAppTypography.current.h2,
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = TextAlign.Center
        )

        // A slightly smaller weight than the spacer above keeps the headline nearer the login
        // block than the emblem when space is free.
        Spacer(
            modifier = Modifier
                .weight(0.8f)
                .heightIn(
                    min = LocalAppSizes.current.default,
                    max = LocalAppSizes.current.logoScreenVSpacing,
                ),
        )

        // Login hint and log in / register button
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(LocalAppSizes.current.large),
            horizontalAlignment = Alignment.Start
        ) {

            // The hint is centred even though the enclosing column aligns its children to the
            // start, because the text fills the width.
            WalletText(
                text = rememberLocalizedTextRes(textRes = WalletTextRes.welcome_screen_general_access_hint_small),
                color = LocalAppColorScheme.current.foreground,
                style = LocalAppTypography.current.bodyMedium,
                modifier = Modifier
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
            )

            // isLoading shows the view model's loading state on the button while doLogin runs. The
            // horizontal padding of four times default on each side narrows the button.
            WalletButtonWhite(
                onClick = { doLogin() },
                text = rememberLocalizedTextRes(textRes = WalletTextRes.welcome_screen_general_login_register),
                modifier = Modifier.fillMaxWidth()
                    .padding(
                        start = LocalAppSizes.current.default * 4,
                        end = LocalAppSizes.current.default * 4,
                    ),
                isLoading = isLoadingLoginData,
            )
        }

        // The last spacer has the largest range, two to six times default, so the login block
        // stays clear of the bottom edge. navigationBarEdgeToEdge is applied here, after the
        // content.
        Spacer(
            modifier = Modifier
                .weight(1f)
                .heightIn(
                    min = LocalAppSizes.current.default * 2,
                    max = LocalAppSizes.current.default * 6,
                )
                .navigationBarEdgeToEdge()
        )
    }
}

/**
 * Idle state with the button ready to press.
 */
@Preview
@Composable
fun LoginScreenPreview() = DynamicWalletAppTheme {
    LoginContent(
        isLoadingLoginData = false,
        onNavigateBack = {},
        doLogin = {},
    )
}

/**
 * Same layout with isLoadingLoginData true, showing the button in its loading state.
 */
@Preview
@Composable
fun LoginScreenPreview_Loading() = DynamicWalletAppTheme {
    LoginContent(
        isLoadingLoginData = true,
        onNavigateBack = {},
        doLogin = {},
    )
}

/**
 * Renders the same idle arguments as LoginScreenPreview.
 */
@Preview
@Composable
fun LoginScreenSmallPreview() = DynamicWalletAppTheme {
    LoginContent(
        isLoadingLoginData = false,
        onNavigateBack = {},
        doLogin = {},
    )
}
