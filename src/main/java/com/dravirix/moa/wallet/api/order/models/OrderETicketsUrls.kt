/*
 * Three mutable, nullable ticket download URLs; each defaults to null.
 */
package com.dravirix.moa.wallet.api.order.models

data class OrderETicketsUrls(
    var walletUrl: String? = null,
    var htmlUrl: String? = null,
    var barcodeUrl: String? = null
)
