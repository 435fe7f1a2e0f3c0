/*
 * Pairs an optional fee disclosure hint with optional price policy text.
 */
package com.dravirix.moa.shared.features.timeslots.api.models.eventseries.feeinfo

data class FeeInfo(
    val feeHint: FeeHint?,
    val pricePolicyText: String?,
)
