/*
 * Serializable set of four optional e-ticket URLs; any field missing from the input decodes as
 * null.
 */
package com.dravirix.moa.wallet.generated.orderticket

import kotlinx.serialization.Serializable

@Serializable
data class OTV1ETicketDownloadURL(
    val barcodeURL: String? = null,
    val htmlURL: String? = null,
    val walletURL: String? = null,
    val googleURL: String? = null
)
