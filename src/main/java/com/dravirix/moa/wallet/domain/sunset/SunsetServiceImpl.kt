/*
 * Turns the two remote sunset phase timestamps into a SunsetState and stores it through
 * SunsetRepository. Phase checks are passed straight to the repository. Each update replaces both
 * phases, stamps the current Clock time and marks the state hydrated. An input that is null or
 * cannot be parsed leaves that phase null instead of aborting the update.
 */
package com.dravirix.moa.wallet.domain.sunset

import co.touchlab.kermit.Logger
import com.dravirix.moa.wallet.api.sunset.SunsetService
import com.dravirix.moa.wallet.api.sunset.SunsetState
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

class SunsetServiceImpl(
    private val sunsetRepository: SunsetRepository,
    private val clock: Clock,
) : SunsetService {
    private val logger = Logger.withTag(SunsetServiceImpl::class.simpleName ?: "")

    @OptIn(ExperimentalTime::class)
    override suspend fun updateFromRemote(
        phaseOne: String?,
        phaseTwo: String?,
    ) {
        sunsetRepository.store(
            SunsetState(
                phaseOneEpochMs = parseInstantToEpochMs(phaseOne),
                phaseTwoEpochMs = parseInstantToEpochMs(phaseTwo),
                lastUpdatedEpochMs = clock.now().toEpochMilliseconds(),
                isHydrated = true,
            ),
        )
    }

    /**
     * Null input returns null without logging. A parse failure is logged as a warning and also
     * yields null, so the stored state cannot tell the two cases apart.
     */
    private fun parseInstantToEpochMs(value: String?): Long? {
        if (value == null) return null
        return try {
            Instant.parse(value).toEpochMilliseconds()
        } catch (e: Exception) {
            logger.w { "Failed to parse sunset timestamp: $value" }
            null
        }
    }

    override fun isPhaseOneActive(): Boolean {
        return sunsetRepository.isPhaseOneActive()
    }

    override fun isPhaseTwoActive(): Boolean {
        return sunsetRepository.isPhaseTwoActive()
    }
}
