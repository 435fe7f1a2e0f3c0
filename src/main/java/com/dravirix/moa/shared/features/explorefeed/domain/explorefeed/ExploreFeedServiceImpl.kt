/*
 * Adapts the repository's Kotlin Result into the SDK's ServiceResult, so callers get either a
 * response or an SDKException. A failure is logged with its original throwable before it is
 * mapped.
 */
package com.dravirix.moa.shared.features.explorefeed.domain.explorefeed

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.ExploreFeedService
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.ExploreFeedResponse

internal class ExploreFeedServiceImpl(
    private val exploreFeedRepository: ExploreFeedRepository
) : ExploreFeedService {

    private companion object {
        const val LOGGER_PREFIX = "ExploreFeed/ExploreFeedService:"
    }

    private val logger = Logger.withTag(ExploreFeedServiceImpl::class.simpleName.toString())

    override suspend fun getExploreFeed(
        offset: Int?
    ): ServiceResult<ExploreFeedResponse> {
        return exploreFeedRepository.getExploreFeed(offset)
            .run {
                // Success needs both a successful Result and a non-null value. A failed Result
                // gives null from getOrNull, so it falls to the else branch.
                when {
                    isSuccess && getOrNull() != null -> {
                        ServiceResult.Success(getOrNull()!!)
                    }
                    else -> {
                        // A successful result without a body is reported as an unknown error too
                        val error = exceptionOrNull() ?: GeneralError.Unknown()
                        logger.e(error) { "$LOGGER_PREFIX ❌ getExploreFeed failed" }
                        // Any error that is not an SDKException is replaced by
                        // GeneralError.Unknown, and only the log keeps the original.
                        ServiceResult.Error(error as? SDKException ?: GeneralError.Unknown())
                    }
                }
            }
    }
}
