/*
 * Carries one timeslot ticket reduction, decoded from or encoded to serialized form by
 * kotlinx.serialization.
 */
package com.dravirix.moa.shared.features.timeslots.data.generated.dto

import kotlinx.serialization.Serializable

/**
 * Missing price, crossedOutPrice or marketingLabels decode as null, while every other field must
 * be present in the input.
 */
@Serializable
data class TSV1TimeslotReductionDTO(
    val id: String,
    val name: String,
    val defaultReduction: Boolean,
    val minTickets: Int,
    val maxTickets: Int,
    val groupBy: Int,
    val price: Long? = null,
    val crossedOutPrice: Long? = null,
    val marketingLabels: List<TSV1TimeslotMarketingLabelDTO>? = null,
)
