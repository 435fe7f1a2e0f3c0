/*
 * Holds the nullable text, colours and auxiliary lists that describe how one ticket is printed,
 * from seat location to titles and event time.
 */
package com.dravirix.moa.wallet.api.ticket.models

/**
 * Only the last five fields are mutable, and the final two default to null, so they may be
 * omitted.
 */
data class TicketPrintData(
    val entrance: String?,
    val area: String?,
    val row: String?,
    val seat: String?,
    val seatInfo: String?,
    val sector: String?,
    val table: String?,
    val stand: String?,
    val access: String?,
    val printTitle: String?,
    val additionalTitle1: String?,
    val additionalTitle2: String?,
    val eventDateTime: String?,
    val colors: TicketPrintColors?,
    val auxiliary: List<TicketPrintAuxiliaryData>?,
    val expandableAuxiliary: List<TicketPrintAuxiliaryData>?,
    var barcode: String?,
    var admissionInfo: String?,
    var admissionTimePeriod: String?,
    var personalizationData: String? = null,
    var additionalSeatInfo: String? = null
)
