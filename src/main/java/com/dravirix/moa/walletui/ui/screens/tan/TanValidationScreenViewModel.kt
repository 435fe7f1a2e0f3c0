/*
 * Drives a screen that walks the user through a queue of open TAN validations from TANService, one
 * at a time. When uiState is first collected, its onStart hook fetches the queue and makes its
 * head the current validation. createValidationJob then asks the service for a TAN job,
 * onValidateTan submits the entered TAN against that job, and triggerNextTanValidationOrFinish
 * drops the head and moves on or ends in ValidatedTAN. Phone number, error message and validation
 * state live in separate state flows merged into uiState, so each step only writes those flows and
 * the screen follows.
 */
package com.dravirix.moa.walletui.ui.screens.tan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.error.CommonErrorMessage
import com.dravirix.moa.wallet.api.pass.TANService
import com.dravirix.moa.wallet.api.pass.tanmodels.OpenTANValidation
import com.dravirix.moa.wallet.api.pass.tanmodels.TANJob
import com.dravirix.moa.wallet.api.pass.tanmodels.TANJobStatus
import com.dravirix.moa.walletui.i18n.WalletTranslatable
import com.dravirix.moa.walletui.i18n.asTranslatable
import com.dravirix.moa.walletui.ui.utils.Log
import com.dravirix.moa.walletui.ui.utils.stateInLifecycleAware

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class TanValidationScreenViewModel(internal val tanService: TANService) : ViewModel() {

    companion object {
        val TAG: String = TanValidationScreenViewModel::class.java.simpleName
    }

    private val _tanPhoneNumberFlow = MutableStateFlow("")
    private val tanPhoneNumberFlow: StateFlow<String> = _tanPhoneNumberFlow.asStateFlow()

    internal val _tanValidationStateFlow = MutableStateFlow<TanValidationState>(TanValidationState.InitTANRequest)
    private val tanValidationStateFlow = _tanValidationStateFlow.asStateFlow()

    internal val _errorMsgResourceFlow = MutableStateFlow<WalletTranslatable?>(null)
    private val errorMsgResourceFlow = _errorMsgResourceFlow.asStateFlow()

    private val _uiState = MutableStateFlow(TanValidationScreenState())
    /**
     * The four flows are merged by the closure object. onStart runs when the combined flow begins
     * being collected, so the queue is fetched from there and not from init.
     */
    val uiState: StateFlow<TanValidationScreenState> = combine(
        _uiState.asStateFlow(),
        tanPhoneNumberFlow,
        errorMsgResourceFlow,
        tanValidationStateFlow,
        TanValidationScreenViewModelUiStateClosure(),
    )
        .onStart {
            startCheckOpenValidations()
        }.flowOn(Dispatchers.Default)
        .stateInLifecycleAware(viewModelScope, TanValidationScreenState())

    internal val _tanJobStatus = MutableStateFlow<TANJob?>(null)
    /**
     * flatMapLatest cancels the watch on the previous job whenever a new TANJob is set. Null maps
     * to an empty flow, so nothing is emitted until a job exists.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    internal val tanJobStatusFlow: Flow<TANJobStatus> = _tanJobStatus.flatMapLatest { job ->
        job?.let { tanService.watchTANJobUpdate(it) } ?: emptyFlow()
    }

    /**
     * Pending validations, whose head is the one being handled. It stays null until
     * getOpenValidations succeeds, and triggerNextTanValidationOrFinish treats null as finished.
     */
    private var openTanValidations: MutableList<OpenTANValidation>? = null
    private var currentOpenTanValidation: OpenTANValidation? = null
    internal var currentTanJob: TANJob? = null

    internal var tanLaunchJob: Job? = null

    init {
        resetSates()
    }

    /**
     * Returns per-validation state to its start values. The queue and tanLaunchJob are left as
     * they are, so this can run between queue entries.
     */
    private fun resetSates() {
        Log.d(TAG, "--> resetSates")
        _tanValidationStateFlow.value = TanValidationState.InitTANRequest
        currentOpenTanValidation = null
        currentTanJob = null
        _tanPhoneNumberFlow.value = ""
        _errorMsgResourceFlow.value = null
    }

    fun createValidationJob(oldJob: TANJob? = null) {
        Log.d(TAG, "--> createValidationJob openTanValidation $openTanValidations, oldJobs $oldJob, tanLaunchJob $tanLaunchJob")
        _errorMsgResourceFlow.value = null
        currentOpenTanValidation?.let { openTanValidation ->
            _tanValidationStateFlow.value = TanValidationState.RequestTAN
            viewModelScope.launch {
                // An explicit oldJob wins; otherwise the job from the last successful call is
                // passed along.
                when (val result =
                    tanService.createValidationJob(openTanValidation, oldJob ?: currentTanJob)) {
                    is ServiceResult.Success -> {
                        Log.d(TAG, "--> createValidationJob ${result.resultObject}")
                        currentTanJob = result.resultObject
                        _tanValidationStateFlow.value = TanValidationState.RequestedTAN
                    }

                    is ServiceResult.Error -> {
                        // Failure drops back to InitTANRequest so the request can be made again.
                        // Any job kept from an earlier success stays in currentTanJob.
                        _tanValidationStateFlow.value = TanValidationState.InitTANRequest
                        _errorMsgResourceFlow.value = CommonErrorMessage.UNKNOWN.asTranslatable()
                    }
                }
            }
        }?: kotlin.run {
            // No current validation, because the queue is not loaded yet or was empty, so this
            // fails at once without calling the service.
            Log.w(TAG, "createValidationJob currentOpenTanValidation is null ")
            _tanValidationStateFlow.value = TanValidationState.InitTANRequest
            _errorMsgResourceFlow.value = CommonErrorMessage.UNKNOWN.asTranslatable()
        }
    }

    private fun startCheckOpenValidations() {
        viewModelScope.launch {
            Log.d(TAG, "==> startCheckOpenValidations")
            when (val result = tanService.getOpenValidations()) {
                is ServiceResult.Success -> {
                    // Copied into a mutable list because triggerNextTanValidationOrFinish removes
                    // entries from its front.
                    openTanValidations = result.resultObject.toMutableList()
                    openTanValidations?.firstOrNull()?.let { nextValidation ->
                        resetSates()
                        currentOpenTanValidation = nextValidation
                        _tanPhoneNumberFlow.value = currentOpenTanValidation?.phoneNo ?: ""
                    } ?: kotlin.run {
                        // An empty queue clears the current validation and job but leaves the
                        // validation state unchanged.
                        currentOpenTanValidation = null
                        currentTanJob = null
                    }
                }

                is ServiceResult.Error -> {
                    Log.e(TAG, "Error while trying to getOpenValidations: ", result.sdkException)
                    _errorMsgResourceFlow.value = CommonErrorMessage.UNKNOWN.asTranslatable()
                    // Stops any running validation, since its job is no longer tracked.
                    currentTanJob = null
                    tanLaunchJob?.cancel()
                }
            }
        }
    }

    fun onValidateTan(tan: String) {
        Log.d(TAG, "--> onValidateTan")
        startValidation(tan)
    }

    private fun startValidation(tan: String) {
        currentTanJob?.let {
            _tanValidationStateFlow.value = TanValidationState.ValidateTAN
            _errorMsgResourceFlow.value = null
            viewModelScope.launch {
                // The cancel runs inside the outer coroutine, so the previous run is stopped just
                // before its replacement starts, and tanLaunchJob only ever tracks the latest run.
                tanLaunchJob?.cancel()
                tanLaunchJob = viewModelScope.launch(
                    block = TanValidationScreenViewModelStartValidationClosure1x1x1(this@TanValidationScreenViewModel, it, tan)
                )
            }
        } ?: kotlin.run {
            // Without a TAN job there is nothing to validate against, so only a warning is logged
            // and the state is left as is.
            Log.w(TAG, "==> startValidation NO currentTanJob")
        }
    }

    fun triggerNextTanValidationOrFinish() {
        // The head is the validation just completed. For example, with queue [A, B], the first
        // call removes A and makes B current; the second removes B, leaves the list empty and sets
        // ValidatedTAN.
        if (openTanValidations.isNullOrEmpty().not()) {
            openTanValidations?.removeAt(0)
        }
        openTanValidations?.let {
            Log.d(TAG, "--> triggerNextTanValidationOrFinish $it")
            val nextTanValidation = it.firstOrNull()
            if (nextTanValidation != null) {
                Log.d(
                    TAG,
                    " --> triggerNextTanValidationOrFinish next one : $nextTanValidation, tanJob : $tanLaunchJob"
                )
                resetSates()
                currentOpenTanValidation = nextTanValidation
                _tanPhoneNumberFlow.value = nextTanValidation.phoneNo
            } else {
                _tanValidationStateFlow.value = TanValidationState.ValidatedTAN
            }
        } ?: let {
            Log.d(TAG, "--> triggerNextTanValidationOrFinish finish")
            _tanValidationStateFlow.value = TanValidationState.ValidatedTAN
        }
    }

    fun onRequestNewTan() {
        Log.d(TAG, "--> onRequestNewTan")
        // Passes the current job as oldJob, so the new request is made against the job already
        // issued.
        createValidationJob(currentTanJob)
    }

    fun closeCalled() {
        // Only logs; no state is changed here.
        Log.d(TAG, "--> closeCalled")
    }
}
