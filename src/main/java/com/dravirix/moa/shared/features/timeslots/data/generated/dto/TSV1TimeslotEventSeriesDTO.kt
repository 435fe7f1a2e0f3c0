/*
 * Decodes an event series from the timeslot service. Every optional field defaults to null, so a
 * response that omits it still decodes. The nested lists also stay null when absent, and are never
 * empty lists by default.
 */
package com.dravirix.moa.shared.features.timeslots.data.generated.dto

import kotlinx.serialization.Serializable

/**
 * An event series with its venue and its events. Only id and name are required.
 */
@Serializable
data class TSV1TimeslotEventSeriesDTO(
    val id: String,
    val name: String,
    val image: String? = null,
    val timezone: String? = null,
    val feeHint: TSV1TimeslotFeeHintDTO? = null,
    val pricePolicyText: String? = null,
    val firstDate: String? = null,
    val lastDate: String? = null,
    val venue: TSV1TimeslotVenueDTO? = null,
    val marketingLabels: List<TSV1TimeslotMarketingLabelDTO>? = null,
    val events: List<TSV1TimeslotSeriesEventDTO>? = null,
    val containsNonTimeslotEvents: Boolean? = null,
)

/**
 * Has no SerialName entries, so JSON is matched by constant name, which equals each value here.
 */
@Serializable
enum class TSV1TimeslotFeeHintDTO(val value: String) {
    WITHOUT("WITHOUT"),
    COMMISSION("COMMISSION"),
    PRICE_HINT("PRICE_HINT"),
}
