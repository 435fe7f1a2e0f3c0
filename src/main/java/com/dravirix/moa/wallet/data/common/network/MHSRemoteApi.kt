/*
 * Loads a customer's message-hub messages, and the ids of deleted messages, with authenticated GET
 * requests that can carry a change watermark. Each public call first reads the access token and
 * customer id, then the message hub configuration. It then builds a path from SERVICE_PATH, the
 * optional client id and the version segment, and executes the request. A 200 response yields the
 * parsed body plus the first Last-Modified header as the new watermark, and a 304 yields an empty
 * list with no watermark. Any other status, and anything thrown along the way, becomes a failed
 * Result after passing through mapException(null).
 */
package com.dravirix.moa.wallet.data.common.network

import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.network.core.http.KtorApi
import com.dravirix.moa.wallet.generated.messagehub.MHError
import com.dravirix.moa.wallet.generated.messagehub.MHMessage
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode

/**
 * Remote Api of the message hub service
 */
internal class MHSRemoteApi(
    private val ktorApi: KtorApi,
    private val sdkConfigRepository: SDKConfigRepository,
) : MHSRemoteApiInterface, KtorApi by ktorApi {

    /**
     * The token is fetched before the configuration, so a missing login fails with NoAccessToken
     * even when the configuration is also absent. Example path with client id "abc" and customer
     * "42": /ecom/message-hub/abc/api/v1/messages/customers/42.
     */
    override suspend fun loadMessages(changedSince: String?): Result<MHSApiResult> = kotlin.runCatching {
        val authData = fetchAccessToken()
        val mhsRemoteConfig = getMHSRemoteConfig()

        val urlPath = "${servicePathUrl(mhsRemoteConfig.clientId)}/${MHS_CUSTOMER_MESSAGES}/${authData.second}"
        val requestBuilder = HttpRequestBuilder().apply {
            headers {
                // Only this call sends Accept-Language, so message text can follow the SDK's
                // server language.
                append(HttpHeaders.AcceptLanguage, sdkConfigRepository.serverLanguage)
            }
            secureApiDeltaUrl(
                baseUrl = mhsRemoteConfig.baseUrl,
                path =  "$urlPath?fullBody=true",
                accessToken = authData.first,
                deltaValue = changedSince
            )

            method = HttpMethod.Get
        }

        // This call executes on loadingApiClient, while fetchDeletedEntries uses client.
        val statement = HttpStatement(builder = requestBuilder, client = loadingApiClient)
        statement.execute().let {
            if (it.status == HttpStatusCode.OK) {
                // Only the first Last-Modified value is kept. It is null when the header is
                // absent.
                val newWatermarkFromHeader = it.headers.getAll(HttpHeaders.LastModified)?.firstOrNull()
                val data = it.body<List<MHMessage>>()
                MHSApiResult(data, newWatermarkFromHeader)
            } else if (it.status == HttpStatusCode.NotModified) {
                // A 304 carries no new watermark, so the result holds null rather than reusing
                // changedSince.
                MHSApiResult(emptyList(), null)
            } else {
                // The logged URL joins the base URL and the path, plus the same fullBody query
                // sent in the request.
                throw parseProblem(it, "${mhsRemoteConfig.baseUrl}$urlPath?fullBody=true")
            }
        }

    }.mapException(null)

    override suspend fun fetchDeletedEntries(changedSince: String?): Result<MHSApiDeletedResult> = kotlin.runCatching {
        val authData = fetchAccessToken()
        val mhsRemoteConfig = getMHSRemoteConfig()

        // This uses the same customer path as loadMessages with a /deleted suffix, and the body is
        // read as a plain list of strings.
        val urlPath = "${servicePathUrl(mhsRemoteConfig.clientId)}/${MHS_CUSTOMER_MESSAGES}/${authData.second}/deleted"
        val requestBuilder = HttpRequestBuilder().apply {
            secureApiDeltaUrl(
                baseUrl = mhsRemoteConfig.baseUrl,
                path = urlPath,
                accessToken = authData.first,
                deltaValue = changedSince
            )
            method = HttpMethod.Get
        }

        val statement = HttpStatement(builder = requestBuilder, client = client)
        statement.execute().let {
            if (it.status == HttpStatusCode.OK) {
                val newWatermarkFromHeader = it.headers.getAll(HttpHeaders.LastModified)?.firstOrNull()
                val data = it.body<List<String>>()
                MHSApiDeletedResult(data, newWatermarkFromHeader)
            } else if (it.status == HttpStatusCode.NotModified) {
                MHSApiDeletedResult(emptyList(), null)
            } else {
                throw parseProblem(it, "${mhsRemoteConfig.baseUrl}$urlPath")
            }
       }
    }.mapException(null)

    /**
     * A missing SDK configuration or a missing messageHubApiConfig both throw
     * MissingConfiguration. Inside runCatching, this becomes a failed Result.
     */
    private fun getMHSRemoteConfig() = sdkConfigRepository.getSDKConfiguration()?.messageHubApiConfig ?: throw GeneralError.MissingConfiguration

    // Failures reach the caller as SDK exceptions.
    private fun <T> Result<T>.mapException(httpStatusCode: HttpStatusCode?): Result<T> =
        exceptionOrNull()?.let { Result.failure(mapException(httpStatusCode, it)) } ?: this

    /**
     * With a null client id, the path is /ecom/message-hub/api/v1/messages.
     */
    private fun servicePathUrl(clientUrl: String?): String =
        if (clientUrl != null) "$SERVICE_PATH/$clientUrl/${VERSION_URL}"
        else "$SERVICE_PATH/${VERSION_URL}"

    /**
     * The error body is read only for logging, and a body that cannot be parsed is swallowed. The
     * returned error keeps only the numeric status.
     */
    private suspend fun parseProblem(httpResponse: HttpResponse, urlPath: String): SDKException {
        logger.e("Unexpected HTTP code : ${httpResponse.status.value}, $urlPath")
        try {
            val data = httpResponse.body<MHError>()
            logger.d("#### MHS-SERVICE PROBLEM: $data")
        } catch (e: Throwable) {
            logger.d("#### MHS-SERVICE PROBLEM: $e")
        }
        return GeneralError.Unknown(httpResponse.status.value)
    }

    /**
     * The pair is ordered with the access token first and the customer id second, and callers
     * index it that way.
     */
    private suspend fun fetchAccessToken(): Pair<String, String> {
        val authData = getOAuthInfo()
        val customerId = authData.customerId
        val accessToken = authData.accessToken

        if (customerId == null || accessToken == null) throw GeneralError.NoAccessToken()
        return Pair(accessToken, customerId)
    }

    companion object {
        const val SERVICE_PATH = "/ecom/message-hub"
        const val MHS_CUSTOMER_MESSAGES = "customers"
        const val VERSION_URL = "api/v1/messages"
    }
}
