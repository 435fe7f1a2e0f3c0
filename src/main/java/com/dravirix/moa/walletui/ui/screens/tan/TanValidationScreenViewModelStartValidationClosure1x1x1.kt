/*
 * Runs as a coroutine body for the TAN validation view model. It stores the given TAN job in the
 * model, then collects the model's job-status flow and reacts to each status. On INITIALIZED it
 * submits the TAN code for that job. On FINISHED it moves on to the next validation or finishes.
 * On NOT_CREATED, FAILED or a failed submission it cancels tanLaunchJob, clears the stored job,
 * sets an error message and returns the screen to InitTANRequest. It writes the model's shared
 * state fields directly.
 */
package com.dravirix.moa.walletui.ui.screens.tan

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.error.CommonErrorMessage
import com.dravirix.moa.wallet.api.pass.tanmodels.TANJob
import com.dravirix.moa.wallet.api.pass.tanmodels.TANJobStatus
import com.dravirix.moa.wallet.api.pass.tanmodels.ValidateTANRequest
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.i18n.asTranslatable
import com.dravirix.moa.walletui.ui.utils.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

/**
 * Listen to the TAN job updates and continue correspondingly
 */
internal class TanValidationScreenViewModelStartValidationClosure1x1x1(
    private val model: TanValidationScreenViewModel,
    private val currentTanJob: TANJob,
    private val tan: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The job is stored before collection starts; the update lambda ignores the previous value
        // and always replaces it.
        model._tanJobStatus.update { currentTanJob }

        // collectLatest cancels the handling of a status still running when a newer one arrives,
        // so a startValidation call suspended on INITIALIZED is abandoned if, say, FAILED comes
        // next; flowOn moves upstream emission to the IO dispatcher.
        model.tanJobStatusFlow
            .flowOn(Dispatchers.IO)
            .collectLatest { status ->
                // Watch the job updates and continue to validate the tan
                Log.d(TanValidationScreenViewModel.TAG, "--> startValidation.watchTANJobUpdate $status")
                when(status) {
                    TANJobStatus.INITIALIZED -> {
                        val validationResult = model.tanService.startValidation(
                            ValidateTANRequest(
                                tanJob = currentTanJob,
                                code = tan,
                            )
                        )
                        when(validationResult) {
                            is ServiceResult.Success -> {
                                Log.d(TanValidationScreenViewModel.TAG, "--> startValidation validationResult : $validationResult")
                            }

                            is ServiceResult.Error -> {
                                Log.e(TanValidationScreenViewModel.TAG,
                                    " --> startValidation : Error while trying to getOpenValidations: ",
                                    validationResult.sdkException
                                )
                                // A failed submission shows the generic UNKNOWN message, unlike
                                // the no-retry invalid-TAN text set for NOT_CREATED and FAILED
                                // below.
                                model.tanLaunchJob?.cancel()
                                model._tanJobStatus.update { null }
                                model._errorMsgResourceFlow.value = CommonErrorMessage.UNKNOWN.asTranslatable()
                                model._tanValidationStateFlow.value = TanValidationState.InitTANRequest
                            }
                        }
                    }

                    TANJobStatus.PENDING -> {
                        // Nothing to do while the job is pending
                    }

                    TANJobStatus.FINISHED -> {
                        // The job is cancelled and cleared before the next step is triggered, so
                        // that step begins with no stored job.
                        model.tanLaunchJob?.cancel()
                        model._tanJobStatus.update { null }
                        model.triggerNextTanValidationOrFinish()
                    }

                    TANJobStatus.NOT_CREATED,
                    TANJobStatus.FAILED -> {
                        Log.w(TanValidationScreenViewModel.TAG, "watchTANJobUpdate $status")
                        model.tanLaunchJob?.cancel()
                        model._tanJobStatus.update { null }
                        model._tanValidationStateFlow.value = TanValidationState.InitTANRequest
                        model._errorMsgResourceFlow.value = WalletTextRes.tan_validation_validation_tanInvalid_noretry.asTranslatable()
                    }

                    else -> {
                        Log.d(TanValidationScreenViewModel.TAG, " RESULT tanJobStatus $status")
                    }
                }
            }
    }
}
