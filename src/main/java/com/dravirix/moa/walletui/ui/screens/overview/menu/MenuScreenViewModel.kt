/*
 * Backs the menu screen by merging screen-local flags with the login-state and customer-info
 * streams into one StateFlow, and re-reads the sunset phase on each merge. Screen actions change
 * only the local flags. Fetching the account administration URL sets a loading flag, then either
 * triggers a one-shot open event or routes the failure to the navigation event bus. Debug actions
 * and the no-browser error run as fire-and-forget coroutines in viewModelScope.
 */
package com.dravirix.moa.walletui.ui.screens.overview.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dravirix.moa.addon.api.tracking.TrackingService
import com.dravirix.moa.android.core.connect.common.combine
import com.dravirix.moa.android.core.connect.logger.AndroidKLogger
import com.dravirix.moa.core.api.analytics.TrackingScreenKey
import com.dravirix.moa.wallet.api.debug.DebugService
import com.dravirix.moa.wallet.api.sunset.SunsetService
import com.dravirix.moa.walletui.domain.usecases.account.GetAccountAdminURLUseCase
import com.dravirix.moa.walletui.domain.usecases.auth.WatchLoginStateUseCase
import com.dravirix.moa.walletui.domain.usecases.customerinfo.WatchCustomerInfoUseCase
import com.dravirix.moa.walletui.domain.usecases.error.EmitNoBrowserErrorUseCase
import com.dravirix.moa.walletui.events.NavigationEventBus
import com.dravirix.moa.walletui.i18n.castToWalletTranslatable
import com.dravirix.moa.walletui.ui.models.CustomerInfo
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.navigation.deeplink.WalletDeepLinkEvent
import com.dravirix.moa.walletui.ui.utils.stateInLifecycleAware

import de.palm.composestateevents.consumed
import de.palm.composestateevents.triggered

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MenuScreenViewModel(
    private val getAccountAdminURLUseCase: GetAccountAdminURLUseCase,
    private val emitNoBrowserErrorUseCase: EmitNoBrowserErrorUseCase,
    watchLoginStateUseCase: WatchLoginStateUseCase,
    watchCustomerInfoUseCase: WatchCustomerInfoUseCase,
    private val trackingService: TrackingService,
    private val debugService: DebugService,
    private val navigationEventBus: NavigationEventBus,
    private val sunsetService: SunsetService,
) : ViewModel() {

    private val logger = AndroidKLogger(this)

    /**
     * Only the local flags here matter, because loginState, customerInfo and isSunsetMode are
     * overwritten on every merged emission.
     */
    private val _uiState = MutableStateFlow(MenuScreenState())
    /**
     * isPhaseTwoActive is polled only when one of the three sources emits, so a sunset change
     * alone does not produce a new state. Until the first merged value arrives, collectors see a
     * default MenuScreenState.
     */
    internal val uiState: StateFlow<MenuScreenState> = combine(
        _uiState.asStateFlow(),
        watchLoginStateUseCase.call(),
        watchCustomerInfoUseCase.call(),
    ) { state, loginState: LoginState, customerInfo: CustomerInfo? ->
        state.copy(
            loginState = loginState,
            customerInfo = customerInfo,
            isSunsetMode = sunsetService.isPhaseTwoActive(),
        )
    }.flowOn(Dispatchers.Default)
        .stateInLifecycleAware(scope = viewModelScope, initialValue = MenuScreenState())

    fun init() {
        // Logs one screen view per call, so calling it repeatedly logs repeated views.
        trackingService.logScreen(TrackingScreenKey.MENU.screenName)
    }

    fun onOpenAccountAdministrationOverviewInvoked() {
        // The flag is set before launching, so the UI shows loading at once, before the coroutine
        // starts.
        _uiState.update {
            it.copy(isLoadingAccountAdministration = true)
        }
        viewModelScope.launch {
            getAccountAdminURLUseCase.call()
                .onSuccess { url ->
                    _uiState.update {
                        // The event stays triggered with this URL until
                        // onOpenExternalAccountLinkConsumed marks it consumed.
                        it.copy(
                            onOpenAccountAdministration = triggered(url),
                        )
                    }
                }
                .onFailure {
                    logger.e { "Failed to get account administration URL" }
                    // Failures are reported as a navigation error event rather than stored in the
                    // menu state.
                    navigationEventBus.emit(WalletDeepLinkEvent.Error(it.castToWalletTranslatable()))
                }
        }.invokeOnCompletion {
            // invokeOnCompletion runs after success, failure or cancellation, so the loading flag
            // is cleared in every case.
            _uiState.update {
                it.copy(isLoadingAccountAdministration = false)
            }
        }
    }

    /**
     * The screen must call this after handling the open event, otherwise the event stays
     * triggered.
     */
    fun onOpenExternalAccountLinkConsumed() {
        _uiState.update {
            it.copy(onOpenAccountAdministration = consumed())
        }
    }

    fun onNoBrowserAvailable() {
        viewModelScope.launch {
            emitNoBrowserErrorUseCase.call()
        }
    }

    fun showDebugDialog() {
        _uiState.update { it.copy(showDebugDialog = true) }
    }

    fun hideDebugDialog() {
        _uiState.update { it.copy(showDebugDialog = false) }
    }

    fun deleteLocalPasses() {
        // Runs in viewModelScope, so the work is cancelled if the ViewModel is cleared before it
        // finishes.
        viewModelScope.launch {
            debugService.deleteLocalPassList()
        }
    }

    fun forceTicketRefresh() {
        viewModelScope.launch {
            debugService.forceTicketRefresh()
        }
    }

}
