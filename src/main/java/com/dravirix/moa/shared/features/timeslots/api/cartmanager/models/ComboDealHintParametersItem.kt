/*
 * Pairs a source amount and name with a target amount and name.
 */
package com.dravirix.moa.shared.features.timeslots.api.cartmanager.models

data class ComboDealHintParametersItem(
    val sourceAmount: Int,
    val sourceName: String,
    val targetAmount: Int,
    val targetName: String,
)
