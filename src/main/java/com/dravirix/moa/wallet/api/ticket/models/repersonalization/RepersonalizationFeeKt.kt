@file:JvmName("RepersonalizationFeeKt")

package com.dravirix.moa.wallet.api.ticket.models.repersonalization

/**
 * Calculates the total repersonalization fee for a given ticket amount.
 *
 * @param ticketAmount The number of tickets to be processed.
 * @return The total price as a Double, or `null` if the fee is not defined.
 */
fun RepersonalizationFee.calculateTotalPrice(ticketAmount: Int): Double? {
    // The major-unit fee is scaled down by 1000 and then applied per ticket.
    return this.feeMajorUnits?.div(1000)?.times(ticketAmount)
}
