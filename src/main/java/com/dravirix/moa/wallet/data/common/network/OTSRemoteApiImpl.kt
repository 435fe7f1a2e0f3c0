/*
 * Loads order tickets over HTTP. fetchOrders gets a customer's order list with delta loading, and
 * fetchSingleOrder gets one order by id. Both first read the order ticket base URL from the local
 * configuration. They then require a customer id and an access token, build a versioned URL and
 * turn the HTTP status into a Result. Clients, URL builders, the logger and exception mapping come
 * through delegation to the injected ktorApi.
 */
package com.dravirix.moa.wallet.data.common.network

import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.api.lifecycle.SDKApiConfiguration
import com.dravirix.moa.core.api.oauth.OAuthInfo
import com.dravirix.moa.core.data.common.network.api.ApiResult
import com.dravirix.moa.core.data.common.persistence.db.CoreDBRepository
import com.dravirix.moa.network.core.http.KtorApi
import com.dravirix.moa.wallet.generated.orderticket.OTV1Order
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode

class OTSRemoteApiImpl(private val ktorApi: KtorApi, private val coreDBSource: CoreDBRepository) :
    OTSRemoteApi, KtorApi by ktorApi {

    companion object {
        const val OTS_SHORT_URL = "orders"
        const val VERSION_URL = "v1"
    }

    override fun getVersion() = VERSION_URL

    override suspend fun fetchOrders(
        webEventId: String?,
        preCatchedLoadingInfo: OAuthInfo?,
        changedSince: String?
    ): Result<ApiResult<List<OTV1Order>>?> = runCatching {
            // A missing or empty base URL gives success(null). runCatching is inline, so this
            // return and the two below leave fetchOrders directly and skip getOrElse's mapping.
            val sdkConfig = getOTSRemoteConfig() ?: return Result.success(null)

            // A caller-supplied OAuthInfo takes precedence over a fresh lookup.
            val loadingInfo = preCatchedLoadingInfo ?: getOAuthInfo() ?: return Result.failure(GeneralError.NoAccessToken())
            val accessToken = loadingInfo.accessToken

            if (loadingInfo.customerId == null || accessToken == null) {
                return Result.failure(GeneralError.NoAccessToken())
            }

            val url =
                servicePathUrl(sdkConfig.baseUrl) + "/$OTS_SHORT_URL?customerId=" + loadingInfo.customerId + if (webEventId != null) "&eventId=" + webEventId else ""
            val httpResponse = loadingApiClient.get {
                secureApiDeltaUrl(url, null, accessToken, changedSince)
            }
            when (httpResponse.status) {
                HttpStatusCode.OK -> {
                    val body: List<OTV1Order> = httpResponse.body()

                    // retrieves the Last-Modified header, otherwise null
                    val deltaPoint = httpResponse.headers.getAll(HttpHeaders.LastModified)?.firstOrNull()

                    Result.success(ApiResult(body, deltaPoint))
                }
                // 304 Not Modified means nothing changed since changedSince, and it is reported as
                // success(null).
                HttpStatusCode.NotModified -> Result.success(null)
                else -> throw parseProblem(url, httpResponse, null)
            }
        }.getOrElse { throwable ->
            logger.d("OTS recover : $throwable")
            // Only thrown exceptions reach this point, for example a missing local configuration,
            // a decoding error or the problem from parseProblem.
            Result.failure(mapException(null, throwable))
        }

    override suspend fun fetchSingleOrder(orderId: String?): Result<ApiResult<OTV1Order>?> = runCatching {
            val sdkConfig = getOTSRemoteConfig() ?: return Result.success(null)

            // Unlike fetchOrders, missing credentials are thrown here, so they also pass through
            // parseProblem.
            val loadingInfo = getOAuthInfo() ?: throw GeneralError.NoAccessToken()
            val accessToken = loadingInfo.accessToken

            if (loadingInfo.customerId == null || accessToken == null) {
                throw GeneralError.NoAccessToken()
            }

            val url = servicePathUrl(sdkConfig.baseUrl) + "/$OTS_SHORT_URL/" + orderId
            val response = client.get { secureApiUrl(url, null, accessToken) }
            when (response.status) {
                HttpStatusCode.OK -> {
                    val order = response.body<OTV1Order>()
                    Result.success(ApiResult(order, null))
                }
                // 404 is returned as ForbiddenOrNotAvailable without going through parseProblem.
                HttpStatusCode.NotFound -> Result.failure(GeneralError.ForbiddenOrNotAvailable())
                else -> throw parseProblem(url, response, null)
            }
        }.getOrElse { throwable: Throwable -> Result.failure(parseProblem(null, null, throwable)) }

    // A host without a scheme gets https://
    private fun servicePathUrl(basePath: String) =
        (if (basePath.contains("://")) basePath else "https://$basePath") + "/" + VERSION_URL

    /**
     * Throws MissingConfiguration when no local configuration is stored, and returns null when it
     * has no non-empty order ticket base URL.
     */
    private suspend fun getOTSRemoteConfig(): SDKApiConfiguration? {
        val remoteConfig = coreDBSource.loadLocalConfigSQL()
            ?: throw GeneralError.MissingConfiguration
        return remoteConfig.orderTicketBaseUrl?.takeIf { it.isNotEmpty() }
            ?.let { SDKApiConfiguration(it, null, null) }
    }

    /**
     * Maps the status or throwable with mapResponseException and logs it with the URL, then
     * returns the exception instead of throwing it.
     */
    private fun parseProblem(url: String?, response: HttpResponse?, throwable: Throwable?): SDKException {
        val mappedException = mapResponseException(httpStatusCode = response?.status, throwable = throwable)
        logger.d("Unexpected OTS HTTP code : ${response?.status?.value}, $url , throwable: $throwable mapped to $mappedException")
        return mappedException
    }
}
