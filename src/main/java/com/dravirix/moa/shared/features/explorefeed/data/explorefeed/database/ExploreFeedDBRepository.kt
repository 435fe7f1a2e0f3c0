package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.database

import com.dravirix.moa.network.experienceservice.model.generated.dto.ESV1ExperienceDTO
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto.EFV1ExploreFeedDTO

/**
 * Contract for reading and writing swim-group and swim-lane caches.
 *
 * All methods that may return cached data throw [com.dravirix.moa.core.api.error.DataError.DataMissing]
 * when the requested data is not present.
 */
interface ExploreFeedDBRepository {

    /**
     * Returns all cached swim groups aggregated into a single [EFV1ExploreFeedDTO].
     *
     * Fields other than the swim groups are taken from the first cached page.
     *
     * @throws com.dravirix.moa.core.api.error.DataError.DataMissing if no swim groups are cached.
     */
    suspend fun fetchAllSwimGroups(): EFV1ExploreFeedDTO

    /**
     * Returns the cached experience feed for a specific swim lane page.
     *
     * @param offset Offset of the page to retrieve. Must match the offset used in [upsertSwimLane].
     * @throws com.dravirix.moa.core.api.error.DataError.DataMissing if the entry is absent.
     */
    suspend fun fetchSwimLane(id: String, offset: Int): ESV1ExperienceDTO

    /**
     * Inserts or replaces the cached experience feed for a swim lane page.
     *
     * @param offset Offset that identifies this page.
     */
    suspend fun upsertSwimLane(id: String, offset: Int, experienceResponse: String)

    /**
     * Removes every swim-lane cache entry regardless of id or offset.
     */
    suspend fun deleteSwimLanes()

    /**
     * Inserts or replaces the cached swim-group feed for a paginated page.
     *
     * @param offset Offset that identifies this page.
     */
    suspend fun upsertSwimGroupsWithOffset(id: String, offset: Int, exploreFeedResponse: String)

    /**
     * Returns the cached swim-group feed for a specific pagination page.
     *
     * @param offset Offset of the page to retrieve; must match the offset passed to [upsertSwimGroupsWithOffset].
     * @throws com.dravirix.moa.core.api.error.DataError.DataMissing if the entry is absent.
     */
    suspend fun fetchSwimGroupByIdAndOffset(id: String, offset: Int): EFV1ExploreFeedDTO

    /**
     * Removes all cached swim-group pages.
     */
    suspend fun deleteAllSwimGroups()
}
