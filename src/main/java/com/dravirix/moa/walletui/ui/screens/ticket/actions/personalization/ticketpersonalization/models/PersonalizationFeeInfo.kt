package com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.models

import com.dravirix.moa.android.core.connect.formatting.currency.Price

/**
 * Holds information about the fees related to the ticket personalization
 */
data class PersonalizationFeeInfo(
    /**
     * Fee per ticket of the personalization
     */
    val feePerTicket: Price,
    /**
     * Total ticket personalization fee.
     * Eg: For one ticket and a fee of 20€ per ticket the total price will be just 20€,
     * but for 4 tickets, the total fee will be 80€
     */
    val totalPrice: Price,
)
