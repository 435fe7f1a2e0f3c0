/*
 * Declares the sealed base type for campaign targets.
 */
package com.dravirix.moa.network.experienceservice.model.generated.dto.experienceitem

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * In JSON, the field named type selects which sealed subtype is decoded.
 */
@Serializable
@JsonClassDiscriminator("type")
sealed interface ESV1CampaignTargetDTO
