/*
 * Creates short-lived secure exchange entries that carry the current OAuth access token, and
 * returns a string that refers to the stored entry. Each public method wraps the token in its own
 * payload DTO and sets a one-minute expiry and a single allowed retrieval. It then passes the
 * body, together with the OAuth info it already loaded, to createSecureExchangeEntry. That method
 * builds the URL from the locally stored configuration, posts the JSON body and maps each HTTP
 * status to a result or an SDK exception.
 */
package com.dravirix.moa.core.data.common.network

import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.api.lifecycle.SDKApiConfiguration
import com.dravirix.moa.core.api.oauth.OAuthInfo
import com.dravirix.moa.core.data.common.persistence.db.CoreDBRepository
import com.dravirix.moa.core.generated.secureexchange.SecureExchangeDataNewDTO
import com.dravirix.moa.core.generated.secureexchange.SecureExchangeProblemDTO
import com.dravirix.moa.network.core.http.KtorApi

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType

import kotlinx.serialization.json.Json

internal class SecureExchangeAPIImpl(
    private val ktorApi: KtorApi,
    private val coreDBSource: CoreDBRepository,
) : SecureExchangeAPI, KtorApi by ktorApi {

    override suspend fun createWebSecureExchangeEntry(): Result<String> {
        val loadingInfo = getOAuthInfo()
        // With no access token this returns a failure without any network call or database read.
        val token = loadingInfo.accessToken ?: return Result.failure(GeneralError.NoAccessToken())

        // "PT1M" is a one-minute duration, and a retrievalCount of 1 allows the entry to be read
        // once.
        val body = SecureExchangeDataNewDTO(
            payload = Json.encodeToJsonElement(
                AccountTokenForWebDTO.serializer(), AccountTokenForWebDTO(
                    accessToken = token
                )
            ),
            expiresAfter = "PT1M",     // ISO 8601
            retrievalCount = 1L,
        )

        return createSecureExchangeEntry(
            body = body,
            preCatchedLoadingInfo = loadingInfo
        )

    }

    override suspend fun createWebSecureExchangeEntryForCustomerCompletion(): Result<String> {
        val loadingInfo = getOAuthInfo()
        val token = loadingInfo.accessToken ?: return Result.failure(GeneralError.NoAccessToken())

        val body = AccountTokenForCustomerCompletionDTO("transaction", accessToken = token)

        val preparedBodyRequest = SecureExchangeDataNewDTO(
            payload = Json.encodeToJsonElement(AccountTokenForCustomerCompletionDTO.serializer(), body),
            expiresAfter = "PT1M",     // ISO 8601
            retrievalCount = 1L,
        )

        return createSecureExchangeEntry(
            body = preparedBodyRequest,
            preCatchedLoadingInfo = loadingInfo
        )

    }

    private suspend fun createSecureExchangeEntry(
        body: SecureExchangeDataNewDTO,
        preCatchedLoadingInfo: OAuthInfo?,
    ): Result<String> = runCatching {

        // Both callers pass the info they already loaded, so the token is not fetched a second
        // time; a null argument makes this method load it itself.
        val loadingApi = if (preCatchedLoadingInfo != null) {
            preCatchedLoadingInfo
        } else {
            getOAuthInfo()
        }

        // Errors thrown in this block are caught by runCatching and then passed through
        // mapException.
        val token = loadingApi.accessToken ?: throw GeneralError.NoAccessToken()
        // This fails when no local config is stored or when its secureExchangeBaseUrl is null or
        // empty.
        val sdkApiConfig = getRemoteConfig() ?: throw GeneralError.MissingConfiguration

        val fullUrl = servicePathUrl(sdkApiConfig.baseUrl).plus(SERVICE_PATH)

        logger.d { "SecureExchangeAPI createSecureExchangeEntry: $fullUrl" }

        val response = client.post {
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
            // The path is null because fullUrl already holds the service path.
            secureApiUrl(baseUrl = fullUrl, path = null, accessToken = token)
            setBody(body)
        }

        when (response.status) {
            // A 200 response returns the body as text.
            HttpStatusCode.OK -> {
                response.body<String>()
            }

            HttpStatusCode.Created -> {
                // A 201 response returns the first Location header; if that header is missing, it
                // throws Unknown(201).
                response.headers.getAll(HttpHeaders.Location)?.firstOrNull()
                    ?: throw GeneralError.Unknown(response.status.value)
            }

            HttpStatusCode.Conflict -> {
                // A 409 response is reported as Unknown(409) and is not parsed as a problem body.
                throw GeneralError.Unknown(response.status.value)
            }

            HttpStatusCode.Forbidden -> {
                throw GeneralError.ForbiddenOrNotAvailable()
            }

            else -> {
                // Any other status goes through parseProblem, which maps it by status code.
                throw(parseProblem(response, fullUrl))
            }
        }
    }.let { result ->
        // failures are replaced by the mapped SDK exception
        result.exceptionOrNull()?.let { Result.failure<String>(mapException(null, it)) } ?: result
    }


    private fun servicePathUrl(baseUrl: String): String = (if (baseUrl.contains("://")) baseUrl else "https://$baseUrl") + "/api"

    /**
     * The problem DTO is decoded only for logging, and both branches map by status alone. As a
     * result, a body that cannot be decoded still yields the status-based error.
     */
    private suspend fun parseProblem(response: HttpResponse, url: String): SDKException {
        logger.e { "Unexpected HTTP code : ${response.status.value}, $url" }
        return try {
            val dto: SecureExchangeProblemDTO = response.body()
            logger.d { "#### SecureExchangeAPI PROBLEM: $dto" }
            mapResponseException(response.status, null)
        } catch (ex: Throwable) {
            logger.d { "#### SecureExchangeAPI unknown error: ${ex.message}" }
            mapResponseException(response.status, null)
        }
    }

    private suspend fun getRemoteConfig(): SDKApiConfiguration? {
        // Only secureExchangeBaseUrl is read from the stored config; clientId and additionalParam
        // are left null.
        return coreDBSource.loadLocalConfigSQL()?.let { dbConfig ->
            if (dbConfig.secureExchangeBaseUrl.isNullOrEmpty()) null
            else SDKApiConfiguration(
                baseUrl = dbConfig.secureExchangeBaseUrl,
                clientId = null,
                additionalParam = null,
            )
        }
    }

    companion object {
        const val SERVICE_PATH = "/v1/data"
    }
}
