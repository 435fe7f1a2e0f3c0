/*
 * Schedules repeating background content updates on a private coroutine scope, switching between
 * full updates and faster single-pass updates while the local database holds issuing pass ids.
 * triggerInitialUpdateJob and newIssuingPassesArrived choose a first NextJobConfig, and
 * triggerNextUpdateJob cancels any running updateJob before launching one for that config.
 * handleNextUpdateJob checks sunset phase two and login before dispatching to defineFullUpdateJob
 * or defineSinglePassUpdateJob, and each of those schedules the next config, so the cycle
 * continues until a check fails or stopBackgroundUpdateJob is called. TAN job polling runs on its
 * own under tanCheckJob and is untouched by the update cycle.
 */
package com.dravirix.moa.wallet.data.syncupdate

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.api.error.NonRetriableException
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.wallet.api.pass.tanmodels.TANJob
import com.dravirix.moa.wallet.data.common.persistence.db.local.WalletDBRepository
import com.dravirix.moa.wallet.data.syncupdate.models.NextJobConfig
import com.dravirix.moa.wallet.data.syncupdate.models.NextJobType
import com.dravirix.moa.wallet.domain.sunset.SunsetRepository
import com.dravirix.moa.wallet.domain.syncupdate.BackgroundUpdateRepository
import com.dravirix.moa.wallet.domain.syncupdate.SyncUpdateRepository
import kotlin.time.Clock
import kotlin.time.Duration.Companion.seconds
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus

