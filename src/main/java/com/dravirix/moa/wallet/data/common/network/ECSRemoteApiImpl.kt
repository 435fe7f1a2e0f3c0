/*
 * Fetches short event, full event, venue, artist and opt-in content over HTTP and returns each
 * outcome as a Result. Every public fetch first reads the base URL and partner parameter from the
 * local config via getECSRemoteConfig, then the device language. It builds a path of the form
 * base/v1/kind/partner/id/language and issues a GET through cachingClient. The response status is
 * mapped to a decoded body or a thrown error, and any thrown error is rewritten by mapException.
 * The only shared state is the two injected collaborators; members not declared here, such as
 * cachingClient, apiUrl, logger and mapException, are used as they stand.
 */
package com.dravirix.moa.wallet.data.common.network

import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.api.lifecycle.SDKApiConfiguration
import com.dravirix.moa.core.data.common.persistence.db.CoreDBRepository
import com.dravirix.moa.network.core.http.KtorApi
import com.dravirix.moa.wallet.api.error.ECSErrors
import com.dravirix.moa.wallet.generated.eventcontent.ECSV1ArtistModel
import com.dravirix.moa.wallet.generated.eventcontent.ECSV1EventModel
import com.dravirix.moa.wallet.generated.eventcontent.ECSV1EventShort
import com.dravirix.moa.wallet.generated.eventcontent.ECSV1VenueModel
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

/**
 * Loads event, venue, artist and opt-in content from the event content service.
 */
