/*
 * Holds a pass ticket's printable details (seat location, barcodes, colours, titles and admission
 * text) as a kotlinx-serializable value in which every field is optional.
 */
package com.dravirix.moa.wallet.generated.pass

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so decoding still succeeds when any key is missing from the
 * input, and auxiliary holds a nested list of auxiliary ticket DTOs.
 */
@Serializable
public data class PSTicketPrintDataDTO(
    val row: String? = null,
    val area: String? = null,
    val seat: String? = null,
    val stand: String? = null,
    val table: String? = null,
    val access: String? = null,
    val sector: String? = null,
    val barCode: String? = null,
    val entrance: String? = null,
    val seatInfo: String? = null,
    val auxiliary: List<PSAuxiliaryTicketDataDTO>? = null,
    val printTitle: String? = null,
    val orderBarCode: String? = null,
    val primaryColor: String? = null,
    val admissionInfo: String? = null,
    val eventDateTime: String? = null,
    val secondaryColor: String? = null,
    val backgroundColor: String? = null,
    val additionalTitle1: String? = null,
    val additionalTitle2: String? = null,
    val admissionTimePeriod: String? = null,
    val personalizationData: String? = null
)
