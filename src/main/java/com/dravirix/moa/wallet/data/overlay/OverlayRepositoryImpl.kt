/*
 * Loads an overlay from the CRM API and limits how often a request without an id is sent. A
 * request with an id is always sent. Without an id, the request is sent only outside production or
 * when at least fifteen minutes have passed since the last recorded overlay check. That time is
 * read from the core database's loading checks. A successful response writes an update action
 * through the same database.
 */
package com.dravirix.moa.wallet.data.overlay

import co.touchlab.kermit.Logger

import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.lifecycle.SDKEnvironment
import com.dravirix.moa.core.data.common.persistence.db.CoreDBRepository
import com.dravirix.moa.core.data.requestinfo.CoreLastRequestInfoType
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.wallet.api.overlay.OverlayModel
import com.dravirix.moa.wallet.data.common.injection.WalletKoinDataComponent
import com.dravirix.moa.wallet.data.common.network.CRMRemoteApiInterface
import com.dravirix.moa.wallet.domain.overlay.OverlayRepository

import kotlin.time.Clock
import kotlin.time.Instant

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus

import org.koin.core.Koin

internal class OverlayRepositoryImpl(
    private val coreDBSource: CoreDBRepository,
    private val sdkConfigRepository: SDKConfigRepository,
    private val crmRemoteApi: CRMRemoteApiInterface,
    private val clock: Clock
) : OverlayRepository, WalletKoinDataComponent {

    private val logger = Logger.withTag(OverlayRepositoryImpl::class.simpleName.orEmpty())

    override suspend fun fetchOverlay(id: String?): Result<OverlayModel?> {
        // A non-null id short-circuits the check, so the throttle only ever receives null here.
        val fetchNewOverlay = id != null || hasEnoughTimePassedSinceLastOverlayFetch(id)
        // Success with null means no request was made, which differs from a failure.
        if (!fetchNewOverlay) return Result.success(null)

        // A missing device id fails before any network call, so no fetch time is recorded.
        val deviceId =
            coreDBSource.getDeviceData().deviceId ?: return Result.failure(GeneralError.MissingConfiguration)

        val result = crmRemoteApi.loadOverlay(id, deviceId)

        if (result.isSuccess) {
            // record the fetch time as soon as the request succeeded, before mapping the result
            coreDBSource.storeUpdateAction(CoreLastRequestInfoType.OverlayUpdate, null)
        }

        // Failures pass through unchanged, and a successful null body stays success(null).
        return result.map { it?.toDomainModel() }
    }

    private suspend fun hasEnoughTimePassedSinceLastOverlayFetch(uuid: String?): Boolean {
        if (uuid != null) return true

        // outside production the overlay may always be fetched
        val config = sdkConfigRepository.getSDKConfiguration()
        // A null configuration also counts as non-production, so it never throttles.
        if (config?.environment != SDKEnvironment.PRODUCTION) return true

        // With no stored check, there is no earlier fetch to wait for.
        val lastOverlayFetch =
            getLastOverlayChecks()?.let { Instant.fromEpochMilliseconds(it) } ?: return true

        val now = clock.now()
        // For example, a last fetch at 10:00 gives 10:15. Because the comparison is strict, a call
        // at exactly 10:15 is still blocked, while one at 10:16 fetches.
        val nextFetch = lastOverlayFetch.plus(
            value = MINIMAL_MINUTES_GAP_BETWEEN_OVERLAY_REQUESTS,
            unit = DateTimeUnit.MINUTE,
            timeZone = TimeZone.currentSystemDefault()
        )

        logger.d { "### overlay update Needed: $nextFetch $lastOverlayFetch" }

        return nextFetch < now
    }

    /**
     * Uses the first check whose type string is OverlayUpdate and reads its timestamp as epoch
     * milliseconds.
     */
    private suspend fun getLastOverlayChecks(): Long? =
        coreDBSource.getLoadingChecks().find { it.type == "OverlayUpdate" }?.timestamp

    companion object {
        internal const val MINIMAL_MINUTES_GAP_BETWEEN_OVERLAY_REQUESTS = 15
    }
}
