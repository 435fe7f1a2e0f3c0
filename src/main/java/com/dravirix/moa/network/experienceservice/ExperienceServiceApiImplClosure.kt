/*
 * Fetches one page of experiences as a suspend function object, so a caller can invoke it with a
 * coroutine scope and get a Result back instead of an exception. Each invocation runs a request
 * block under impl.withRetries. The block picks a plain URL or a token-secured one from the OAuth
 * info it reads on that attempt. Non-200 statuses become exceptions, and 5xx ones become a type
 * the retry predicate accepts. A success pairs the decoded DTO with the raw response text, and any
 * failure other than cancellation is wrapped.
 */
package com.dravirix.moa.network.experienceservice

import com.dravirix.moa.network.experienceservice.model.generated.dto.ESV1ExperienceDTO
import com.dravirix.moa.network.experienceservice.model.generated.dto.ESV1ExperienceResponseDTO
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareGet
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.JsonConvertException
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.SerializationException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal class ExperienceServiceApiImplClosure(
    private val impl: ExperienceServiceApiImpl,
    private val onAttempt: (Int) -> Unit,
    private val url: String,
    private val offset: Int,
    private val limit: Int?
) : suspend (CoroutineScope) -> Result<ESV1ExperienceResponseDTO> {

    override suspend fun invoke(scope: CoroutineScope): Result<ESV1ExperienceResponseDTO> =
        try {
            // The predicate marks only server errors and the three timeout types as retryable, so
            // other exceptions, such as decoding errors, are not accepted for retry.
            val result = impl.withRetries(
                3,
                1500L,
                // Retry on 5xx responses and timeouts only
                { it is ExperienceServiceApiImpl.RetryableStatusException ||
                        it is HttpRequestTimeoutException ||
                        it is ConnectTimeoutException ||
                        it is SocketTimeoutException },
                onAttempt
            ) { attempt ->
                try {
                    // OAuth info is read inside the block so that each attempt uses the current
                    // token.
                    val info = impl.getOAuthInfo()
                    val accessToken = info.accessToken
                    // Without a token the raw url is used; with one, secureApiUrl builds the
                    // request URL. In both cases offset is appended, and limit is appended only
                    // when it is non-null.
                    val response = if (accessToken == null) {
                        impl.cachingClient.prepareGet(url) {
                            parameter("offset", offset)
                            if (limit != null) parameter("limit", limit)
                        }.execute()
                    } else {
                        impl.cachingClient.prepareGet {
                            with(impl) { secureApiUrl(
                                this@ExperienceServiceApiImplClosure.url,
                                null,
                                accessToken,
                                null,
                                true
                            ) }
                            parameter("offset", offset)
                            if (limit != null) parameter("limit", limit)
                        }.execute()
                    }

                    // For example, a 503 becomes RetryableStatusException and may be retried,
                    // while a 404 goes through mapResponseException; any 2xx status other than 200
                    // is also treated as an error.
                    if (response.status != HttpStatusCode.OK) {
                        if (response.status.value in 500..599) {
                            throw ExperienceServiceApiImpl.RetryableStatusException(response.status)
                        }
                        throw impl.mapResponseException(response.status, null)
                    }

                    val dto = response.call.body<ESV1ExperienceDTO>()
                    val rawJson = response.call.body<String>()
                    ESV1ExperienceResponseDTO(dto, rawJson)
                } catch (e: JsonConvertException) {
                    impl.logger.d { "ExperienceServiceApi: \u274c JsonConvertException: ${e.message}" }
                    throw e
                } catch (e: SerializationException) {
                    impl.logger.d { "ExperienceServiceApi: \u274c SerializationException: ${e.message}" }
                    throw e
                } catch (e: Exception) {
                    impl.logger.d { "ExperienceServiceApi: \u274c Unexpected exception: ${e.message}" }
                    throw e
                }
            }
            Result.success(result)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Result.failure(t)
        }
}
