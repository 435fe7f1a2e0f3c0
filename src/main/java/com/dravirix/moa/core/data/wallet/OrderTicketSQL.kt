package com.dravirix.moa.core.data.wallet

/**
 * Order ticket row with its details and download URLs
 */
data class OrderTicketSQL(
    val o_tdlTicketId: String,
    val o_orderNo: String,
    val o_tdlEventId: String,
    val o_ticketState: String,
    val o_ticketType: String,
    val o_resalableOnFanSale: Long,
    val o_resaleState: String,
    val o_fansaleUrlPathSeat: String?,
    val o_ticketDirectURL: String?,
    val o_timeslotStart: String?,
    val o_timeslotEnd: String?,
    val o_barcodeURL: String?,
    val o_htmlURL: String?,
    val o_walletURL: String?,
    val o_googleURL: String?,
    val o_personalizationData: String?,
    val o_printData: String?,
)
