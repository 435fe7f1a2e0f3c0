package com.dravirix.moa.walletui.ui.screens.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal object ComposableSingletons {
    /**
     * Each lambda renders LoginContent with no-op callbacks, so results and cancels do nothing;
     * remember keeps the same callback instances across recompositions.
     */
    internal val lambda1: @Composable () -> Unit = {
        LoginContent(
            onResult = remember { { _: Boolean -> } },
            onCancel = remember { { } },
            isBiometricAvailable = false,
        )
    }

    /**
     * Same as lambda1 but with biometric login offered.
     */
    internal val lambda2: @Composable () -> Unit = {
        LoginContent(
            onResult = remember { { _: Boolean -> } },
            onCancel = remember { { } },
            isBiometricAvailable = true,
        )
    }

    internal val lambda3: @Composable () -> Unit = {
        LoginContent(
            onResult = remember { { _: Boolean -> } },
            onCancel = remember { { } },
            isBiometricAvailable = false,
        )
    }
}
