/*
 * Drives a fan-sale summary screen: it prepares an offer for the passes passed in through
 * navigation, publishes it, and lets the seller open a payout-edit page. The state starts from the
 * navigation arguments and lives in one MutableStateFlow. Each action launches a coroutine that
 * calls the fan-sale service or use case and folds the ServiceResult back into that state. Results
 * the screen must act on once, publication and the payout URL, are sent as triggered events. The
 * UI must report each one back through the matching consumed callback so it does not fire again.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dravirix.moa.addon.api.util.CustomEventDateFormatter
import com.dravirix.moa.android.core.connect.locale.LocaleProvider
import com.dravirix.moa.core.CoreSDK
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.wallet.api.fansale.FanSaleService
import com.dravirix.moa.wallet.api.fansale.models.OfferCreationResult
import com.dravirix.moa.walletui.domain.usecases.fansale.PrepareOfferCreationUseCase
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.models.FanSalePublishedUi
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.models.TicketInfoUi
import com.ramcosta.composedestinations.generated.destinations.DetailPaneFanSaleSummaryScreenDestination

import de.palm.composestateevents.consumed
import de.palm.composestateevents.triggered

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FanSaleSummaryViewModel(
    private val fanSaleService: FanSaleService,
    private val prepareOfferCreationUseCase: PrepareOfferCreationUseCase,
    private val customEventDateFormatter: CustomEventDateFormatter,
    private val localeProvider: LocaleProvider,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * The destination's arguments are read from the SavedStateHandle, so they hold the same pass
     * IDs and summary after the process is recreated.
     */
    private val navArgs = DetailPaneFanSaleSummaryScreenDestination.argsFrom(savedStateHandle)

    /**
     * The pass IDs and the initial summary come from navigation; prepareOfferCreation later fills
     * in the payout and selling-period fields of this summary.
     */
    private val _uiState = MutableStateFlow(
        FanSaleSummaryUiState(
            passIds = navArgs.passIdsNavArgs.passIds,
            summaryUi = navArgs.summaryUi
        )
    )
    val uiState: StateFlow<FanSaleSummaryUiState> = _uiState.asStateFlow()

    fun completeOfferCreation(passIds: List<String>, ticketInfoUi: TicketInfoUi) {
        viewModelScope.launch {
            // Any earlier error is cleared before the request, so a failure shown on the screen
            // always belongs to this attempt.
            _uiState.update { it.copy(isLoading = true, sdkError = null) }
            val result = fanSaleService.completeOfferCreation(passIds)
            when (result) {
                is ServiceResult.Error -> {
                    _uiState.update { it.copy(isLoading = false, sdkError = result.sdkException) }
                }

                is ServiceResult.Success -> {
                    val offerCreationResult = result.resultObject
                    // Only a CompleteResult.Success publishes. Any other success payload is not
                    // matched by this branch.
                    if (offerCreationResult is OfferCreationResult.CompleteResult.Success) {
                        // The second argument of FanSalePublishedUi is true when no payment
                        // reference has been set on the summary. For example, if
                        // prepareOfferCreation never stored a payoutInfo, a publish sends true.
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                onOfferPublished = triggered(
                                    FanSalePublishedUi(
                                        ticketInfoUi,
                                        it.summaryUi.saleProceedsInfo.payoutInfo == null
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    fun prepareOfferCreation() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            // Takes the pass IDs from the current state rather than a parameter; they are the ones
            // seeded from the navigation arguments.
            val result = prepareOfferCreationUseCase.call(_uiState.value.passIds)
            when (result) {
                is ServiceResult.Error -> {
                    _uiState.update { it.copy(isLoading = false, sdkError = result.sdkException) }
                }

                is ServiceResult.Success -> {
                    val prepareResult = result.resultObject
                    // For a ShowSummary result, the payment reference becomes payoutInfo. The
                    // start and end dates are formatted in the summary's own time zone and the UI
                    // locale's language, so the selling period shows local to the event.
                    if (prepareResult is OfferCreationResult.PrepareResult.ShowSummary) {
                        _uiState.update {
                            it.copy(
                                summaryUi = it.summaryUi.copy(
                                    saleProceedsInfo = it.summaryUi.saleProceedsInfo.copy(
                                        payoutInfo = prepareResult.summary.paymentReference,
                                        sellingStart = customEventDateFormatter.formatEventDate(
                                            prepareResult.summary.startDate, null,
                                            _uiState.value.summaryUi.saleProceedsInfo.timeZone,
                                            null, null, true, true,
                                            localeIdentifier = localeProvider.uiLocale.language
                                        ),
                                        sellingEnd = customEventDateFormatter.formatEventDate(
                                            prepareResult.summary.endDate, null,
                                            _uiState.value.summaryUi.saleProceedsInfo.timeZone,
                                            null, null, true, true,
                                            localeIdentifier = localeProvider.uiLocale.language
                                        )
                                    )
                                ),
                                isLoading = false
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Resets the one-shot publish event after the screen has handled it; without this the event
     * would be delivered again on the next collection.
     */
    fun onOfferPublishedConsumed() {
        _uiState.update { it.copy(onOfferPublished = consumed()) }
    }

    fun onEditPayoutDataClicked() {
        viewModelScope.launch {
            // If the SDK has no configuration, backUrl is null and the service is called without a
            // return URL.
            val config = CoreSDK.sdkLifecycleService().getSDKConfiguration()
            val backUrl = config?.offerCreationBackUrl

            val result = fanSaleService.requestPayoutEditUrl(backUrl)

            when (result) {
                is ServiceResult.Error -> {
                    // Only the error is set here, because this flow never turns on isLoading.
                    _uiState.update { it.copy(sdkError = result.sdkException) }
                }

                is ServiceResult.Success -> {
                    // The success payload is read as a PayoutUrlResult, and its url is sent as a
                    // one-shot event for the screen to open.
                    val offerCreationResult = result.resultObject as OfferCreationResult.PayoutUrlResult
                    _uiState.update { it.copy(onEditPayoutUrlReady = triggered(offerCreationResult.url)) }
                }
            }
        }
    }

    /**
     * Clears the payout-URL event so the edit page is not opened twice.
     */
    fun onEditPayoutUrlReadyConsumed() {
        _uiState.update { it.copy(onEditPayoutUrlReady = consumed()) }
    }

    /**
     * Stores the terms checkbox value in the state for the UI to read.
     */
    fun onAgreedToTermsChanged(agreed: Boolean) {
        _uiState.update { it.copy(agreedToTerms = agreed) }
    }
}
