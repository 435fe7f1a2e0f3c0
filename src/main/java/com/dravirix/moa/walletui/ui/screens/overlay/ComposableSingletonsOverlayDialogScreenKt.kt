/*
 * Holds one composable lambda, created once with its object, that shows OverlayDialogContent
 * without an overlay, with the overlay-not-found error text, empty callbacks and a false flag.
 */
package com.dravirix.moa.walletui.ui.screens.overlay

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dravirix.moa.wallet.api.error.WalletErrorMessage
import com.dravirix.moa.walletui.i18n.asTranslatable

/**
 * Every use reads this same stored lambda.
 */
internal object ComposableSingletonsOverlayDialogScreenKt {

    // Dialog content in its overlay-not-found error state
    val lambda541975286: @Composable () -> Unit = {
        OverlayDialogContent(
            {},
            null,
            WalletErrorMessage.CRM_OVERLAY_NOT_FOUND.asTranslatable(),
            {},
            false,
            Modifier.fillMaxSize(),
        )
    }
}
