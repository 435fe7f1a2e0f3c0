package com.dravirix.moa.walletui.ui.screens.overview.menu.debug

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.theme.WalletColors
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

/**
 * Shared composable lambdas of the debug dialog: the button contents and the preview content.
 */
@Suppress("ktlint:standard:class-naming")
internal object `ComposableSingletons$DebugDialogKt` {
    // Content of the "Refresh" button.
    internal val `lambda$300261133`: @Composable RowScope.() -> Unit = {
        WalletText(
            text = "Refresh",
            color = WalletColors.black,
            style = LocalAppTypography.current.bodyMedium,
        )
    }

    // Content of the "Delete Events" button.
    internal val `lambda$-2037093578`: @Composable RowScope.() -> Unit = {
        WalletText(
            text = "Delete Events",
            color = LocalAppColorScheme.current.foreground,
            style = LocalAppTypography.current.bodyMedium,
        )
    }

    // Preview content: the dialog for a logged-in user with no-op callbacks.
    internal val `lambda$793947736`: @Composable () -> Unit = {
        DebugDialog(
            onRefreshTicket = {},
            onDeleteEvents = {},
            onDismissRequest = {},
            loginState = LoginState(true, false),
            customerInfo = null,
        )
    }
}
