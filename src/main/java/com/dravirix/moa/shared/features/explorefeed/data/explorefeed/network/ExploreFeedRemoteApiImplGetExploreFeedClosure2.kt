/*
 * Fetches the explore feed over HTTP as a suspending function object that holds every request
 * argument and the owning ExploreFeedRemoteApiImpl. It builds a path from five segment values,
 * gets OAuth info from impl, and sends a GET through impl.cachingClient. That request uses either
 * secureApiUrl or a plain url, plus exploreFeedParams. On status 200 it wraps the decoded DTO
 * together with the raw body text. Non-200 statuses and decode errors become exceptions via
 * impl.mapResponseException, which the outer handler catches, so callers receive a Result instead
 * of an exception.
 */
package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.network

import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto.EFV1ExploreFeedDTO
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto.EFV1ExploreFeedResponseDTO
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.JsonConvertException
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.SerializationException

internal class ExploreFeedRemoteApiImplGetExploreFeedClosure2(
    private val system: String?,
    private val realm: String?,
    private val affiliate: String?,
    private val context: String?,
    private val language: String?,
    private val baseUrl: String?,
    private val impl: ExploreFeedRemoteApiImpl,
    private val layoutVersion: String?,
    private val limit: Int?,
    private val offset: Int?,
    private val deviceId: String?,
    private val userProfileId: String?,
    private val isPersonalized: Boolean
) : suspend (CoroutineScope) -> Result<EFV1ExploreFeedResponseDTO> {

    override suspend fun invoke(scope: CoroutineScope): Result<EFV1ExploreFeedResponseDTO> {
        try {
            // String interpolation writes a null segment as the literal text null, so the path
            // always has all five segments.
            val path = "/api/v1/explore/$system/$realm/$affiliate/$context/$language"
            val fullUrl = "$baseUrl$path"

            impl.logger.d(tag = impl.loggerPrefix) { "Requesting Explore Feed from URL: $fullUrl" }

            val oAuthInfo = impl.getOAuthInfo()
            val accessToken = oAuthInfo.accessToken

            val oldResponse = impl.cachingClient.get {
                // With no access token the request goes to the bare URL; otherwise the URL and
                // token are passed to impl.secureApiUrl inside the same request builder.
                if (accessToken != null) {
                    with(impl) {
                        secureApiUrl(fullUrl, null, accessToken, null, true)
                    }
                } else {
                    url(fullUrl)
                }
                // The companion's exploreFeedParams applies the layout, paging, device, profile
                // and personalization arguments to this same request builder.
                with(ExploreFeedRemoteApiImpl) {
                    exploreFeedParams(
                        layoutVersion = layoutVersion,
                        limit = limit,
                        offset = offset,
                        deviceId = deviceId,
                        userProfileId = userProfileId,
                        isPersonalized = isPersonalized
                    )
                }
            }

            if (oldResponse.status == HttpStatusCode.OK) {
                // The body is read twice, first decoded into the DTO and then as text, so the
                // result carries both forms. A failure in either read is logged by exception type
                // and mapped using the 200 status.
                return try {
                    // Typed body
                    val responseBody: EFV1ExploreFeedDTO = oldResponse.body()

                    // Same body as raw text
                    val rawJson: String = oldResponse.body()

                    Result.success(
                        EFV1ExploreFeedResponseDTO(
                            dto = responseBody,
                            rawBody = rawJson
                        )
                    )
                } catch (e: JsonConvertException) {
                    impl.logger.d(tag = impl.loggerPrefix) { "❌ JsonConvertException: ${e.message}" }
                    throw impl.mapResponseException(oldResponse.status, null)
                } catch (e: SerializationException) {
                    impl.logger.d(tag = impl.loggerPrefix) { "❌ SerializationException: ${e.message}" }
                    throw impl.mapResponseException(oldResponse.status, null)
                } catch (e: Exception) {
                    impl.logger.d(tag = impl.loggerPrefix) { "❌ Unexpected exception: ${e.message}" }
                    throw impl.mapResponseException(oldResponse.status, null)
                }
            }

            // Every status other than 200 reaches this line.
            throw impl.mapResponseException(oldResponse.status, null)

        } catch (e: Throwable) {
            // This catches both the mapped exceptions thrown above and any token or network
            // failure, and passes each through impl.mapException so that nothing is thrown out of
            // invoke.
            return Result.failure(impl.mapException(null, e))
        }
    }
}
