/*
 * Shows a branded splash screen drawn in Compose after the system splash is turned off, then moves
 * the app to its content when the screen's own view model emits a navigation event.
 * FakeSplashScreen wires two view models: its own, whose uiState drives the spinner and the
 * navigation event, and an activity-scoped WalletAppViewModel that tracks the startup sequence. On
 * first composition it starts its own view model and disables the system splash. When the event
 * arrives, it records the dismissed step and navigates, dropping the start route from the back
 * stack.
 */
package com.dravirix.moa.walletui.ui.screens.startup.fakesplash

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dravirix.moa.walletui.R
import com.dravirix.moa.walletui.ui.common.statusbar.AdaptStatusBarTextColor
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.MicoColors
import com.dravirix.moa.walletui.ui.utils.Log
import com.dravirix.moa.walletui.wallet.AppStartSequenceStep
import com.dravirix.moa.walletui.wallet.WalletAppViewModel
import com.ramcosta.composedestinations.generated.NavGraphs
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import de.palm.composestateevents.NavigationEventEffect
import org.koin.compose.viewmodel.koinViewModel

/**
 * Tag for this file's Log.d calls.
 */
private const val TAG = "FakeSplashScreen"

/**
 * The wallet view model is scoped to the hosting activity, so this screen shares the same instance
 * with other screens of that activity rather than getting its own.
 */
@Composable
fun FakeSplashScreen(
    navigator: DestinationsNavigator,
    viewModel: FakeSplashScreenViewModel = koinViewModel(),
    walletAppViewModel: WalletAppViewModel = koinViewModel(viewModelStoreOwner = LocalActivity.current as ComponentActivity)
) {

    // Collection pauses while the lifecycle is below STARTED, and each new state recomposes the
    // screen.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, so this runs once each time the screen enters composition, not on
    // recomposition. The view model is started before the system splash is disabled.
    LaunchedEffect(Unit) {
        viewModel.init()
        walletAppViewModel.disableSystemSplash()
        Log.d(TAG, "----> FakeSplashScreen initialized")
    }

    // vvv---- Navigation Events ----vvv

    NavigationEventEffect(
        event = state.onNavigateToContent,
        onConsumed = viewModel::onNavigateToContentConsumed
    ) { direction ->
        Log.d(TAG, "----> NavigationEventEffect (showFakeDismissed), direction.route: " + direction.route)

        // The startup step is recorded before navigating, so the shared view model already reports
        // the splash as dismissed when the next screen is shown.
        walletAppViewModel.setStartupStep(AppStartSequenceStep.SHOW_FAKE_DISMISSED)

        // popUpTo with inclusive removes everything up to and including the graph's start route,
        // so pressing back from the content does not return to this splash.
        navigator.navigate(direction) {
            popUpTo(NavGraphs.root.startRoute) { inclusive = true }
        }
    }


    // ^^^---- Navigation Events ----^^^

    AdaptStatusBarTextColor(currentStatusBarColor = LocalAppColorScheme.current.accent)

    // The content fills this surface and paints its own gradient over this solid colour.
    Surface(
        color = Color(0xFF007890),
    ) {

        // An infinite end x makes Compose stretch the gradient to the drawn width, so it runs left
        // to right across the full screen. systemBarsPadding comes after background, so the
        // gradient reaches under the system bars while only the content is inset.
        FakeSplashScreenContent(
            isLoading = state.isLoading,
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(MicoColors.mc_Colors_Accent_700_interaction, MicoColors.linear_gradient_right),
                        start = Offset(0f, 0f),
                        end = Offset(Float.POSITIVE_INFINITY, 0f)
                    )
                )
                .systemBarsPadding(),
        )
    }

}

/**
 * Stateless layout, so previews can render it with a fixed loading flag.
 */
@Composable
internal fun FakeSplashScreenContent(
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    // The logo and the text box each take weight 1f. They split the height left over after the
    // spacer and spinner equally, so showing the spinner shrinks both halves.
    Column(
        modifier = modifier.padding(LocalAppSizes.current.xl),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Image(
            painter = painterResource(id = R.drawable.doubleembleme_logo),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().weight(1f)
        )

        DynamicVerticalSpacer()

        // Top alignment keeps the text directly under the spacer instead of centred in its half.
        Box(
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            WalletText(
                text = stringResource(id = R.string.olympic_splash_screen_text),
                modifier = Modifier.fillMaxWidth(),
                color = LocalAppColorScheme.current.foreground,
                style = LocalAppTypography.current.h1,
                textAlign = TextAlign.Center
            )
        }

        // Inside a Column this animates the spinner in and out vertically, so the halves above
        // resize smoothly.
        AnimatedVisibility(
            visible = isLoading,
            modifier = Modifier.fillMaxWidth()
        ) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = LocalAppColorScheme.current.foreground,
            )
        }

    }
}

/**
 * Gap between logo and text whose height is kept between the theme's default size and
 * logoScreenVSpacing.
 */
@Composable
internal fun DynamicVerticalSpacer() {

    val defaultHeight = LocalAppSizes.current.default
    val maxHeight = LocalAppSizes.current.logoScreenVSpacing

    Spacer(Modifier.heightIn(min = defaultHeight, max = maxHeight))
}

/**
 * Renders the idle layout in both light and dark themes.
 */
@PreviewLightDark
@Composable
fun Preview_FakeSplashScreenContent() {
    DynamicWalletAppTheme {
        FakeSplashScreenContent(
            isLoading = false,
        )
    }
}

@PreviewLightDark
@Composable
fun Preview_FakeSplashScreenContent_Loading() {
    DynamicWalletAppTheme {
        FakeSplashScreenContent(
            isLoading = true,
        )
    }
}

/**
 * A short screen shows how the weighted halves and the spacer's minimum behave when space is
 * tight.
 */
@Preview(
    widthDp = 360,
    heightDp = 520
)
@Composable
fun Preview_FakeSplashScreenContent_LoadingSmallScreen() {
    DynamicWalletAppTheme {
        FakeSplashScreenContent(
            isLoading = true,
        )
    }
}
