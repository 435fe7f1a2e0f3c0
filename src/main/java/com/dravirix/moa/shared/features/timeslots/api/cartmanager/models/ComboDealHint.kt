/*
 * Groups the hint items that describe a combo deal.
 */
package com.dravirix.moa.shared.features.timeslots.api.cartmanager.models

data class ComboDealHint(
    val hintItems: List<ComboDealHintParametersItem>,
)
