/*
 * Campaign target variant that points to a news page by id, using the serial name "page-news".
 */
package com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If id is omitted, a fresh random UUID string is generated for each instance, so two such
 * instances get different ids.
 */
@OptIn(ExperimentalUuidApi::class)
@Serializable
@SerialName("page-news")
data class ESV1CampaignTargetNewsPageDTO(
    val id: String = Uuid.random().toString()
) : ESV1CampaignTargetDTO
