/*
 * Immutable value that links a source id and a target id with paired integer amounts.
 */
package com.dravirix.moa.shared.features.timeslots.api.models.event

data class TimeslotComboDeal(
    val id: String,
    val sourceId: String,
    val targetId: String,
    val sourceAmount: Int,
    val targetAmount: Int,
)
