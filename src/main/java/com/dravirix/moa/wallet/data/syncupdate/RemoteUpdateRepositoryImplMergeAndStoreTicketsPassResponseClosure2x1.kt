/*
 * Packages the pass list download as a suspend function object taking a coroutine scope, letting a
 * caller run it alongside other work. Arguments are captured at construction, so the configuration
 * flag is fixed per object.
 */
package com.dravirix.moa.wallet.data.syncupdate

import com.dravirix.moa.core.api.oauth.OAuthInfo
import com.dravirix.moa.core.data.common.network.api.ApiResult
import com.dravirix.moa.wallet.generated.pass.PSPassesSummaryDTO
import kotlinx.coroutines.CoroutineScope

internal class RemoteUpdateRepositoryImplMergeAndStoreTicketsPassResponseClosure2x1(
    private val passApiIsConfigured: Boolean,
    private val repository: RemoteUpdateRepositoryImpl,
    private val tdlEventId: String?,
    private val preFetchedOAuthLoadingInfo: OAuthInfo,
    private val lastModifiedPassDateString: String?
) : suspend (CoroutineScope) -> Result<ApiResult<PSPassesSummaryDTO>?> {
    // Without a configured pass API the result is an empty success
    override suspend operator fun invoke(scope: CoroutineScope): Result<ApiResult<PSPassesSummaryDTO>?> =
        if (passApiIsConfigured) {
            // The event id and last-modified date may be null and go to the pass API unchanged
            // with the prefetched OAuth info.
            repository.passRemoteApi.loadRemotePasslist(
                tdlEventId,
                preFetchedOAuthLoadingInfo,
                lastModifiedPassDateString
            )
        } else Result.success<
                ApiResult<PSPassesSummaryDTO>?>(null)
}
