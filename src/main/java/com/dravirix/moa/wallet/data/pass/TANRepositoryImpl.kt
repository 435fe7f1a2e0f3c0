/*
 * Keeps TAN validation of blocked passes in step between the local wallet database and the remote
 * pass API. Open validations from the database are grouped by mobile number. Creating a job sends
 * that number's pass ids to the API and stores the response as a local TAN job. Starting
 * validation sends the entered code with the job's stored transaction id. The local job row is the
 * shared state: callers watch it as a flow, and each validation outcome either starts background
 * pulling or marks the job FAILED.
 */
package com.dravirix.moa.wallet.data.pass

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.common.ServiceResult.Error
import com.dravirix.moa.core.api.common.ServiceResult.Success
import com.dravirix.moa.core.api.common.mapToServiceResult
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.data.requestinfo.CoreLastRequestInfoType
import com.dravirix.moa.wallet.api.error.TANError
import com.dravirix.moa.wallet.api.pass.tanmodels.OpenTANValidation
import com.dravirix.moa.wallet.api.pass.tanmodels.TANJob
import com.dravirix.moa.wallet.api.pass.tanmodels.TANJobStatus
import com.dravirix.moa.wallet.api.pass.tanmodels.ValidateTANRequest
import com.dravirix.moa.wallet.data.common.network.PSRemoteApi
import com.dravirix.moa.wallet.data.common.persistence.db.local.WalletDBRepository
import com.dravirix.moa.wallet.domain.pass.TANRepository
import com.dravirix.moa.wallet.domain.syncupdate.BackgroundUpdateRepository
import kotlin.time.Clock
import kotlin.time.Duration.Companion.hours
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus

