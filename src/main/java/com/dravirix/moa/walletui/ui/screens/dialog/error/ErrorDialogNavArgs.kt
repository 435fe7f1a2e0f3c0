/*
 * Holds the translatable error that the error dialog screen is opened with.
 */
package com.dravirix.moa.walletui.ui.screens.dialog.error

import com.dravirix.moa.walletui.i18n.WalletTranslatable

data class ErrorDialogNavArgs(
    val errorWalletTranslatable: WalletTranslatable,
)
