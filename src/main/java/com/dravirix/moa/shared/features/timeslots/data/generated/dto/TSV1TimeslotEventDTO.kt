/*
 * Holds one timeslot event as decoded by kotlinx.serialization, nesting lists of other timeslot
 * DTOs; only id and name must be present.
 */
package com.dravirix.moa.shared.features.timeslots.data.generated.dto

import kotlinx.serialization.Serializable

/**
 * Every optional property defaults to null, so a missing key and an explicit null both decode to
 * null; each nested DTO type must also be serializable.
 */
@Serializable
data class TSV1TimeslotEventDTO(
    val id: String,
    val name: String,
    val currency: String? = null,
    val timezone: String? = null,
    val importantInfo: String? = null,
    val additionalInfo: String? = null,
    val ticketInfoUrl: String? = null,
    val deliveryInfo: List<TSV1TimeslotDeliveryInfoDTO>? = null,
    val legalText: String? = null,
    val commissionText: String? = null,
    val commissionLink: String? = null,
    val promoterText: String? = null,
    val venueGroupId: String? = null,
    val promotions: List<TSV1TimeslotPromotionDTO>? = null,
    val selectedPromotion: String? = null,
    val promotionToken: String? = null,
    val combodeals: List<TSV1TimeslotComboDealDTO>? = null,
    val flexDayTimeslots: List<TSV1TimeslotDTO>? = null,
    val timeslots: List<TSV1TimeslotDTO>? = null
)
