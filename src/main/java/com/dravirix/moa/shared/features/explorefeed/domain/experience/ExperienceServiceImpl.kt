/*
 * Adapts the repository's Result-based item feed call into a ServiceResult. The arguments pass
 * straight through, a present value becomes Success, and any failure is logged before being
 * wrapped as an Error.
 */
package com.dravirix.moa.shared.features.explorefeed.domain.experience

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.shared.features.explorefeed.api.experience.ExperienceService
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedExperienceFeedResponse

internal class ExperienceServiceImpl(
    private val experienceRepository: ExperienceRepository
) : ExperienceService {
    private val logger = Logger.withTag("${ExperienceServiceImpl::class.simpleName}")

    override suspend fun getItemFeed(
        swimLaneId: String,
        url: String,
        offset: Int,
        limit: Int?
    ): ServiceResult<ExploreFeedExperienceFeedResponse> {
        // Arguments are forwarded in the same order, and limit may stay null.
        val result = experienceRepository.getItemFeed(
            swimLaneId,
            url,
            offset,
            limit
        )
        // A null success value also falls into the error branch; there exceptionOrNull is null, so
        // an unknown error is created.
        return result.getOrNull()?.let { ServiceResult.Success(it) } ?: run {
            val error = result.exceptionOrNull() ?: GeneralError.Unknown()
            logger.e(error) { "$LOGGER_PREFIX ❌ getItemFeed failed" }
            // Only SDK exceptions are passed on; anything else becomes an unknown error
            ServiceResult.Error(error as? SDKException ?: GeneralError.Unknown())
        }
    }

    private companion object {
        /**
         * Prepended to the failure log message so it can be told apart from other log lines.
         */
        const val LOGGER_PREFIX = "ExploreFeed/ExperienceService:"
    }
}
