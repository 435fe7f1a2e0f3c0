/*
 * Holds two composable lambdas as single shared values, so each is built once and reused.
 */
package com.dravirix.moa.android.features.onboarding.login

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors

/**
 * Renders a snackbar for the given data, in the theme's danger container and content colours.
 */
@Suppress("ObjectPropertyName")
object `ComposableSingletons$LoginScreenKt` {

    @Suppress("TopLevelPropertyNaming")
    internal val `lambda$1551578102`: @Composable (SnackbarData) -> Unit =
        { data ->
            Snackbar(
                snackbarData = data,
                containerColor = LocalColors.current.container.background.danger,
                contentColor = LocalColors.current.content.danger
            )
        }

    /**
     * Shows the login content with a default LoginUiState, the carousel items, a remembered
     * SnackbarHostState, no skip dialog and callbacks that do nothing, so it draws the screen
     * without any real login behaviour.
     */
    @Suppress("TopLevelPropertyNaming")
    internal val `lambda$-2045662340`: @Composable () -> Unit =
        {
            LoginContent(
                uiState = LoginUiState(),
                carouselItems = loginCarouselItems(),
                snackbarHostState = remember { SnackbarHostState() },
                onManualSwipeDetected = {},
                onLoginClick = {},
                showSkipLoginDialog = false,
                onDismissSkipLoginDialog = {},
                onConfirmSkipLogin = {},
                onLoginFromSkipLoginDialogClick = {}
            )
        }
}
