package com.dravirix.moa.network.experienceservice.model.generated.dto

/**
 * The decoded page together with the raw response body (cached for offline use).
 */
data class ESV1ExperienceResponseDTO(
    val dto: ESV1ExperienceDTO,
    val rawBody: String,
)
