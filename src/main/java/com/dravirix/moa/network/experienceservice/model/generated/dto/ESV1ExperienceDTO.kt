package com.dravirix.moa.network.experienceservice.model.generated.dto

import com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem.ESV1ExperienceFeedMetadataDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem.ESV1ExperienceItemDTO
import kotlinx.serialization.Serializable

/**
 * One page of an item feed of the experience service; a null nextOffset means no further page.
 */
@Serializable
data class ESV1ExperienceDTO(
    val items: List<ESV1ExperienceItemDTO> = emptyList(),
    val nextOffset: Int? = null,
    val traceId: String? = null,
    val metadata: ESV1ExperienceFeedMetadataDTO? = null,
)
