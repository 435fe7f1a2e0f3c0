/*
 * Maps explore feed API results to domain results and gathers the inputs a feed request needs: the
 * caller's tracking consent and the explore feed config. getExploreFeed runs all its work on the
 * injected dispatcher, which defaults to Dispatchers.IO. It hands that work to
 * ExploreFeedRepositoryImplGetExploreFeedClosure2, along with the offset and this repository.
 * domainResultFor converts an API Result into a domain Result and logs each outcome under one
 * shared prefix.
 */
package com.dravirix.moa.shared.features.explorefeed.data.explorefeed

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.api.analytics.TrackingConsentOption
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.data.common.persistence.db.CoreDBRepository
import com.dravirix.moa.core.domain.config.RemoteConfigRepository
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.core.domain.network.NetworkRepository
import com.dravirix.moa.core.domain.permission.PermissionRepository
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.ExploreFeedResponse
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.database.ExploreFeedDBRepository
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.misc.ExploreFeedRemoteConfigValues
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.misc.getExploreFeedConfig
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto.EFV1ExploreFeedResponseDTO
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.network.ExploreFeedRemoteApi
import com.dravirix.moa.shared.features.explorefeed.domain.explorefeed.ExploreFeedRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ExploreFeedRepositoryImpl(
    internal val exploreFeedDBRepository: ExploreFeedDBRepository,
    internal val exploreFeedRemoteApi: ExploreFeedRemoteApi,
    internal val sdkConfigRepository: SDKConfigRepository,
    internal val coreDbRepository: CoreDBRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val permissionRepository: PermissionRepository,
    internal val networkRepository: NetworkRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ExploreFeedRepository {
    internal val logger = Logger.withTag(ExploreFeedRepositoryImpl::class.simpleName.orEmpty())

    /**
     * The offset is passed to the closure exactly as given, null included, and the closure's
     * Result is returned unchanged.
     */
    override suspend fun getExploreFeed(
        offset: Int?
    ): Result<ExploreFeedResponse> = withContext(dispatcher, ExploreFeedRepositoryImplGetExploreFeedClosure2(offset, this))

    /**
     * There are three outcomes: success with a value is mapped to the domain model, success
     * without a value becomes InvalidResponse, and a failure keeps its own exception.
     */
    internal fun domainResultFor(
        apiResult: Result<EFV1ExploreFeedResponseDTO>,
        endpoint: String
    ): Result<ExploreFeedResponse> {
        logger.d { "$LOGGER_PREFIX $endpoint requested" }
        if (apiResult.isSuccess) {
            logger.d { "$LOGGER_PREFIX $endpoint isSuccess" }
            val dto = apiResult.getOrNull()
            if (dto != null) {
                // The domain model is built from the inner dto field, not from the outer DTO.
                return Result.success(dto.dto.toDomainModel())
            }
            logger.e { "$LOGGER_PREFIX \u274c $endpoint failed, invalidResponse" }
            return Result.failure(GeneralError.InvalidResponse)
        }
        // If a failed Result carries no exception, GeneralError.Unknown is used, so the returned
        // failure always holds an error.
        val error = apiResult.exceptionOrNull() ?: GeneralError.Unknown()
        logger.e(error) { "$LOGGER_PREFIX \u274c $endpoint failed" }
        return Result.failure(error)
    }

    /**
     * Only the FUNCTIONAL consent makes the feed personalized; other permitted consents have no
     * effect here.
     */
    internal suspend fun isPersonalized(): Boolean =
        permissionRepository.getPermittedTrackingConsents().contains(TrackingConsentOption.FUNCTIONAL)

    // Uses the locally stored config; if it holds no explore feed values, fetches the remote config and reads again.
    internal suspend fun getRemoteConfigValues(): ExploreFeedRemoteConfigValues? {
        val sql = coreDbRepository.loadLocalConfigSQL()
        val values = sql?.getExploreFeedConfig()
        if (values != null) {
            return values
        }
        // After the fetch the config is read again, and that read can still yield null, so callers
        // must handle a missing config.
        remoteConfigRepository.fetchAndStoreRemoteConfig()
        return coreDbRepository.loadLocalConfigSQL()?.getExploreFeedConfig()
    }

    private companion object {
        const val CONTEXT = "app_feed"
        const val SYSTEM = "moa"
        const val LAYOUT_VERSION = "1"
        const val INITIAL_REQUEST_RESULT_LIMIT = 3
        /**
         * Prefixes every log line written by domainResultFor.
         */
        const val LOGGER_PREFIX = "ExploreFeed/ExploreFeedRepository:"
    }
}
