/*
 * Nullable repersonalization fee in minor and major units, plus its currency.
 */
package com.dravirix.moa.wallet.api.ticket.models.repersonalization

data class RepersonalizationFee(
    val feeMinorUnits: Double?,
    val feeMajorUnits: Double?,
    val currency: String?
)
