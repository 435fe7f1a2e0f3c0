/*
 * Nullable result of a cart addition: checkout path and validity end.
 */
package com.dravirix.moa.wallet.api.ticket.models.repersonalization

import kotlin.time.Instant

data class CartAddWebResult(
    val validTo: Instant?,
    val pathToCheckout: String?
)
