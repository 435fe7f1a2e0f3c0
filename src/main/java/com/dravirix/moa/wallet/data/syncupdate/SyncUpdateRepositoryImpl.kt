/*
 * Coordinates pass and TAN updates by pairing calls to the remote pass service with local database
 * reads and writes, then reloading the affected pass state. One single-permit semaphore serializes
 * most operations, so claim, handback, repersonalize, redeem, state-reload, content and TAN-job
 * work never overlap across callers. Each public call moves to the injected dispatcher and, after
 * a remote call, usually asks the remote update repository to reload the pass. Follow-up work
 * either runs in a long-lived supervisor scope that outlives the caller or as children the caller
 * waits for. Issuing ids are published as Long values through a shared flow.
 */
package com.dravirix.moa.wallet.data.syncupdate

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.NonRetriableException
import com.dravirix.moa.core.api.logging.LoggingService
import com.dravirix.moa.core.data.common.getBoolValue
import com.dravirix.moa.core.data.wallet.TanJobSQL
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.wallet.api.error.PassClaimCreateError
import com.dravirix.moa.wallet.api.error.PassRepersonalizeError
import com.dravirix.moa.wallet.api.error.TANError
import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.wallet.api.pass.tanmodels.TANJobStatus
import com.dravirix.moa.wallet.data.common.network.OTSRemoteApi
import com.dravirix.moa.wallet.data.common.network.PSRemoteApi
import com.dravirix.moa.wallet.data.common.persistence.db.local.UpdateModifierApiTypes
import com.dravirix.moa.wallet.data.common.persistence.db.local.WalletDBRepository
import com.dravirix.moa.wallet.data.common.persistence.mapper.toPV3Object
import com.dravirix.moa.wallet.domain.syncupdate.RemoteUpdateRepository
import com.dravirix.moa.wallet.domain.syncupdate.SyncUpdateRepository
import com.dravirix.moa.wallet.generated.pass.PSPersonalizationDataDTO
import com.dravirix.moa.wallet.generated.pass.PSValidationJobStatusDTO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

