package com.dravirix.moa.walletui.ui.screens.p24only.souvenirticket

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dravirix.moa.android.core.connect.logger.AndroidKLogger
import com.dravirix.moa.walletui.domain.usecases.souvenirticket.GetSouvenirTicketUrlUseCase
import com.dravirix.moa.walletui.events.NavigationEventBus
import com.dravirix.moa.walletui.i18n.castToWalletTranslatable
import com.dravirix.moa.walletui.ui.navigation.deeplink.WalletDeepLinkEvent

import de.palm.composestateevents.consumed
import de.palm.composestateevents.triggered

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SouvenirTicketViewModel(
    private val navigationEventBus: NavigationEventBus,
    private val getSouvenirTicketUrlUseCase: GetSouvenirTicketUrlUseCase,
) : ViewModel() {
    private val logger = AndroidKLogger(this)
    private val _souvenirTicketState = MutableStateFlow(SouvenirTicketState())
    internal val souvenirTicketState = _souvenirTicketState.asStateFlow()

    fun openSouvenirTicket() {
        // Set before launching so the UI shows loading at once; repeated taps each start a new
        // request.
        _souvenirTicketState.update { it.copy(isLoadingSouvenirTicketUrl = true) }

        viewModelScope
            .launch {
                getSouvenirTicketUrlUseCase.call()
                    .onSuccess {
                        logger.d { "Souvenir ticket URL retrieved successfully: $it" }
                        // A null URL triggers no event; loading still ends via the completion
                        // handler.
                        if (it != null) {
                            _souvenirTicketState.update { state -> state.copy(onOpenSouvenirTicketState = triggered(it)) }
                        }
                    }

                    .onFailure {
                        // Failures go to the navigation bus as an error event instead of into this
                        // screen's state.
                        val errorEvent = WalletDeepLinkEvent.Error(it.castToWalletTranslatable())
                        navigationEventBus.emit(errorEvent)
                    }
            }.invokeOnCompletion {
                // Runs on success, failure and cancellation alike, so the loading flag is always
                // cleared once the job ends.
                _souvenirTicketState.update { state -> state.copy(isLoadingSouvenirTicketUrl = false) }
            }
    }

    /**
     * Must be called after the UI handles the URL, or the triggered event would fire again on
     * recomposition.
     */
    fun onOpenSouvenirTicketConsumed() {
        _souvenirTicketState.update { state ->
            state.copy(
                onOpenSouvenirTicketState = consumed(),
            )
        }
    }
}
