/*
 * Drives TanValidationScreenViewModel with a hand-written TANService. The service reports one open
 * validation, always returns the same job, records each startValidation request and reports the
 * job's status as INITIALIZED and then FINISHED. The test waits for the phone number, requests a
 * job, waits for RequestedTAN, submits a TAN and waits for ValidatedTAN. Finally it checks that
 * exactly one request went out, pairing that job with the TAN.
 */
package com.dravirix.moa.walletui

import android.app.Application
import android.os.Looper
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.wallet.api.pass.TANService
import com.dravirix.moa.wallet.api.pass.tanmodels.OpenTANValidation
import com.dravirix.moa.wallet.api.pass.tanmodels.TANJob
import com.dravirix.moa.wallet.api.pass.tanmodels.TANJobStatus
import com.dravirix.moa.wallet.api.pass.tanmodels.ValidateTANRequest
import com.dravirix.moa.walletui.ui.screens.tan.TanValidationScreenState
import com.dravirix.moa.walletui.ui.screens.tan.TanValidationScreenViewModel
import com.dravirix.moa.walletui.ui.screens.tan.TanValidationState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TanValidationScreenViewModelTest {

    /**
     * The only job the service ever returns; the expected request is compared against it by
     * equality.
     */
    private val job = TANJob("+49 151 000", "job-1")
    /**
     * Every request passed to startValidation, in order.
     */
    private val sent = mutableListOf<ValidateTANRequest>()

    private val service = object : TANService {
        override suspend fun startValidation(tanRequest: ValidateTANRequest): ServiceResult<Unit> {
            sent += tanRequest; return ServiceResult.Success(Unit)
        }
        override suspend fun checkForOpenValidations(minutes: Long?) = ServiceResult.Success(true)
        override suspend fun createValidationJob(tanValidation: OpenTANValidation, oldJob: TANJob?) =
            ServiceResult.Success(job)
        override suspend fun getOpenValidations() =
            ServiceResult.Success(listOf(OpenTANValidation("+49 151 000", listOf("Concert"))))
        // The flow completes after its two statuses, the last one being FINISHED.
        override fun watchTANJobUpdate(tanJob: TANJob) = flowOf(TANJobStatus.INITIALIZED, TANJobStatus.FINISHED)
    }

    /**
     * Makes up to 200 rounds with 10 ms sleeps, about two seconds, and then returns the last
     * state.
     */
    private fun TanValidationScreenViewModel.awaitState(check: (TanValidationScreenState) -> Boolean): TanValidationScreenState {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check(uiState.value)) return uiState.value
            Thread.sleep(10)
        }
        return uiState.value
    }

    // The open validation's phone number is shown; a requested TAN is sent with its job and the
    // finished job ends the validation.
    @Test
    fun aRequestedTanIsSentWithItsJobAndTheFinishedJobEndsTheValidation() {
        val model = TanValidationScreenViewModel(service)
        model.uiState.observeForever()
        // The phone number comes from the single open validation that getOpenValidations returns.
        assertEquals("+49 151 000", model.awaitState { it.tanPhoneNumber.isNotEmpty() }.tanPhoneNumber)

        model.createValidationJob()
        // The expected request carries the job that only createValidationJob returns, so the TAN
        // is submitted after that step has shown in the state.
        model.awaitState { it.tanValidationState == TanValidationState.RequestedTAN }
        model.onValidateTan("4711")

        assertEquals(TanValidationState.ValidatedTAN,
            model.awaitState { it.tanValidationState == TanValidationState.ValidatedTAN }.tanValidationState)
        // List equality demands exactly one request, with this job and this TAN.
        assertEquals(listOf(ValidateTANRequest(job, "4711")), sent)
    }

    /**
     * The collector is never cancelled and runs whenever the main looper is idled.
     */
    private fun <T> StateFlow<T>.observeForever() {
        GlobalScope.launch(Dispatchers.Main) { collect {} }
    }
}