internal class BackgroundUpdateRepositoryImpl(
    private val syncUpdateRepository: SyncUpdateRepository,
    private val localDBRepository: WalletDBRepository,
    internal val sdkConfigRepository: SDKConfigRepository,
    private val sunsetRepository: SunsetRepository,
    private val clock: Clock,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : BackgroundUpdateRepository {

    internal var logger = Logger.withTag(this::class.simpleName.orEmpty())
    private val exceptionHandler: CoroutineExceptionHandler =
        BackgroundUpdateRepositoryImplSpecialInlinedCoroutineExceptionHandlerClosure(CoroutineExceptionHandler.Key, this)
    /**
     * SupervisorJob keeps one failing child, such as an update or a TAN poll, from cancelling the
     * scope and its other children; uncaught failures go to exceptionHandler.
     */
    private val scope: CoroutineScope = CoroutineScope(dispatcher + SupervisorJob() + exceptionHandler)
    /**
     * Replaced on every scheduling step; cancelling it ends the current wait or update.
     */
    private var updateJob: Job? = null
    private var tanCheckJob: Job? = null

    /**
     * Config of the most recently scheduled job, cleared to null by stopBackgroundUpdateJob.
     */
    private var nextUpdateJobConfig: NextJobConfig? = null

    init {
        scope.launch {
            // collectLatest cancels a still-running handler when a newer emission arrives; if
            // watchIssuingArrived is null, nothing is collected.
            syncUpdateRepository.watchIssuingArrived?.collectLatest(BackgroundUpdateRepositoryImplClosure1x1(this@BackgroundUpdateRepositoryImpl))
        }
    }

    override suspend fun triggerInitialUpdateJob(isFormLogin: Boolean) {
        logger.d { "-#-#-# triggerInitialJob $isFormLogin" }

        // The sunset state is awaited with a 3000 ms bound before being read; once phase two is
        // active, no job is scheduled and any running one is stopped.
        if (isSunsetEnabled()) {
            sunsetRepository.awaitHydrated(MAX_SUNSET_DELAY_IN_MS)
            if (sunsetRepository.isPhaseTwoActive()) {
                stopBackgroundUpdateJob()
                return
            }
        }

        // Without a valid login the cycle ends here, so no update runs for a logged-out user.
        if (!checkLoginForNewTrigger()) {
            stopBackgroundUpdateJob()
            return
        }

        // update from backend on relogin or if necessary
        if (isFormLogin || syncUpdateRepository.apiUpdateNeeded()) {
            syncUpdateRepository.updateContent()
        }

        // A null or empty id list counts as no issuing passes and starts the full-update path
        // instead.
        val hasIssuingPassIds = localDBRepository.loadIssuingPassIds().isNullOrEmpty().not()
        val fullLoadDelay = getFullLoadDelayInSeconds()
        val initialJob = when {
            hasIssuingPassIds ->  {
                logger.d { "-#-#-# triggerInitialJob has issuingPasses" }
                // The same 15 s value serves as both the first wait and the base interval that
                // defineSinglePassUpdateJob doubles.
                val delay = CASCADE_INTERVAL_START_IN_SEC
                NextJobConfig(NextJobType.SINGLE_PASSES, cascadeInterval = delay, initialDelay = delay)
            }

            else -> {
                NextJobConfig(type = NextJobType.FULL_UPDATE, cascadeInterval = null, initialDelay = fullLoadDelay)
            }
        }
        triggerNextUpdateJob(initialJob)
    }

    override fun stopBackgroundUpdateJob() {
        logger.d { "-#-#-# stopBackgroundJob" }
        // Only the update cycle is cancelled; tanCheckJob keeps polling.
        updateJob?.cancel()
        nextUpdateJobConfig = null
    }

    override fun newIssuingPassesArrived() {
        logger.d { "-#-#-# newIssuingPassesArrived" }
        updateJob?.cancel()
        // A cascadeInterval of 0 makes the next doubling give 0, which defineSinglePassUpdateJob
        // rejects, so after this 2 s job the interval restarts at 15 s.
        val nextJobInstantly = NextJobConfig(type = NextJobType.SINGLE_PASSES, cascadeInterval = 0, initialDelay = INITIAL_SINGLE_PASS_UPDATE_DELAY_IN_SEC)
        triggerNextUpdateJob(nextJobInstantly)
    }

    override suspend fun startPullingTANJob(tanJob: TANJob) {
        tanCheckJob?.cancel()
        // Each round waits 5 s, pulls once and, unless the job ended, calls this method again to
        // launch the next round.
        tanCheckJob = scope.launch {
            delay(5.seconds.inWholeMilliseconds)
            logger.d { "-#-#-# startPullingTANJob $tanJob" }

            val pullResult = syncUpdateRepository.pullTanJob(tanJob.jobId)
            // Finished only when the pull succeeded with true; a false result or a retriable
            // failure leads to another round.
            val jobFinished = pullResult
                .getOrNull() == true
            if (jobFinished) {
                logger.d { "-#-#-# startPullingTANJob finished $tanJob quit repeat" }
                return@launch
            }
            val nonRetriableFailure = pullResult
                .isFailure && pullResult
                .exceptionOrNull() is NonRetriableException
            if (nonRetriableFailure) {
                logger.d { "-#-#-# startPullingTANJob failure $tanJob quit repeat" }
                return@launch
            }
            startPullingTANJob(tanJob)
        }
    }

    private fun triggerNextUpdateJob(nextConfig: NextJobConfig) {
        // Cancelling first means a call made from inside the running job ends that job once its
        // current step suspends, leaving only the new one active.
        updateJob?.cancel()
        nextUpdateJobConfig = nextConfig
        logger.d { "-#-#-# triggerNextJob $nextConfig" }
        updateJob = scope.launch(block = BackgroundUpdateRepositoryImplTriggerNextUpdateJobClosure(nextConfig, this))
    }

    private fun checkLoginForNewTrigger(): Boolean {
        // do not start a new job, when not logged-in
        val isLoggedIn = sdkConfigRepository.delegateProvider?.oAuthDelegate?.hasValidLogin() ?: false
        if (!isLoggedIn) {
            logger.d { "-#-#-# checkLoginForNewTrigger $isLoggedIn" }
        }

        return isLoggedIn
    }

    private suspend fun getFullLoadDelayInSeconds(): Int {
        val loadingChecks = localDBRepository.getLoadingChecks()
        // Only the first loading check of type "TicketUpdate" is used; without one the default 5 s
        // is returned.
        val ticketUpdate = loadingChecks.find { it.type == "TicketUpdate" }
        logger.d { "-#-#-# new fullLoadDelay lastUpdate ${ticketUpdate?.timestamp}" }

        // 5 seconds as initial delay for full load job
        val fullLoadDelayInSeconds = ticketUpdate?.let {
            val now = clock.now().epochSeconds

            // The stored timestamp is read as epoch milliseconds, and a full load is due 15
            // minutes after it.
            val modifiedEpochSeconds = ticketUpdate.timestamp
                .let { lastModified ->
                    Instant
                        .fromEpochMilliseconds(epochMilliseconds = lastModified)
                        .plus(15, DateTimeUnit.MINUTE, TimeZone.currentSystemDefault())
                        .epochSeconds
                }

            val isModifiedDateInFuture = modifiedEpochSeconds > now
            logger.d { "-#-#-# new fullLoadDelay modified: $modifiedEpochSeconds, now: $now , isModifiedGreater now: $isModifiedDateInFuture" }
            // Example: last update 10 minutes ago gives a due time 300 s ahead, so the delay is
            // 300; an update 20 minutes ago is already due and falls back to 5 s.
            when (isModifiedDateInFuture) {
                true -> {
                    val delay = modifiedEpochSeconds - now
                    delay.toInt()
                }
                else -> DEFAULT_FULL_UPDATE_DELAY_IN_SEC
            }
        } ?: DEFAULT_FULL_UPDATE_DELAY_IN_SEC
        logger.d { "-#-#-# new fullLoadDelay in minutes $fullLoadDelayInSeconds ${fullLoadDelayInSeconds / 60}" }
        return fullLoadDelayInSeconds
    }

    /**
     * Runs one scheduled step with the same sunset and login gates as triggerInitialUpdateJob,
     * since conditions can change during the delay.
     */
    internal suspend fun handleNextUpdateJob(nextUpdateConfig: NextJobConfig) {
        if (isSunsetEnabled()) {
            sunsetRepository.awaitHydrated(MAX_SUNSET_DELAY_IN_MS)
            if (sunsetRepository.isPhaseTwoActive()) {
                stopBackgroundUpdateJob()
                return
            }
        }

        if (!checkLoginForNewTrigger()) {
            stopBackgroundUpdateJob()
            return
        }
        logger.d { "-#-#-# handleNextJob $nextUpdateConfig" }

        when (nextUpdateConfig.type) {
            NextJobType.FULL_UPDATE -> defineFullUpdateJob()
            NextJobType.SINGLE_PASSES -> defineSinglePassUpdateJob(nextUpdateConfig)
        }
    }

    private suspend fun defineFullUpdateJob() {
        // A failed update does not stop the cycle; its exception only chooses the next delay.
        val updateResult = syncUpdateRepository.updateContent()
        val hasIssuingPassIds = localDBRepository.loadIssuingPassIds().isNullOrEmpty().not()
        val exception = updateResult.exceptionOrNull()
        val isNonRetriable = (exception is NonRetriableException)

        when {
            exception != null -> logger.w { "---> updateResult FullUpdate exception: '$exception'" }
            else -> logger.d { "---> updateResult FullUpdate without exception" }
        }

        // With issuing passes and no non-retriable failure, polling moves to single passes at 60 /
        // 4 = 15 s.
        if (hasIssuingPassIds && isNonRetriable.not()) {
            val nextUpdateJob = NextJobConfig(
                type = NextJobType.SINGLE_PASSES,
                cascadeInterval = CASCADE_INTERVAL_END_IN_SEC / 4,
                initialDelay = CASCADE_INTERVAL_END_IN_SEC / 4
            )
            triggerNextUpdateJob(nextUpdateJob)
            return
        }

        // A non-retriable failure waits a fixed 30 s; otherwise the wait follows the last
        // TicketUpdate timestamp.
        val problemDelay = when (isNonRetriable) {
            true -> NON_RETRIABLE_PROBLEM_DELAY_IN_SEC
            else -> getFullLoadDelayInSeconds()
        }

        logger.w { "isNonRetriable: '${isNonRetriable}', problemDelay: '${problemDelay}'" }
        val nextJob = NextJobConfig(
            type = NextJobType.FULL_UPDATE,
            cascadeInterval = null,
            initialDelay = problemDelay
        )
        triggerNextUpdateJob(nextJob)
    }

    private suspend fun defineSinglePassUpdateJob(nextUpdateConfig: NextJobConfig) {
        syncUpdateRepository.handleIssuingUpdate()

        val issuingPassIds = localDBRepository.loadIssuingPassIds()
        val hasIssuingParioritySet = issuingPassIds.isNullOrEmpty().not()
        val nextFullUpdateIn = getFullLoadDelayInSeconds()
        // The delay is 5 s or less when a full load is already due, since
        // getFullLoadDelayInSeconds returns 5 once 15 minutes have passed.
        val isDelayToFullUpdateShort = nextFullUpdateIn <= DEFAULT_FULL_UPDATE_DELAY_IN_SEC

        logger.d { "-#-#-#-#-defineSinglePassUpdateJob $issuingPassIds $nextFullUpdateIn $isDelayToFullUpdateShort" }

        val next = if (hasIssuingParioritySet.not() || isDelayToFullUpdateShort) {
            // currently we switch to fullUpdate
            NextJobConfig(type = NextJobType.FULL_UPDATE, cascadeInterval = null, initialDelay = nextFullUpdateIn)
        } else {
            // double the cascade interval, back to the start interval once it would exceed the end interval
            val newInterval = (nextUpdateConfig.cascadeInterval ?: CASCADE_INTERVAL_START_IN_SEC) * 2
            // Intervals run 15, 30, 60, then 120 exceeds 60 and resets to 15; a 0 interval also
            // resets to 15.
            val interval = newInterval.takeIf { it <= CASCADE_INTERVAL_END_IN_SEC && it != 0 }
                ?: CASCADE_INTERVAL_START_IN_SEC

            NextJobConfig(
                type = NextJobType.SINGLE_PASSES,
                cascadeInterval = interval,
                initialDelay = interval
            )
        }

        triggerNextUpdateJob(next)
    }

    private fun isSunsetEnabled(): Boolean {
        // A missing configuration or feature config counts as sunset disabled.
        return sdkConfigRepository.getSDKConfiguration()
            ?.featureConfig
            ?.useSunset() ?: false
    }

    private companion object {
        /**
         * Bounds of the single-pass cascade; starting from 15, the doubling in
         * defineSinglePassUpdateJob never passes 60.
         */
        const val CASCADE_INTERVAL_START_IN_SEC = 15
        const val CASCADE_INTERVAL_END_IN_SEC = 60

        const val DEFAULT_FULL_UPDATE_DELAY_IN_SEC = 5

        const val INITIAL_SINGLE_PASS_UPDATE_DELAY_IN_SEC = 2

        const val NON_RETRIABLE_PROBLEM_DELAY_IN_SEC = 30

        const val MAX_SUNSET_DELAY_IN_MS = 3000L
    }
}
