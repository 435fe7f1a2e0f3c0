/*
 * Caches explore-feed responses as raw JSON strings in the app database and decodes them back into
 * DTOs on read. Swim-lane and swim-group pages are keyed by an id plus an offset, which is widened
 * to Long for the generated queries. Every read that finds no matching row logs and throws
 * DataError.DataMissing instead of returning null.
 */
package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.database

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.AppDatabase
import com.dravirix.moa.core.api.error.DataError
import com.dravirix.moa.network.experienceservice.model.generated.dto.ESV1ExperienceDTO
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto.EFV1ExploreFeedDTO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * Each method runs its query inside withContext(dispatcher), which defaults to Dispatchers.IO, so
 * blocking database work leaves the caller's thread.
 */
class ExploreFeedDBRepositoryImpl(
    private val appDatabase: AppDatabase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ExploreFeedDBRepository {
    private val logger = Logger.withTag("ExploreFeedDBRepositoryImpl")
    /**
     * Default Json settings: a stored string with keys the DTO does not declare makes
     * decodeFromString throw instead of skipping them.
     */
    private val json = Json

    override suspend fun fetchAllSwimGroups(): EFV1ExploreFeedDTO = withContext(dispatcher) {
        // The order of these rows decides which page supplies the non-swim-group fields and the
        // order of the merged groups.
        val entities = appDatabase.exploreFeedQueries.selectAllSwimGroupData().executeAsList()
        if (entities.isEmpty()) throw DataError.DataMissing

        // Merge the swim groups of all pages into the first page
        val allPages = entities.map { json.decodeFromString<EFV1ExploreFeedDTO>(it) }
        val first = allPages.first()
        // Pages holding groups [A, B] and [C] yield the first page's fields with swimGroups [A, B,
        // C]; duplicates across pages are kept.
        first.copy(swimGroups = allPages.flatMap { it.swimGroups })
    }

    override suspend fun fetchSwimLane(id: String, offset: Int): ESV1ExperienceDTO =
        withContext(dispatcher) {
            val experienceResponse =
                appDatabase.exploreFeedQueries
                    .selectOneSwimLaneData(id, offset.toLong())
                    .executeAsOneOrNull()

            // executeAsOneOrNull gives null when no row matches the id and offset, and throws if
            // more than one row matches.
            if (experienceResponse == null) {
                logger.d("No cached experience response found for swimLaneId: $id offset: $offset")
                throw DataError.DataMissing
            }

            logger.d("Returning cached experience response for swimLaneId: $id offset: $offset")
            json.decodeFromString<ESV1ExperienceDTO>(experienceResponse)
        }

    override suspend fun upsertSwimLane(id: String, offset: Int, experienceResponse: String): Unit =
        withContext(dispatcher) {
            logger.d("Upserting swimLaneData for id: $id, offset: $offset")
            // The string is stored without being parsed, so malformed JSON only fails later, when
            // fetchSwimLane decodes it.
            appDatabase.exploreFeedQueries.upsertSwimLaneData(id, offset.toLong(), experienceResponse)
        }

    override suspend fun deleteSwimLanes(): Unit =
        withContext(dispatcher) {
            logger.d("Deleting all swimLaneData entries")
            appDatabase.exploreFeedQueries.deleteAllSwimLanesData()
        }

    override suspend fun upsertSwimGroupsWithOffset(
        id: String,
        offset: Int,
        exploreFeedResponse: String,
    ): Unit = withContext(dispatcher) {
        logger.d("Upserting swimGroupData with id=$id, offset=$offset")
        // Like swim lanes, the response is stored unparsed; a later fetch with the same id and
        // offset decodes it.
        appDatabase.exploreFeedQueries.upsertSwimGroupDataWithOffset(id, offset.toLong(), exploreFeedResponse)
    }

    override suspend fun fetchSwimGroupByIdAndOffset(id: String, offset: Int): EFV1ExploreFeedDTO =
        withContext(dispatcher) {
            val response =
                appDatabase.exploreFeedQueries
                    .selectSwimGroupDataByIdAndOffset(id, offset.toLong())
                    .executeAsOneOrNull()

            if (response == null) {
                logger.d("No cached swimGroup found for id=$id offset=$offset")
                throw DataError.DataMissing
            }

            logger.d("Returning cached swimGroupData for id=$id offset=$offset")
            json.decodeFromString<EFV1ExploreFeedDTO>(response)
        }

    override suspend fun deleteAllSwimGroups(): Unit =
        withContext(dispatcher) {
            logger.d("Deleting all swimGroupData records (refresh)")
            appDatabase.exploreFeedQueries.deleteAllSwimGroupData()
        }
}
