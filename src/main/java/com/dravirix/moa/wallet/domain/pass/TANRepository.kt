/*
 * Declares the data operations behind TAN validation: checking for and listing open validations,
 * creating a job for one (optionally from a previous job), starting validation, and observing a
 * job's status.
 */
package com.dravirix.moa.wallet.domain.pass

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.wallet.api.pass.tanmodels.OpenTANValidation
import com.dravirix.moa.wallet.api.pass.tanmodels.TANJob
import com.dravirix.moa.wallet.api.pass.tanmodels.TANJobStatus
import com.dravirix.moa.wallet.api.pass.tanmodels.ValidateTANRequest
import kotlinx.coroutines.flow.Flow

interface TANRepository {
    suspend fun checkForOpenValidations(minutes: Long?): ServiceResult<Boolean>
    suspend fun getOpenValidations(): ServiceResult<List<OpenTANValidation>>
    suspend fun createValidationJob(
        tanValidation: OpenTANValidation,
        oldJob: TANJob?
    ): ServiceResult<TANJob>

    /**
     * Unlike the other members this is not a suspend function; status changes arrive by collecting
     * the returned Flow.
     */
    fun watchTANJobUpdate(tanJob: TANJob): Flow<TANJobStatus>
    suspend fun startValidation(tanRequest: ValidateTANRequest): ServiceResult<Unit>
}