internal class SyncUpdateRepositoryImpl(
    internal val localDBSource: WalletDBRepository,
    internal val remoteUpdateRepository: RemoteUpdateRepository,
    private val sdkConfigRepository: SDKConfigRepository,
    internal val passRemoteApi: PSRemoteApi,
    private val orderRemoteApi: OTSRemoteApi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : SyncUpdateRepository {

    internal val logger = Logger.withTag(SyncUpdateRepositoryImpl::class.simpleName ?: "")

    /**
     * Returns null when no delegate provider is configured, so every crash-log call is then
     * skipped.
     */
    internal fun crashLogger(): LoggingService? = sdkConfigRepository.delegateProvider?.loggingService()

    /**
     * One permit means that, for every method wrapped in withPermit, remote calls and reloads run
     * strictly one at a time; handleIssuingUpdate and apiUpdateNeeded never take it.
     */
    internal val semaphore = Semaphore(1)
    private val exceptionHandler: CoroutineExceptionHandler =
        SyncUpdateRepositoryImplSpecialInlinedCoroutineExceptionHandlerClosure(CoroutineExceptionHandler.Key, this)

    /**
     * SupervisorJob keeps one failed launched job from cancelling this scope or its siblings, and
     * the handler receives uncaught exceptions from coroutines launched here, so background work
     * can outlive the calling coroutine.
     */
    private val scope = CoroutineScope(dispatcher + exceptionHandler + SupervisorJob())

    /**
     * With the default settings there is no replay and no buffer, so an emit suspends until
     * current collectors take the value, and values emitted while nobody collects are lost.
     */
    internal val _watchIssuingArrived: MutableSharedFlow<Long> = MutableSharedFlow()
    override val watchIssuingArrived: SharedFlow<Long> =
        _watchIssuingArrived.asSharedFlow()

    /**
     * Returns early when the local database reports no issuing pass ids, either null or empty.
     */
    override suspend fun handleIssuingUpdate() = withContext(dispatcher) {
        val pendingSyncs = localDBSource.loadIssuingPassIds()
        if (pendingSyncs.isNullOrEmpty()) {
            logger.d("-#-# handleIssuingUpdate: no issuing")
            return@withContext
        }
        // The block runs with the scope's dispatcher, exception handler and supervisor job, yet
        // the caller still suspends until it completes, so the end log follows the processing.
        withContext(
            scope.coroutineContext,
            SyncUpdateRepositoryImplHandleIssuingUpdateResultClosure2x1(this@SyncUpdateRepositoryImpl, pendingSyncs)
        )
        logger.d("-#-#-# handleIssuingUpdate end")
    }

    override suspend fun requestClaimLink(passId: String): Result<String> =
        withContext(dispatcher) {
            val dbPass = localDBSource.findPassById(passId)

            // Claiming needs a stored pass whose claim flag is present and true; this check runs
            // before taking the permit.
            if (dbPass == null || dbPass.p_claimAllowed == null || !dbPass.p_claimAllowed!!.getBoolValue()) {
                // The reload expects the pass to exist only if a local row was found, and the
                // caller still receives ClaimNotAllowed afterwards.
                remoteUpdateRepository.reloadPassForState(
                    passId = passId,
                    passExistenceExpectedOnReload = dbPass != null
                )

                return@withContext Result.failure(PassClaimCreateError.ClaimNotAllowed())
            }

            semaphore.withPermit {
                crashLogger()?.logMessage("syncUpdate start handleRequestClaim")
                val result = passRemoteApi.createNewClaim(passId)
                // The helper returns Unit, so the original Result, with the new claim link or its
                // error, is what the caller receives.
                result.checkForFailureAndReloadPass(passId = passId, passExistenceExpectedOnReload = true)
                result
            }
        }

    override suspend fun cancelClaimLink(claimId: String, passId: String): Result<Unit> =
        withContext(dispatcher) {
            semaphore.withPermit {
                crashLogger()?.logMessage("syncUpdate start cancelClaim")
                val result = passRemoteApi.deleteClaimForPass(passId = passId, claimId = claimId)
                result.checkForFailureAndReloadPass(passId = passId, passExistenceExpectedOnReload = true)
                result
            }
        }

    override suspend fun handbackPass(passId: String): Result<Unit> =
        withContext(dispatcher) {
            semaphore.withPermit {
                crashLogger()?.logMessage("syncUpdate start handleHandbackPass")
                val result = passRemoteApi.handbackPassToIssuer(passId)
                // Reloads with existence not expected, because the pass may be gone after it is
                // handed back.
                result.checkForFailureAndReloadPass(passId = passId, passExistenceExpectedOnReload = false)
                result
            }
        }

    override suspend fun repersonalizePass(
        passId: String,
        repersonalizationData: PersonalizationData?,
    ): Result<Unit> = withContext(dispatcher) {
        semaphore.withPermit {
            crashLogger()?.logMessage("syncUpdate start handleRePersonalizePass")
            val result = passRemoteApi.repersonlizePass(
                passId = passId,
                // without data the pass service answers with the data it requires
                personalizationData = repersonalizationData?.toPV3Object() ?: PSPersonalizationDataDTO()
            )

            // A RepersonalizationNeededWithData failure falls into the same branch as success, but
            // because result.isSuccess is false nothing is reloaded and the error is returned as
            // is; any other error triggers a plain reload.
            result.exceptionOrNull().let {
                when (it) {
                    is PassRepersonalizeError.RepersonalizationNeededWithData, null -> {
                        if (result.isSuccess) {
                            remoteUpdateRepository.reloadPassForState(passId = passId)
                            checkForIssuing()
                        }
                    }
                    else -> remoteUpdateRepository.reloadPassForState(passId = passId)
                }
            }
            result
        }.also { crashLogger()?.logMessage("syncUpdate end handleRePersonalizePass") }
    }

    override suspend fun redeemClaim(
        passId: String,
        token: String,
        personalizationData: PersonalizationData?,
    ): Result<Unit> = withContext(dispatcher) {
        semaphore.withPermit {
            crashLogger()?.logMessage("syncUpdate start handleRedeem")
            val result = passRemoteApi.redeemClaimForNewHolder(
                passId = passId,
                claimId = token,
                personalizationData = personalizationData?.toPV3Object(),
            )
            // Failures are returned without any reload.
            if (result.isSuccess) {
                remoteUpdateRepository.reloadPassForState(passId)
                checkForIssuing()
            }
            result
        }
    }

    override suspend fun updatePassForStateChange(passId: String): Result<Unit> =
        withContext(dispatcher) {
            semaphore.withPermit {
                crashLogger()?.logMessage("syncUpdate updatePassForStateChange")
                remoteUpdateRepository.reloadPassForState(passId, passExistenceExpectedOnReload = true)
                checkForIssuing()
                // Always succeeds; an exception from the reload propagates instead of becoming a
                // failure Result.
                Result.success(Unit)
            }
        }

    override suspend fun updateContent(tdlEventId: String?, forceFullLoad: Boolean): Result<Unit> =
        withContext(dispatcher) {
            // A failure counts as retryable unless it is a NonRetriableException; null is treated
            // as retryable.
            fun isRetryableException(e: Throwable?) =
                when (e) {
                    null -> true
                    else -> e !is NonRetriableException
                }

            crashLogger()?.logMessage("syncUpdate start updateContent")
            val result =
                semaphore.withPermit {
                    crashLogger()?.logMessage("syncUpdate start updateContent")
                    remoteUpdateRepository.updateEventsAndTickets(tdlEventId, forceFullLoad)
                }

            // On failure, a retryable error starts a background job in the long-lived scope, and
            // the failure is returned without waiting for that job.
            result.exceptionOrNull()?.also {
                crashLogger()?.logMessage("syncUpdate updateContent error ${it.message}")
                if (isRetryableException(it)) {
                    scope.launch(
                        block = SyncUpdateRepositoryImplUpdateContentClosure2x1(this@SyncUpdateRepositoryImpl, tdlEventId, it)
                    )
                }
                return@withContext Result.failure(it)
            }

            crashLogger()?.logMessage("syncUpdate updateContent successful")
            // On success a different block is launched in the same scope, again without waiting
            // for it.
            scope.launch(
                block = SyncUpdateRepositoryImplUpdateContentClosure2x2(this@SyncUpdateRepositoryImpl, tdlEventId)
            )

            result
        }

    override suspend fun pullTanJob(jobId: String): Result<Boolean> = withContext(dispatcher) {
        semaphore.withPermit {
            crashLogger()?.logMessage("syncUpdate start pullTanJob")

            val job: TanJobSQL? = localDBSource.getJobById(jobId)
            val jobTransactionId = job?.transactionId
            // A job without a transaction id cannot be queried remotely, so it is reported the
            // same way as a missing job.
            if (job == null || jobTransactionId == null) {
                return@withContext Result.failure(TANError.JobNotFound)
            }

            val validationResult = passRemoteApi.getValidationStatus(jobTransactionId)
            val jobStatus = validationResult.getOrNull()
            val error = validationResult.exceptionOrNull()
            if (validationResult.isSuccess) {
                logger.d("-#-#-# pullTanJob success for $jobId")
                // Only a FINISHED status changes the job: validated true maps to FINISHED, while
                // false or null maps to FAILED. Any other status returns success(false) and leaves
                // the database unchanged.
                if (jobStatus != null && jobStatus.status == PSValidationJobStatusDTO.Status.FINISHED) {
                    val statusFinished = if (jobStatus.validated == true) {
                        TANJobStatus.FINISHED
                    } else {
                        TANJobStatus.FAILED
                    }

                    localDBSource.updateTANJob(jobId, statusFinished)
                    logger.d("-#-#-# pullTanJob success for $jobId load content")
                    // This launch is a child of the withContext scope, so the method does not
                    // return until the launched block finishes, even though the permit is released
                    // on return.
                    launch(block = SyncUpdateRepositoryImplPullTanJobResultClosure2x1x1(this@SyncUpdateRepositoryImpl))
                    return@withContext Result.success(true)
                } else {
                    logger.d("-#-#-# pullTanJob success for $jobId don't load content")
                    return@withContext Result.success(false)
                }
            } else if (error is TANError || error is GeneralError.Unknown) {
                logger.d("-#-#-# pullTanJob failure for $jobId update job state")
                localDBSource.updateTANJob(jobId, TANJobStatus.FAILED)
                return@withContext Result.success(true)
            } else {
                logger.d("-#-#-# pullTanJob failure for $jobId unexpected situation")
                return@withContext Result.failure(error ?: GeneralError.Unknown())
            }
        }
    }

    /**
     * Runs on the caller's context and takes no permit.
     */
    override suspend fun apiUpdateNeeded(): Boolean {
        val lastPassModifier = localDBSource.loadLastModifier(UpdateModifierApiTypes.PASS)
        val lastOrderModifier = localDBSource.loadLastModifier(UpdateModifierApiTypes.ORDER)
        // The condition is true only when both stored modifiers are null, meaning nothing has been
        // recorded yet and no update is needed.
        if (lastPassModifier == null && lastPassModifier == lastOrderModifier) {
            return false
        }
        // An update is needed unless both stored apiVersion values equal the versions the two
        // remote APIs report now; if only the pass modifier is missing, its side compares null
        // with the current pass version.
        return !(lastPassModifier?.apiVersion == passRemoteApi.getVersion() && lastOrderModifier?.apiVersion == orderRemoteApi.getVersion())
    }

    /**
     * coroutineScope waits for the launched child, so a caller inside withPermit keeps the permit
     * until that block completes.
     */
    private suspend fun checkForIssuing() = coroutineScope {

        launch(block = SyncUpdateRepositoryImplCheckForIssuingClosure2x1(this@SyncUpdateRepositoryImpl))
    }

    /**
     * Skips the reload only for GeneralError failures; on success or any other failure the pass is
     * reloaded with the given existence expectation.
     */
    private suspend fun <T : Any?> Result<T>.checkForFailureAndReloadPass(
        passId: String,
        passExistenceExpectedOnReload: Boolean,
    ) {
        val errorOnRequest = exceptionOrNull()
        if (errorOnRequest is GeneralError) {
            return
        }
        remoteUpdateRepository.reloadPassForState(
            passId = passId,
            passExistenceExpectedOnReload = passExistenceExpectedOnReload
        )
    }
}
