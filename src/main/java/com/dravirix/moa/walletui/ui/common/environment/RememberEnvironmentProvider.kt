package com.dravirix.moa.walletui.ui.common.environment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalInspectionMode
import com.dravirix.moa.walletui.domain.WalletUIConfigProvider
import org.koin.compose.koinInject

/**
 * Provides the WalletUIConfigProvider instance, handling both preview mode and production usage.
 * In preview mode, returns a minimal configuration for Compose Previews.
 * Otherwise, retrieves the provider from Koin dependency injection.
 *
 * @param isPreviewMode Whether we're currently in Compose Preview mode
 * @return Configured instance of WalletUIConfigProvider
 */
@Composable
fun rememberEnvironmentProvider(isPreviewMode: Boolean = LocalInspectionMode.current): WalletUIConfigProvider {
    // Defaulting to LocalInspectionMode lets previews render without a Koin container, where
    // koinInject would fail to resolve.
    return if (isPreviewMode) {
        // remember keeps one preview object across recompositions instead of creating a new
        // provider each time.
        remember {
            object : WalletUIConfigProvider {
                /**
                 * Previews always see PRODUCTION, so environment-dependent UI previews show
                 * production behaviour.
                 */
                override val environment: Environment = Environment.PRODUCTION
            }
        }
    } else {
        koinInject<WalletUIConfigProvider>()
    }
}
