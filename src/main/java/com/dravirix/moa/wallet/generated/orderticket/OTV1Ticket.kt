/*
 * Models one ticket of an order as a kotlinx.serialization data class: identity and state fields
 * are required, and seat, event and link details default to null.
 */
package com.dravirix.moa.wallet.generated.orderticket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if any property without a default is missing; the nullable ones may be left out
 * of the input.
 */
@Serializable
data class OTV1Ticket(
    val tdlTicketId: Long,
    val tdlEventId: Long,
    val eventId: Long,
    val eventType: Int,
    val ticketState: OTV1TicketState,
    val ticketType: OTV1TicketType,
    val resalableOnFanSale: Boolean,
    val orderNo: String,
    val resaleState: ResaleState,
    val tdlBarcode: String? = null,
    val eventName: String? = null,
    val eventDate: String? = null,
    val timeslot: OTV1Timeslot? = null,
    val row: String? = null,
    val seat: String? = null,
    val table: String? = null,
    val seatInfo: String? = null,
    val entrance: String? = null,
    val sector: String? = null,
    val area: String? = null,
    val fansaleUrlPathSeat: String? = null,
    val ticketDirectURL: String? = null,
    val eTicketDownloadURL: OTV1ETicketDownloadURL? = null,
    val personalizationData: OTV1PersonalizationData? = null
) {

    /**
     * Each value repeats its SerialName, so the JSON string and value match; a string not listed
     * fails decoding.
     */
    @Serializable
    enum class ResaleState(val value: String) {
        @SerialName("not_in_resale_process")
        NOT_IN_RESALE_PROCESS("not_in_resale_process"),
        @SerialName("on_resale")
        ON_RESALE("on_resale"),
        @SerialName("resold")
        RESOLD("resold"),
    }

    /**
     * An empty companion lets extension functions be declared on OTV1Ticket.Companion.
     */
    companion object
}
