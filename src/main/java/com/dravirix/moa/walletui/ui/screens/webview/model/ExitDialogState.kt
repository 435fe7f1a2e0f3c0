/*
 * Holds the translatable description text for an exit dialog.
 */
package com.dravirix.moa.walletui.ui.screens.webview.model

import com.dravirix.moa.walletui.i18n.WalletTranslatable

data class ExitDialogState(val description: WalletTranslatable)
