/*
 * Loads one page of the explore feed as a suspend function object that takes a coroutine scope.
 * When connectivity reads Disconnected, it returns every cached swim group from the local
 * database. Otherwise it needs the remote configuration and device data, requests three items from
 * the API at the given offset, caches a successful raw body by feed id and offset, and maps the
 * API result through domainResultFor. Thrown errors come back as a failed Result.
 */
package com.dravirix.moa.shared.features.explorefeed.data.explorefeed

import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.ExploreFeedResponse

import kotlinx.coroutines.CoroutineScope

/**
 * Holds the offset and repository so the fetch can run later, when the function is invoked.
 */
internal class ExploreFeedRepositoryImplGetExploreFeedClosure2(
    private val offset: Int?,
    private val impl: ExploreFeedRepositoryImpl,
) : suspend (CoroutineScope) -> Result<ExploreFeedResponse> {
    override suspend operator fun invoke(
        scope: CoroutineScope,
    ): Result<ExploreFeedResponse> = runCatching {
        // A null offset means the first page, so null becomes 0 for both the request and the cache
        // key.
        val offsetEffective = offset ?: 0

        // Reads the connectivity value once. Every status except Disconnected takes the network
        // path.
        if (impl.networkRepository.watchConnectivityStatus().value == ConnectivityStatus.Disconnected) {
            impl.logger.d { "ExploreFeed/ExploreFeedRepository: Offline mode: Fetch All Swim Groups from DB" }
            // The offline path ignores the offset and returns all stored groups.
            val dbFeed = impl.exploreFeedDBRepository.fetchAllSwimGroups()
            Result.success(dbFeed.toDomainModel())
        } else {
            val remoteConfig = impl.getRemoteConfigValues()
                ?: run {
                    impl.logger.d { "ExploreFeed/ExploreFeedRepository: ❌ Missing remote configuration" }
                    // The thrown error is caught by runCatching above and returned as a failure.
                    throw GeneralError.MissingConfiguration
                }

            val deviceData = impl.coreDbRepository.getDeviceData()

            val response =
                impl.exploreFeedRemoteApi
                    .getExploreFeed(
                        baseUrl = remoteConfig.baseUrl,
                        system = "moa",
                        realm = remoteConfig.keycloakRealm,
                        affiliate = remoteConfig.affiliate,
                        context = "app_feed",
                        language = impl.sdkConfigRepository.serverLanguage,
                        layoutVersion = "1",
                        limit = 3,
                        offset = offsetEffective,
                        deviceId = deviceData.deviceId,
                        userProfileId = deviceData.upsProfileId,
                        isPersonalized = impl.isPersonalized(),
                    ).also { apiResponse ->
                        // Only successful responses are cached
                        val feedDTO = apiResponse.getOrNull()
                        // A failed response gives null, so nothing is cached, but it still reaches
                        // domainResultFor.
                        feedDTO?.let {
                            val feedId = feedDTO.dto.id
                            impl.logger.d { "ExploreFeed/ExploreFeedRepository: Caching ExploreFeed feedId=$feedId offset=$offsetEffective" }
                            // Each page is stored under its own feed id and offset pair.
                            impl.exploreFeedDBRepository.upsertSwimGroupsWithOffset(
                                feedId,
                                offset = offsetEffective,
                                exploreFeedResponse = feedDTO.rawBody,
                            )
                        }
                    }
            impl.domainResultFor(
                apiResult = response,
                endpoint = "getExploreFeed(offset=${offsetEffective})",
            )
        }
    }.getOrElse { Result.failure(it) }
}
