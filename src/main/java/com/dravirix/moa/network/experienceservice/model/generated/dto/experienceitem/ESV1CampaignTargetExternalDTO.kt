/*
 * Campaign target variant holding an external url, identified in serialized form by the serial
 * name "external".
 */
package com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("external")
data class ESV1CampaignTargetExternalDTO(
    val url: String
) : ESV1CampaignTargetDTO
