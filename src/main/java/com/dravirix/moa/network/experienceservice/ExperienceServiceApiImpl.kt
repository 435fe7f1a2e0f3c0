/*
 * Fetches paged experience-service responses, either from a URL the caller passes in or from an
 * Evita recommendations URL built here. getRecommendationsEvita reads the remote config,
 * refetching it once if it is incomplete. It then reads the language and looks up the device and
 * profile ids, encodes them into a query string and hands the URL to the shared fetch path. That
 * path runs on the injected dispatcher and passes any failure through mapException. withRetries is
 * a bounded retry loop with a fixed delay, and cancellation is rethrown rather than returned as a
 * failed Result.
 */
package com.dravirix.moa.network.experienceservice

import com.dravirix.moa.core.api.config.models.RemoteConfig
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.domain.config.RemoteConfigRepository
import com.dravirix.moa.core.domain.devicedata.DeviceDataRepository
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.network.core.http.KtorApi
import com.dravirix.moa.network.experienceservice.model.generated.dto.ESV1ExperienceResponseDTO

import io.ktor.http.HttpStatusCode
import io.ktor.http.encodeURLQueryComponent

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

/**
 * KtorApi is implemented by delegation to ktorApi. The dispatcher defaults to Dispatchers.IO and
 * is the context for every fetch.
 */
