/*
 * Loads one page of a swim lane's experience feed on the injected dispatcher. When connectivity
 * currently reads Disconnected, it reads the page from the local database; otherwise it calls the
 * remote service. A non-null remote result has its raw body upserted under the swim lane id and
 * offset, which is what a later offline call for that page reads back. A null body becomes
 * GeneralError.InvalidResponse, remote failures are logged and passed on, and exceptions thrown
 * inside are caught as failures.
 */
package com.dravirix.moa.shared.features.explorefeed.data.experience

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.domain.network.NetworkRepository
import com.dravirix.moa.network.experienceservice.ExperienceServiceApi
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedExperienceFeedResponse
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.database.ExploreFeedDBRepository
import com.dravirix.moa.shared.features.explorefeed.domain.experience.ExperienceRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ExperienceRepositoryImpl(
    // DB
    private val exploreFeedDBRepository: ExploreFeedDBRepository,
    // API
    private val experienceRemoteApi: ExperienceServiceApi,
    // Network
    private val networkRepository: NetworkRepository,
    // Dispatcher
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ExperienceRepository {

    private val logger = Logger.withTag(ExperienceRepositoryImpl::class.simpleName.orEmpty())

    override suspend fun getItemFeed(
        swimLaneId: String,
        url: String,
        offset: Int,
        limit: Int?,
    ): Result<ExploreFeedExperienceFeedResponse> =
        withContext(dispatcher) {
            // Exceptions thrown by the database or API calls become Result.failure here, while
            // each return@withContext exits with its own Result directly.
            runCatching {
                // Offline: serve the cached swim lane page instead of calling the service
                if (networkRepository.watchConnectivityStatus().value == ConnectivityStatus.Disconnected) {
                    // The page is looked up by swim lane id and offset only, so the limit argument
                    // plays no part offline.
                    val resultDB = exploreFeedDBRepository.fetchSwimLane(
                        id = swimLaneId,
                        offset = offset,
                    )

                    return@withContext Result.success(value = resultDB.toDomainModel())
                }

                val request = experienceRemoteApi.getItemFeed(
                    swimLaneId = swimLaneId,
                    url = url,
                    offset = offset,
                    limit = limit,
                )
                logger.d { "ExploreFeed/ExperienceRepository: getItemFeed requested - $swimLaneId, url: $url, offset: $offset, limit: $limit" }
                request.onSuccess {
                    logger.d { "ExploreFeed/ExperienceRepository: getItemFeed isSuccess" }
                    // A successful call may still carry no body, and that case counts as a
                    // failure, so nothing is written to the cache.
                    if (it == null) {
                        logger.e { "ExploreFeed/ExperienceRepository: ❌ getItemFeed failed, invalidResponse" }
                        return@withContext Result.failure(GeneralError.InvalidResponse)
                    }

                    // The raw body is stored rather than the parsed DTO, so cached pages are
                    // mapped again when read offline.
                    exploreFeedDBRepository.upsertSwimLane(
                        id = swimLaneId,
                        offset = offset,
                        experienceResponse = it.rawBody,
                    )
                }.onFailure {
                    logger.e(it) { "ExploreFeed/ExperienceRepository: ❌ getItemFeed failed" }
                    return@withContext Result.failure(it)
                }

                // This line runs only on a non-null success, because the null and failure branches
                // both return early, so the non-null assertion holds.
                request.getOrNull()!!.dto.toDomainModel()
            }
        }

    private companion object {
        const val LOGGER_PREFIX = "ExploreFeed/ExperienceRepository:"
    }
}
