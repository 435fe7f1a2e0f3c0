/*
 * Campaign target for a promo page, holding its extra query parameters as one string.
 */
package com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("moa-promo-page")
data class ESV1CampaignTargetPromoDTO(
    @SerialName("additionalQueryParams")
    val additionalQueryParameters: String,
) : ESV1CampaignTargetDTO
