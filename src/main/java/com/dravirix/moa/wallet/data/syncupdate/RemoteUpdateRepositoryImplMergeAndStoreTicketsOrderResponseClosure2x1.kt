/*
 * Packages the order download as a suspend function object taking a coroutine scope, so a caller
 * can start it as one piece of concurrent work. All request arguments are captured at construction
 * and read only when invoked.
 */
package com.dravirix.moa.wallet.data.syncupdate

import com.dravirix.moa.core.api.oauth.OAuthInfo
import com.dravirix.moa.core.data.common.network.api.ApiResult
import com.dravirix.moa.wallet.generated.orderticket.OTV1Order
import kotlinx.coroutines.CoroutineScope

internal class RemoteUpdateRepositoryImplMergeAndStoreTicketsOrderResponseClosure2x1(
    private val orderApiIsConfigured: Boolean,
    private val repository: RemoteUpdateRepositoryImpl,
    private val webEventId: String?,
    private val preFetchedOAuthLoadingInfo: OAuthInfo,
    private val lastModifiedOrderDateString: String?
) : suspend (CoroutineScope) -> Result<ApiResult<List<OTV1Order>>?> {
    // Without a configured order API the result is an empty success
    override suspend operator fun invoke(scope: CoroutineScope): Result<ApiResult<List<OTV1Order>>?> =
        if (orderApiIsConfigured) {
            // The event id and last-modified date may be null and are passed through unchanged
            // with the prefetched OAuth info.
            repository.orderApi.fetchOrders(
                webEventId,
                preFetchedOAuthLoadingInfo,
                lastModifiedOrderDateString
            )
        } else Result.success<
                ApiResult<List<OTV1Order>>?>(null)
}