internal class TANRepositoryImpl(
    private val localDBSource: WalletDBRepository,
    private val passRemoteApi: PSRemoteApi,
    private val backgroundUpdateRepository: BackgroundUpdateRepository,
) : TANRepository {

    private var logger = Logger.withTag(TANRepositoryImpl::class.simpleName.orEmpty())

    /**
     * determines if new validations need to be obtained by the remote source.
     * This is done by last loading check which is stored to prevent too many call onto the api.
     * If there are no open validations stored locally, no request is needed.
     */
    override suspend fun checkForOpenValidations(minutes: Long?): ServiceResult<Boolean> {
        // With nothing open locally this returns false at once, without reading the lock time or
        // calling the API.
        val hasOpenValidations = localDBSource.getOpenValidations().isNotEmpty()
        if (!hasOpenValidations) return Success(false)

        // The default grace period is 24 hours, which is 1440 minutes; it is used only when the
        // caller passes null.
        val minToEpco = 24.hours.inWholeMinutes
        val gracePeriod = minutes ?: minToEpco
        if (isLockTimeReached(gracePeriod)) {
            // Before reporting true, the TanRequests update action is recorded together with the
            // current API version.
            localDBSource.storeUpdateAction(
                CoreLastRequestInfoType.TanRequests,
                passRemoteApi.getVersion(),
            )
            return Success(true)
        } else {
            return Success(false)
        }
    }

    /**
     * Gets all open validations for each mobileNbr of the blockedPasses,
     */
    override suspend fun getOpenValidations(): ServiceResult<List<OpenTANValidation>> {
        // One OpenTANValidation is built per mobile number, in the order each number first
        // appears. For example, three blocked passes spread over two numbers give two entries.
        // Event names are deduplicated within each number.
        return localDBSource.getOpenValidations().groupBy { it.b_mobileNumber }.map { (phoneNo, passes) ->
            val passIds = passes.map { it.b_passId }
            logger.d { "getOpenValidations TAN: passids = $passIds" }
            val event = localDBSource.loadEventNamesForBlockedPassIds(passIds).distinct()
            logger.d { "getOpenValidations TAN: events = $event" }
            OpenTANValidation(
                phoneNo = phoneNo,
                eventNames = event,
            )
        }.let { return Success(it) }
    }

    override fun watchTANJobUpdate(tanJob: TANJob): Flow<TANJobStatus> {
        // The flow is fed by the local database row for this job id, so it emits whatever later
        // steps write to that row.
        return TANRepositoryImplWatchTANJobUpdateInlinedMapClosure(localDBSource.watchTANJobUpdate(tanJob.jobId))
    }

    override suspend fun startValidation(tanRequest: ValidateTANRequest): ServiceResult<Unit> {
        with(logger) { d { "-#-#-# startValidation for ${tanRequest.tanJob.jobId}" } }
        // The job must exist locally and carry a transaction id; otherwise JobNotFound is returned
        // before any remote call.
        val localJob = localDBSource.getJobById(tanRequest.tanJob.jobId)
        val transactionId = localJob?.transactionId
        if (transactionId == null) {
            with(logger) { d { "-#-#-# startValidation for ${tanRequest.tanJob.jobId} NOT FOUND" } }
            return ServiceResult.Error(TANError.JobNotFound)
        }
        val updatedJob = passRemoteApi
            .validateByTANCode(transactionId, tanRequest.code)
        val failure = updatedJob.exceptionOrNull()

        when {
            updatedJob.isSuccess -> {
                with(logger) { d { "-#-#-# startValidation isSuccess ${tanRequest.tanJob.jobId}" } }
                // Pulling starts before the local job turns PENDING: that update reaches the
                // screen's collectLatest, which may cancel this call before a later pull starts.
                backgroundUpdateRepository.startPullingTANJob(tanRequest.tanJob)
                localDBSource.updateTANValidationTransactionId(tanRequest.tanJob.jobId)
                return Success(Unit)
            }
            // On a remote failure the local job is set to FAILED before the exception is mapped
            // into a ServiceResult.
            updatedJob.isFailure && failure != null -> {
                with(logger) { d { "-#-#-# startValidation isFailur" } }
                localDBSource.updateTANJob(tanRequest.tanJob.jobId, TANJobStatus.FAILED)
                return Result.failure<Unit>(failure).mapToServiceResult()
            }
            else -> return ServiceResult.Error(GeneralError.Unknown())
        }
    }

    override suspend fun createValidationJob(
        tanValidation: OpenTANValidation,
        oldJob: TANJob?
    ): ServiceResult<TANJob> {
        // Any previous job is reset before a new one is requested for the same validation.
        oldJob?.let {
            localDBSource.resetTANJob(it.jobId)
        }
        // Without a device id no remote request is made; MissingConfiguration is returned instead.
        val deviceId = (localDBSource.getDeviceData().deviceId ?: return Error(GeneralError.MissingConfiguration))
        // Only passes whose mobile number matches the requested one are sent. If the open
        // validations have changed since the caller read them, the list may be empty, which yields
        // MissingConfiguration.
        val passIds = localDBSource.getOpenValidations()
            .filter { it.b_mobileNumber == tanValidation.phoneNo }
            .map { it.b_passId }

        if (passIds.isEmpty())  return Error(GeneralError.MissingConfiguration)

        val validationResponse = passRemoteApi
            .validatePasses(passIds)
        // On success the response is stored as a new local job, whose id is returned with the
        // phone number. On failure the exception is mapped, and Unknown is returned only if there
        // is neither a value nor an exception.
        return validationResponse
            .getOrNull()
            ?.let { validationResult ->
                val jobId = localDBSource.insertTANJobForCreation(tanValidation, passIds, validationResult, deviceId)
                return Success(TANJob(tanValidation.phoneNo, jobId))
            }
            ?: run {
                validationResponse.exceptionOrNull()?.let {
                    return Result.failure<TANJob>(it).mapToServiceResult()
                }
                return Error(GeneralError.Unknown())
            }
    }

    /**
     * Checks if the MaxLoading time of a Validation Request ([minutes]) was reached
     * @param minutes of grace period to minutes of diff between now and last loading time
     */
    private suspend fun isLockTimeReached(minutes: Long): Boolean {
        with(localDBSource) {
            // The lock ends at the last TanRequests check plus the given minutes. For example, a
            // check at 10:00 with 1440 minutes locks until 10:00 the next day.
            val lockEnd = getLoadingChecks()
                .firstOrNull { check -> check.type == "TanRequests" }
                ?.let {
                    Instant.fromEpochMilliseconds(it.timestamp)
                        .plus(minutes, DateTimeUnit.MINUTE, TimeZone.currentSystemDefault())
                }

            // With no stored check there is nothing to wait for, so the lock counts as reached.
            if (lockEnd == null) return true

            return lockEnd < Clock.System.now()
        }
    }
}
