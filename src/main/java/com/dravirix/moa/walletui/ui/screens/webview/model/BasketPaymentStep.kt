/*
 * Maps each basket payment step to its expected page type string.
 */
package com.dravirix.moa.walletui.ui.screens.webview.model

internal enum class BasketPaymentStep(val pageType: String) {
    ORDER_CONFIRMATION(pageType = "receipt"),
}
