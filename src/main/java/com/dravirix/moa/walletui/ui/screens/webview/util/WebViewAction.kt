/*
 * Lists the kinds of web view session a screen can open. Each constant says whether closing asks
 * for confirmation and, if it does, which translatable warning text explains the exit.
 */
package com.dravirix.moa.walletui.ui.screens.webview.util

import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.i18n.WalletTranslatable
import com.dravirix.moa.walletui.i18n.asTranslatable

enum class WebViewAction(
    val showCloseConfirmation: Boolean = false,
    val exitDescription: WalletTranslatable? = null,
) {
    PAYOUT(
        showCloseConfirmation = true,
        exitDescription = WalletTextRes.wallet_alert_warning_payout_description.asTranslatable(),
    ),

    REPERSONALIZATION(
        showCloseConfirmation = true,
        exitDescription = WalletTextRes.wallet_alert_warning_repersonalization_description.asTranslatable(),
    ),

    /**
     * The remaining constants keep the defaults: closing needs no confirmation and the exit
     * description is null.
     */
    CUSTOMER_DATA(),

    WEB_PAGE(),

    NONE(),
}
