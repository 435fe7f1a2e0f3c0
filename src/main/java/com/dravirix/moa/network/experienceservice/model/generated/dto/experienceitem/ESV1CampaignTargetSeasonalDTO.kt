/*
 * Campaign target for a seasonal campaign, identified only by its id string.
 */
package com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoded as the interface, the class serial name selects this subtype.
 */
@Serializable
@SerialName("moa-seasonal-campaign")
data class ESV1CampaignTargetSeasonalDTO(
    @SerialName("id")
    val id: String,
) : ESV1CampaignTargetDTO
