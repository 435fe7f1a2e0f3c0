package com.dravirix.moa.wallet.data.common.network

import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.oauth.OAuthInfo
import com.dravirix.moa.core.data.common.network.api.ApiResult
import com.dravirix.moa.core.data.common.persistence.db.CoreDBRepository
import com.dravirix.moa.network.core.http.KtorApi
import com.dravirix.moa.wallet.generated.pass.PSPassesSummaryDTO
import io.ktor.client.call.body
import io.ktor.client.request.prepareGet
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode

// Wallet pass list loader: reads the configuration and the OAuth info, calls the pass service
// and maps the response.
public class PSRemoteApiImpl(
    private val ktorApi: KtorApi,
    private val coreDBSource: CoreDBRepository,
) : PSRemoteApi, KtorApi by ktorApi {

    override val version = VERSION_URL

    override suspend fun loadRemotePasslist(
        tdlEventId: String?,
        preCatchedLoadingInfo: OAuthInfo?,
        changedSince: String?,
    ): Result<ApiResult<PSPassesSummaryDTO>?> =
        runCatching {
            // Without a pass service configuration nothing is requested and the caller gets
            // success(null), the same result as a 304.
            val psConfig = getPSRemoteConfig() ?: return Result.success(null)
            val loadingInfo = preCatchedLoadingInfo ?: getOAuthInfo()
            val accessToken = loadingInfo.accessToken
            val customerId = loadingInfo.customerId

            // Both the customer id and the access token are required; the id goes into the query
            // and the token into the request.
            if (customerId == null || accessToken == null) {
                throw GeneralError.NoAccessToken()
            }

            // The event filter is appended with '&' because the URL already carries
            // '?customerId='; with no event id the suffix is empty.
            val tdlPart = tdlEventId?.let { "&tdlEventId=$it" } ?: ""
            val baseUrl = "${servicePathUrl(psConfig.baseUrl)}/$PASS_LIST_BASE_URL?customerId=$customerId$tdlPart"

            getLogger().d("### PASSSERVICE loadRemotePasslist $baseUrl changedSince: $changedSince")

            val response =
                getLoadingApiClient()
                    .prepareGet {
                        secureApiDeltaUrl(
                            baseUrl,
                            path = null,
                            accessToken,
                            changedSince,
                        )
                    }.execute()

            getLogger().d("### PASSSERVICE loadRemotePasslist response $response")

            when (response.status) {
                // 206 is handled like 200, so a partial list is returned as a normal result.
                HttpStatusCode.OK, HttpStatusCode.PartialContent -> {
                    val lastModified =
                        if (tdlEventId == null) {
                            // the Last-Modified header is only kept for the full pass list
                            response.headers.getAll(HttpHeaders.LastModified)?.firstOrNull()
                        } else {
                            // Filtered lists carry no Last-Modified, so a per-event response never
                            // supplies the changedSince value for the full list.
                            null
                        }
                    val list = response.call.body<PSPassesSummaryDTO>()
                    getLogger().d("### --> OK: lastmodified: $lastModified no of passes: ${list.passes.size} \n $list")
                    ApiResult(list, lastModified)
                }

                // The return leaves the whole function, so a 304 yields success(null) instead of
                // an ApiResult.
                HttpStatusCode.NotModified -> {
                    getLogger().d("### PSRemoteApi not modified (304) success(null)")
                    return Result.success(null)
                }

                else -> {
                    getLogger().e("something unexpected not loaded: $response")
                    // Any other status is thrown and turned into a failure by mapError below.
                    throw response.parseProblem(baseUrl)
                }
            }
        }.mapError {
            mapException(null, it)
        }

    companion object {
        const val PASS_LIST_BASE_URL = "passes"
        const val VALIDATION_BASE_URL = "passes/validations"
        const val VERSION_URL = "v4_2"
    }
}
