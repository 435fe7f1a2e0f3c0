package com.dravirix.moa.walletui.ui.screens.ticketreceive

import com.dravirix.moa.core.api.error.SDKErrorMessage
import com.dravirix.moa.walletui.i18n.WalletTextRes

/**
 * Data class for distributing the description texts.
 */
data class TicketReceiveDescriptionData(
    val headline: WalletTextRes? = null,
    val description: WalletTextRes? = null,
    val errorTextRes: SDKErrorMessage? = null,
    val cancelButton: WalletTextRes? = null,
    val actionButton: WalletTextRes? = null,
)