internal class ECSRemoteApiImpl(
    private val ktorApi: KtorApi,
    private val coreDBSource: CoreDBRepository,
) : ECSRemoteApi, KtorApi by ktorApi {
    /**
     * Unlike the venue, catalog and artist fetches, this method does not reject a null id before
     * the request; the id is interpolated into the path as it is.
     */
    override suspend fun loadEventInfoShort(tdlEventId: String?): Result<ECSV1EventShort> {
        // Everything inside runCatching, including missing-configuration and decoding errors,
        // becomes a failure; the let below rewrites only failures, so a success is returned
        // untouched.
        return runCatching {
            val ecsRemoteConfig = getECSRemoteConfig()
            val basePathUrl = servicePathUrl(ecsRemoteConfig.baseUrl)

            // getECSRemoteConfig guarantees this parameter is non-empty, so the partner segment of
            // the path is never blank.
            val partnerId = ecsRemoteConfig.additionalParam
            val language = getServerLanguage()

            val serviceUrl = "$basePathUrl/$ECS_SHORT_URL/$partnerId/$tdlEventId/$language"
            val response = cachingClient.get {
                apiUrl(serviceUrl, null)
            }

            // Only 200 yields a value; 204 means the service has no content for this id and is
            // reported as ECSErrors.NotFound rather than an empty model.
            when (response.status) {
                HttpStatusCode.OK -> {
                    response.body<ECSV1EventShort>()
                }

                HttpStatusCode.NoContent -> {
                    throw ECSErrors.NotFound()
                }

                HttpStatusCode.RequestTimeout -> {
                    throw GeneralError.RequestTimeout
                }

                HttpStatusCode.InternalServerError -> {
                    throw GeneralError.InternalServerError
                }

                else -> {
                    // Every other status, such as 404 or 503, ends up as GeneralError.Unknown
                    // carrying the numeric code, after the body is logged.
                    throw parseProblem(response, serviceUrl)
                }
            }
        }.let { result ->
            val throwable = result.exceptionOrNull() ?: return result
            // The null first argument is passed on every call site in this class.
            Result.failure(mapException(null, throwable))
        }
    }

    /**
     * Resolves a venue by id using the same request and status mapping as loadEventInfoShort,
     * under the venue path segment.
     */
    override suspend fun fetchVenueInfo(venueId: String?): Result<ECSV1VenueModel> {
        return runCatching {
            // A null id fails fast with MissingParam before any config or network access.
            if (venueId == null) {
                throw ECSErrors.MissingParam
            }
            val ecsRemoteConfig = getECSRemoteConfig()
            val basePathUrl = servicePathUrl(ecsRemoteConfig.baseUrl)

            val partnerId = ecsRemoteConfig.additionalParam
            val language = getServerLanguage()

            val serviceUrl = "$basePathUrl/$ECS_VENUE_URL/$partnerId/$venueId/$language"
            val response = cachingClient.get {
                apiUrl(serviceUrl, null)
            }
            when (response.status) {
                HttpStatusCode.OK -> {
                    response.body<ECSV1VenueModel>()
                }

                HttpStatusCode.NoContent -> {
                    throw ECSErrors.NotFound()
                }

                HttpStatusCode.RequestTimeout -> {
                    throw GeneralError.RequestTimeout
                }

                HttpStatusCode.InternalServerError -> {
                    throw GeneralError.InternalServerError
                }

                else -> {
                    throw parseProblem(response, serviceUrl)
                }
            }
        }.let { result ->
            val throwable = result.exceptionOrNull() ?: return result
            Result.failure(mapException(null, throwable))
        }
    }

    /**
     * Loads the full event model under the event segment; the same path prefix is reused by
     * fetchOptIn with an extra optin segment.
     */
    override suspend fun fetchCatalogInfo(webEventId: String?): Result<ECSV1EventModel> {
        return runCatching {
            if (webEventId == null) {
                throw ECSErrors.MissingParam
            }
            val ecsRemoteConfig = getECSRemoteConfig()
            val basePathUrl = servicePathUrl(ecsRemoteConfig.baseUrl)

            val partnerId = ecsRemoteConfig.additionalParam
            val language = getServerLanguage()

            val serviceUrl = "$basePathUrl/$ECS_LONG_URL/$partnerId/$webEventId/$language"
            val response = cachingClient.get {
                apiUrl(serviceUrl, null)
            }
            when (response.status) {
                HttpStatusCode.OK -> {
                    response.body<ECSV1EventModel>()
                }

                HttpStatusCode.NoContent -> {
                    throw ECSErrors.NotFound()
                }

                HttpStatusCode.RequestTimeout -> {
                    throw GeneralError.RequestTimeout
                }

                HttpStatusCode.InternalServerError -> {
                    throw GeneralError.InternalServerError
                }

                else -> {
                    throw parseProblem(response, serviceUrl)
                }
            }
        }.let { result ->
            val throwable = result.exceptionOrNull() ?: return result
            Result.failure(mapException(null, throwable))
        }
    }

    /**
     * Loads an artist model under the artist segment, with the same null check and status mapping
     * as the venue fetch.
     */
    override suspend fun fetchArtistInfo(artistId: String?): Result<ECSV1ArtistModel> {
        return runCatching {
            if (artistId == null) {
                throw ECSErrors.MissingParam
            }
            val ecsRemoteConfig = getECSRemoteConfig()
            val basePathUrl = servicePathUrl(ecsRemoteConfig.baseUrl)

            val partnerId = ecsRemoteConfig.additionalParam
            val language = getServerLanguage()

            val serviceUrl = "$basePathUrl/$ECS_ARTIST_URL/$partnerId/$artistId/$language"
            val response = cachingClient.get {
                apiUrl(serviceUrl, null)
            }
            when (response.status) {
                HttpStatusCode.OK -> {
                    response.body<ECSV1ArtistModel>()
                }

                HttpStatusCode.NoContent -> {
                    throw ECSErrors.NotFound()
                }

                HttpStatusCode.RequestTimeout -> {
                    throw GeneralError.RequestTimeout
                }

                HttpStatusCode.InternalServerError -> {
                    throw GeneralError.InternalServerError
                }

                else -> {
                    throw parseProblem(response, serviceUrl)
                }
            }
        }.let { result ->
            val throwable = result.exceptionOrNull() ?: return result
            Result.failure(mapException(null, throwable))
        }
    }

    /**
     * Returns the opt-in text as a raw string rather than a decoded model.
     */
    override suspend fun fetchOptIn(webEventId: String?): Result<String> {
        return runCatching {
            val ecsRemoteConfig = getECSRemoteConfig()
            val basePathUrl = servicePathUrl(ecsRemoteConfig.baseUrl)

            val partnerId = ecsRemoteConfig.additionalParam
            val language = getServerLanguage()

            val serviceUrl = "$basePathUrl/$ECS_LONG_URL/$partnerId/$webEventId/$language/optin"
            val response = cachingClient.get {
                apiUrl(serviceUrl, null)
            }
            when (response.status) {
                HttpStatusCode.OK -> {
                    response.body<String>()
                }

                // For opt-in, 204 is not an error: the caller receives an empty string as a
                // successful result.
                HttpStatusCode.NoContent -> {
                    ""
                }

                else -> {
                    // Reached only for statuses other than 200 and 204, so timeout and
                    // server-error codes are mapped here and anything else goes to parseProblem.
                    when (response.status) {
                        HttpStatusCode.OK -> {
                            response.body<String>()
                        }

                        HttpStatusCode.NoContent -> {
                            throw ECSErrors.NotFound()
                        }

                        HttpStatusCode.RequestTimeout -> {
                            throw GeneralError.RequestTimeout
                        }

                        HttpStatusCode.InternalServerError -> {
                            throw GeneralError.InternalServerError
                        }

                        else -> {
                            throw parseProblem(response, serviceUrl)
                        }
                    }
                }
            }
        }.let { result ->
            val throwable = result.exceptionOrNull() ?: return result
            Result.failure(mapException(null, throwable))
        }
    }

    /**
     * Throws when no local config row exists, or when either the base URL or the additional
     * parameter is null or empty; callers rely on catching this inside runCatching.
     */
    @Throws(GeneralError.MissingConfiguration::class)
    private suspend fun getECSRemoteConfig(): SDKApiConfiguration {
        val localConfigSQL = coreDBSource.loadLocalConfigSQL()
            ?: throw GeneralError.MissingConfiguration

        // Both values come from the stored local config and are read on every request, so a config
        // change takes effect on the next call.
        val baseUrl = localConfigSQL.eventContentBaseUrl
        val additionalParam = localConfigSQL.eventContentAdditionalParam

        return if (
            !baseUrl.isNullOrEmpty() &&
            !additionalParam.isNullOrEmpty()
        ) {
            // The base URL is placed first and the partner parameter third; the second argument is
            // left null here.
            SDKApiConfiguration(
                baseUrl,
                null,
                additionalParam,
            )
        } else {
            throw GeneralError.MissingConfiguration
        }
    }

    /**
     * The language segment of every URL is taken from the stored device data at request time.
     */
    private suspend fun getServerLanguage() = coreDBSource.getDeviceData().language

    /**
     * Generic form of the status mapping, returning a success Result for 200 and throwing for 204,
     * 408, 500 and all other codes.
     */
    private suspend inline fun <reified T> handleResponse(response: HttpResponse, url: String): Result<T> {
        return when (response.status) {
            HttpStatusCode.OK -> {
                Result.success(response.body<T>())
            }

            HttpStatusCode.NoContent -> {
                throw ECSErrors.NotFound()
            }

            HttpStatusCode.RequestTimeout -> {
                throw GeneralError.RequestTimeout
            }

            HttpStatusCode.InternalServerError -> {
                throw GeneralError.InternalServerError
            }

            else -> {
                throw parseProblem(response, url)
            }
        }
    }

    /**
     * Logs the unexpected status and URL, tries to read and log the response body, and returns,
     * rather than throws, a GeneralError.Unknown for the caller to throw.
     */
    private suspend fun parseProblem(response: HttpResponse, url: String): SDKException {
        logger.e { "Unexpected HTTP code : ${response.status.value}, $url" }
        // A body that cannot be read as text is only logged, so a failed read never replaces the
        // error being built.
        runCatching {
            val problemText = response.body<String>()
            logger.d { "#### ECS-SERVICE PROBLEM: $problemText" }
        }.onFailure {
            logger.d { "#### ECS-SERVICE PARSING ERROR: $it" }
        }
        // The returned error carries only the numeric status, e.g. 404, not the body text.
        return GeneralError.Unknown(response.status.value)
    }

    // A host without a scheme gets https://
    private fun servicePathUrl(basePath: String) =
        (if (basePath.contains("://")) basePath else "https://$basePath") + "/" + VERSION_URL

    /**
     * Path segments placed after the base URL; VERSION_URL is always appended by servicePathUrl,
     * and the other four select the resource kind.
     */
    companion object {
        const val ECS_LONG_URL = "event"
        const val ECS_SHORT_URL = "event_short"
        const val ECS_VENUE_URL = "venue"
        const val ECS_ARTIST_URL = "artist"
        const val VERSION_URL = "v1"
    }
}
