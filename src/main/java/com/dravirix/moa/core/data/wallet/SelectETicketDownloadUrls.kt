/*
 * Holds four nullable e-ticket download URLs, each of which may be absent.
 */
package com.dravirix.moa.core.data.wallet

data class SelectETicketDownloadUrls(
    val o_barcodeURL: String?,
    val o_htmlURL: String?,
    val o_walletURL: String?,
    val o_googleURL: String?,
)
