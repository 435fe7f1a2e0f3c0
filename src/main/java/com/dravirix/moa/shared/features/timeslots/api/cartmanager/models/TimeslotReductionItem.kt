/*
 * Immutable value for one reduction in a timeslot cart; prices, labels and the combo hint may be
 * null, and adding and subtracting are allowed separately.
 */
package com.dravirix.moa.shared.features.timeslots.api.cartmanager.models

import com.dravirix.moa.shared.features.timeslots.api.models.TimeslotMarketingLabel

data class TimeslotReductionItem(
    val reductionId: String,
    val name: String,
    val crossedOutPrice: Double?,
    val marketingLabels: List<TimeslotMarketingLabel>?,
    val addAllowed: Boolean,
    val subtractAllowed: Boolean,
    val totalAmountOfTickets: Int,
    val price: Double?,
    val isAvailable: Boolean,
    val comboDealHint: ComboDealHint?,
)
