/*
 * Models a campaign experience item for kotlinx.serialization. It uses the serial name CAMPAIGN,
 * so it can be decoded as one subtype of ESV1ExperienceItemDTO.
 */
package com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem

import com.dravirix.moa.network.experienceservice.model.generated.dto.ESV1ArtworkDTO
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON that lacks target or type fails to decode, because target has no default and type is marked
 * required; absent optional fields become null.
 */
@Serializable
@SerialName("CAMPAIGN")
data class ESV1CampaignItemDTO(
    // Always encoded, and must be present when decoding despite the default.
    @Required
    override val type: String = ESV1ItemTypeDTO.CAMPAIGN.type,
    val heading: String? = null,
    val subheading: String? = null,
    val target: ESV1CampaignTargetDTO,
    val labels: List<String>? = null,
    val artwork: ESV1ArtworkDTO? = null
) : ESV1ExperienceItemDTO()
