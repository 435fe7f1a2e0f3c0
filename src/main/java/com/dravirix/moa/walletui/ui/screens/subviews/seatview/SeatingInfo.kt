/*
 * Copies the nine seating fields of a TicketPrintData into an immutable value, and falls back to
 * an all-null instance when no print data is given.
 */
package com.dravirix.moa.walletui.ui.screens.subviews.seatview

import com.dravirix.moa.wallet.api.ticket.models.TicketPrintData

/**
 * Seating information for a ticket (from ticket print data).
 */
data class SeatingInfo(
    val entrance: String?,
    val sector: String?,
    val area: String?,
    val row: String?,
    val seat: String?,
    val table: String?,
    val seatInfo: String?,
    val stand: String?,
    val access: String?
) {
    companion object {
        fun default() = SeatingInfo(null, null, null, null, null, null, null, null, null)

        /**
         * A null printData yields default(), so callers always get a non-null SeatingInfo; each
         * field is copied as is and stays null wherever the print data has none.
         */
        fun fromPrintData(printData: TicketPrintData?): SeatingInfo {
            return printData?.let {
                SeatingInfo(
                    entrance = it.entrance,
                    sector = it.sector,
                    area = it.area,
                    row = it.row,
                    seat = it.seat,
                    table = it.table,
                    seatInfo = it.seatInfo,
                    stand = it.stand,
                    access = it.access
                )
            } ?: default()
        }
    }
}
