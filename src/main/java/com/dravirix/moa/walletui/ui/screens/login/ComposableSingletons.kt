package com.dravirix.moa.walletui.ui.screens.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal object ComposableSingletons {
    /**
     * Each lambda renders LoginContent with no-op callbacks, so closing and logging in do nothing;
     * remember keeps the same callback instances across recompositions.
     */
    internal val lambda1: @Composable () -> Unit = {
        LoginContent(
            onNavigateBack = remember { { _: Boolean -> } },
            doLogin = remember { { } },
            isLoadingLoginData = false,
        )
    }

    /**
     * Same as lambda1 but with the login data loading, so the button shows its spinner.
     */
    internal val lambda2: @Composable () -> Unit = {
        LoginContent(
            onNavigateBack = remember { { _: Boolean -> } },
            doLogin = remember { { } },
            isLoadingLoginData = true,
        )
    }

    internal val lambda3: @Composable () -> Unit = {
        LoginContent(
            onNavigateBack = remember { { _: Boolean -> } },
            doLogin = remember { { } },
            isLoadingLoginData = false,
        )
    }
}
