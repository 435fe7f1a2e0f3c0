/*
 * Campaign target variant holding a url; kotlinx.serialization writes and reads it under the
 * serial name "moa-deep-link".
 */
package com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("moa-deep-link")
data class ESV1CampaignTargetDeepLinkDTO(
    val url: String
) : ESV1CampaignTargetDTO
