/*
 * Declares TAN validation operations: starting a validation, checking for and listing open
 * validations, creating a job for one of them, and observing a job's status.
 */
package com.dravirix.moa.wallet.api.pass

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.wallet.api.pass.tanmodels.OpenTANValidation
import com.dravirix.moa.wallet.api.pass.tanmodels.TANJob
import com.dravirix.moa.wallet.api.pass.tanmodels.TANJobStatus
import com.dravirix.moa.wallet.api.pass.tanmodels.ValidateTANRequest
import kotlinx.coroutines.flow.Flow

interface TANService {

    suspend fun startValidation(
        tanRequest: ValidateTANRequest
    ): ServiceResult<Unit>

    suspend fun checkForOpenValidations(
        minutes: Long?
    ): ServiceResult<Boolean>

    /**
     * oldJob is nullable, so a job can be created without a previous job.
     */
    suspend fun createValidationJob(
        tanValidation: OpenTANValidation,
        oldJob: TANJob?
    ): ServiceResult<TANJob>

    suspend fun getOpenValidations(): ServiceResult<List<OpenTANValidation>>

    /**
     * Not suspending; status updates reach the caller only by collecting the returned Flow.
     */
    fun watchTANJobUpdate(tanJob: TANJob): Flow<TANJobStatus>

}