internal class ExperienceServiceApiImpl(
    private val ktorApi: KtorApi,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val sdkConfigRepository: SDKConfigRepository,
    internal val deviceDataRepository: DeviceDataRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ExperienceServiceApi, KtorApi by ktorApi {

    /**
     * The given URL is used unchanged and goes straight to the shared fetch path with the same
     * paging arguments.
     */
    override suspend fun getItemFeed(
        swimLaneId: String,
        url: String,
        offset: Int,
        limit: Int?,
        onAttempt: (attemptCount: Int) -> Unit
    ): Result<ESV1ExperienceResponseDTO> =
        fetchPagedDataFromExperienceService(url, offset, limit, onAttempt)

    override suspend fun getRecommendationsEvita(
        evitaBox: String,
        offset: Int,
        limit: Int?,
        onAttempt: (attemptCount: Int) -> Unit,
    ): Result<ESV1ExperienceResponseDTO> {
        // Config lookup, id lookup and URL building all run inside runCatching, so any exception
        // from them ends up in urlResult and is sorted out below.
        val urlResult = runCatching {
            val config = getRequiredRemoteConfig() ?: throw GeneralError.MissingConfiguration
            val baseUrl = config.experienceServiceBaseUrl ?: run {
                logger.d { "$LOGGER_PREFIX experienceServiceBaseUrl is null in remote config" }
                throw GeneralError.MissingConfiguration
            }
            logger.d { "$LOGGER_PREFIX experienceServiceBaseUrl from remote config: $baseUrl" }
            val affiliate = config.affiliate ?: throw GeneralError.MissingConfiguration
            // hasRequiredValues has already required a non-blank realm, so orEmpty here only
            // satisfies the nullable type.
            val realm = config.keycloakRealm.orEmpty()
            val language = sdkConfigRepository.serverLanguage

            // The device id is awaited before the profile-id job starts, so the two lookups run
            // one after the other. An exception from either await leaves supervisorScope and is
            // caught by runCatching.
            val (deviceId, userProfileId) = supervisorScope {
                val deviceIdDeferred = async(
                    block = ExperienceServiceApiImplGetRecommendationsEvitaExperienceServiceApiEVITAUrlDeviceIdClosure1x1x1(this@ExperienceServiceApiImpl)
                )
                val deviceId = deviceIdDeferred.await()
                val upsProfileIdDeferred = async(
                    block = ExperienceServiceApiImplGetRecommendationsEvitaExperienceServiceApiEVITAUrlUpsProfileIdClosure1x1x1(this@ExperienceServiceApiImpl)
                )
                deviceId to upsProfileIdDeferred.await()
            }

            buildRecommendationsEvitaUrl(
                baseUrl = baseUrl,
                realm = realm,
                affiliate = affiliate,
                language = language,
                evitaBox = evitaBox,
                evitaSystemType = EVITA_SYSTEM_TYPE,
                deviceId = deviceId,
                userProfileId = userProfileId
            )
        }
        // runCatching also catches CancellationException, so it is rethrown first to keep
        // coroutine cancellation working.
        urlResult.onFailure { if (it is CancellationException) throw it }
        // Any other failure returns early from the function through the inline lambda, mapped and
        // without a request being made.
        urlResult.onFailure { return Result.failure(mapException(null, it)) }
        val url = urlResult.getOrThrow()
        logger.d { "$LOGGER_PREFIX getRecommendationsEvita built URL: $url" }
        return fetchPagedDataFromExperienceService(url, offset, limit, onAttempt)
    }

    /**
     * Returns the stored config if it has the required values. Otherwise fetches and stores
     * the remote config once, reads it again and returns it, or null if values are still missing.
     */
    private suspend fun getRequiredRemoteConfig(): RemoteConfig? {
        // The stored config may be null, and hasRequiredValues treats null as incomplete.
        var config = remoteConfigRepository.getRemoteConfig()

        // If stored config is incomplete, fetch from remote once and save
        if (!config.hasRequiredValues()) {
            remoteConfigRepository.fetchAndStoreRemoteConfig()
            config = remoteConfigRepository.getRemoteConfig()
        }

        // At most one refetch happens per call; if the config is still null or incomplete, the
        // caller gets null and fails with MissingConfiguration.
        return config.takeIf { it != null && it.hasRequiredValues() }
    }

    private suspend fun fetchPagedDataFromExperienceService(
        url: String,
        offset: Int,
        limit: Int?,
        onAttempt: (attemptCount: Int) -> Unit,
    ): Result<ESV1ExperienceResponseDTO> {
        // recoverCatching turns every failure from the fetch into a failure holding mapException's
        // result, so callers always get a Result rather than an exception.
        return withContext(dispatcher, ExperienceServiceApiImplClosure(this, onAttempt, url, offset, limit))
            .recoverCatching { error ->
                throw mapException(null, error)
            }
    }

    /** Builds the Evita recommendations URL with query params. */
    private fun buildRecommendationsEvitaUrl(
        baseUrl: String,
        realm: String,
        affiliate: String,
        language: String,
        evitaBox: String,
        evitaSystemType: String,
        deviceId: String?,
        userProfileId: String?,
    ): String {
        // Each key and value is query-encoded and the pairs are joined with "&". For example, an
        // evitaBox of "x&y" becomes "evitaBox=x%26y", so it cannot split the query.
        val params = buildList {
            add("realm" to realm)
            add("affiliate" to affiliate)
            add("language" to language)
            add("evitaBox" to evitaBox)
            add("evitaSystemType" to evitaSystemType)
            // A null or blank device or profile id leaves its parameter out entirely rather than
            // sending an empty value.
            deviceId?.takeIf { it.isNotBlank() }?.let { add("deviceId" to it) }
            userProfileId?.takeIf { it.isNotBlank() }?.let { add("userProfileId" to it) }
        }.joinToString("&") { (key, value) ->
            "${key.encodeURLQueryComponent()}=${value.encodeURLQueryComponent()}"
        }
        // Trailing slashes are trimmed, so a base ending in "/api/" gives
        // "/api/v1/item-feeds/recommendations/evita" with no double slash.
        val base = baseUrl.trimEnd('/') + RECOMMENDATIONS_EVITA_PATH
        return "$base?$params"
    }

    /**
     * exploreFeedBaseUrl and experienceServiceBaseUrl are both checked here, so a config missing
     * either one is fetched again.
     */
    private fun RemoteConfig?.hasRequiredValues(): Boolean {
        if (this == null) return false
        // All four values must be non-blank, so a config missing any one of them counts as
        // incomplete.
        return !exploreFeedBaseUrl.isNullOrBlank() &&
            !experienceServiceBaseUrl.isNullOrBlank() &&
            !keycloakRealm.isNullOrBlank() &&
            !affiliate.isNullOrBlank()
    }

    /**
     * Retries the block if the exception is retryable
     * @param numberOfAttempts The number of attempts to retry
     * @param retryDelayMs The delay between retries
     * @param block The block to run
     */
    internal suspend fun <T> withRetries(
        numberOfAttempts: Int,
        retryDelayMs: Long,
        shouldRetry: (Throwable) -> Boolean,
        onAttempt: (attemptCount: Int) -> Unit,
        block: suspend (attemptIndex: Int) -> T
    ): T {
        // Stays null only if the loop never runs, which happens when numberOfAttempts is below 1;
        // the fallback IllegalStateException is thrown in that case.
        var lastError: Throwable? = null
        for (attemptIndex in 1..numberOfAttempts) {
            try {
                // onAttempt is called with indices counting from 1 before each try. With 3
                // attempts it sees 1, 2, 3 at most, and the first success returns at once.
                onAttempt(attemptIndex)
                return block(attemptIndex)
            } catch (e: Throwable) {
                lastError = e
                // A retry happens only if attempts remain and shouldRetry accepts the error. With
                // 3 attempts there are at most two delays, and the last error is rethrown
                // unchanged.
                if (attemptIndex < numberOfAttempts && shouldRetry(e)) {
                    delay(retryDelayMs)
                    // A cancelled coroutine stops here instead of starting another attempt.
                    coroutineContext.ensureActive()
                } else {
                    break
                }
            }
        }
        throw lastError ?: IllegalStateException("ExperienceServiceApi: Unknown error")
    }

    private companion object {
        const val LOGGER_PREFIX = "ExperienceServiceApi:"
        const val MAX_RETRY_ATTEMPTS = 3
        const val RETRY_DELAY_MS = 1500L

        const val RECOMMENDATIONS_EVITA_PATH = "/v1/item-feeds/recommendations/evita"
        const val EVITA_SYSTEM_TYPE = "MOBILE_APP"
    }
    /**
     * The message carries only the status code, for example "HTTP 503".
     */
    internal class RetryableStatusException(status: HttpStatusCode) : Exception("HTTP ${status.value}")
}
