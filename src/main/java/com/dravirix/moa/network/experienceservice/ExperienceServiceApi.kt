/*
 * Declares two suspending fetches of an experience response: one keyed by swim lane and URL, one
 * by evitaBox. Each is paged by offset and an optional limit.
 */
package com.dravirix.moa.network.experienceservice

import com.dravirix.moa.network.experienceservice.model.generated.dto.ESV1ExperienceResponseDTO

interface ExperienceServiceApi {
    suspend fun getItemFeed(
        swimLaneId: String,
        url: String,
        offset: Int,
        limit: Int?,
        onAttempt: (Int) -> Unit = {},
    ): Result<ESV1ExperienceResponseDTO>

    suspend fun getRecommendationsEvita(
        evitaBox: String,
        offset: Int,
        limit: Int?,
        onAttempt: (Int) -> Unit = {},
    ): Result<ESV1ExperienceResponseDTO>
}
