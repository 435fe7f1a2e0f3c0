/*
 * Provides the TANService API by passing every call unchanged to the injected TANRepository. Each
 * ServiceResult, failures included, and the status Flow come straight from the repository. The
 * class keeps no state and adds no checks, retries or ordering between calls.
 */
package com.dravirix.moa.wallet.domain.pass

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.wallet.api.pass.TANService
import com.dravirix.moa.wallet.api.pass.tanmodels.OpenTANValidation
import com.dravirix.moa.wallet.api.pass.tanmodels.TANJob
import com.dravirix.moa.wallet.api.pass.tanmodels.TANJobStatus
import com.dravirix.moa.wallet.api.pass.tanmodels.ValidateTANRequest
import kotlinx.coroutines.flow.Flow

class TANServiceImpl(
    private val tanRepository: TANRepository
) : TANService {
    override suspend fun checkForOpenValidations(minutes: Long?): ServiceResult<Boolean> =
        tanRepository.checkForOpenValidations(minutes)

    override suspend fun getOpenValidations(): ServiceResult<List<OpenTANValidation>> =
        tanRepository.getOpenValidations()

    override suspend fun createValidationJob(
        tanValidation: OpenTANValidation,
        oldJob: TANJob?
    ): ServiceResult<TANJob> = tanRepository.createValidationJob(tanValidation, oldJob)

    /**
     * Returns the repository's Flow without wrapping it, so how and when statuses are emitted
     * depends entirely on the repository.
     */
    override fun watchTANJobUpdate(tanJob: TANJob): Flow<TANJobStatus> =
        tanRepository.watchTANJobUpdate(tanJob)

    override suspend fun startValidation(tanRequest: ValidateTANRequest): ServiceResult<Unit> =
        tanRepository.startValidation(tanRequest)
}
