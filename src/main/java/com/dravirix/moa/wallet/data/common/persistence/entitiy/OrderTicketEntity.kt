/*
 * Holds one ticket's order data, namely IDs, state, type, resale fields, optional timeslot and URL
 * links, personalization and print data.
 */
package com.dravirix.moa.wallet.data.common.persistence.entitiy

data class OrderTicketEntity(
    val tdlTicketId: String,
    val orderNo: String,
    val tdlEventId: String,
    val ticketState: String,
    val ticketType: String,
    val resalableOnFanSale: Boolean,
    val resaleStatus: String?,
    val fanSaleUrlPathSeat: String?,
    val ticketDirectUrl: String? = null,
    val timeslotStartDate: String?,
    val timeslotEndDate: String?,
    var barcodeURL: String?,
    val htmlURL: String?,
    val walletURL: String?,
    val googleURL: String?,
    val personalizationData: PersonalizationEntity?,
    val printData: PrintDataEntity?,
    val passId: String?,
    val blockedPass: String?,
)
