/*
 * Drives the login screen. A click checks connectivity, gets a login intent from the helper and
 * emits it as a one-time event, and the activity result goes back to the helper to decide success
 * or failure. All state lives in one LoginUiState in a StateFlow, replaced by copies. Each event
 * carries a callback that sets it to Consumed, so the UI acts on it once. onLoginClick is expected
 * before onLoginActivityResult, with isLoginLoading kept true in between.
 */
package com.dravirix.moa.android.features.onboarding.login

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravirix.moa.android.core.connect.auth.LoginHelper
import com.dravirix.moa.android.core.connect.common.updateWith
import com.dravirix.moa.android.core.connect.logger.AndroidKLogger
import com.dravirix.moa.android.core.ui.composables.onetimeevent.OneTimeEvent
import com.dravirix.moa.android.features.onboarding.login.models.LoginError
import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import com.dravirix.moa.core.api.network.NetworkService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LoginViewModel(
    private val loginHelper: LoginHelper,
    private val networkService: NetworkService,
) : ViewModel() {

    private val logger = AndroidKLogger(this)

    private val _uiState = MutableStateFlow(LoginUiState())
    val uiState: StateFlow<LoginUiState> = _uiState.asStateFlow()

    fun onLoginClick() {
        // Guards against repeated taps: while a helper call or the opened login screen is pending,
        // further clicks do nothing.
        if (_uiState.value.isLoginLoading) return
        // Offline fails at once without starting a coroutine; only Disconnected blocks, and any
        // other status goes on to the helper.
        if (networkService.currentConnectivityStatus == ConnectivityStatus.Disconnected) {
            _uiState.updateWith {
                copy(
                    isLoginLoading = false,
                    onLoginFailed = OneTimeEvent.Invoked(LoginError.NETWORK_ERROR, this@LoginViewModel::consumeLoginFailedEvent)
                )
            }
            return
        }

        viewModelScope.launch {
            // Loading is set before the helper call so a second click arriving while it runs is
            // dropped by the guard above.
            _uiState.updateWith {
                copy(isLoginLoading = true)
            }

            val intent = loginHelper.provideLoginIntent()
            if (intent != null) {
                // Loading stays on while the login screen is open; the activity result resets it.
                _uiState.updateWith {
                    copy(onOpenLogin = OneTimeEvent.Invoked(intent, this@LoginViewModel::consumeOpenLoginEvent))
                }
            } else {
                // A null intent from the helper is reported as UNKNOWN_ERROR, and loading is
                // cleared so the user can retry.
                _uiState.updateWith {
                    copy(
                        isLoginLoading = false,
                        onLoginFailed = OneTimeEvent.Invoked(LoginError.UNKNOWN_ERROR, this@LoginViewModel::consumeLoginFailedEvent)
                    )
                }
            }
        }
    }

    fun onLoginActivityResult(resultCode: Int, data: Intent?) {
        // Only an OK result with data reaches the helper; a cancel or missing data just clears
        // loading and emits no error event.
        if (resultCode == Activity.RESULT_OK && data != null) {
            viewModelScope.launch {
                // Loading is set again for the time handleLoginResult runs, whatever state the
                // screen was in when the result arrived.
                _uiState.updateWith {
                    copy(isLoginLoading = true)
                }

                val result = loginHelper.handleLoginResult(data)
                if (result.isSuccess) {
                    logger.i { "Login successful." }
                    _uiState.updateWith {
                        copy(
                            isLoginLoading = false,
                            onLoginSuccess = OneTimeEvent.Invoked(Unit, this@LoginViewModel::consumeLoginSuccessEvent)
                        )
                    }
                } else {
                    logger.i { "Login failed." }
                    _uiState.updateWith {
                        copy(
                            isLoginLoading = false,
                            onLoginFailed = OneTimeEvent.Invoked(LoginError.UNKNOWN_ERROR, this@LoginViewModel::consumeLoginFailedEvent)
                        )
                    }
                }
            }
        } else {
            logger.w { "Login activity result was not OK or data is null. resultCode: $resultCode, data: $data" }
            _uiState.updateWith {
                copy(isLoginLoading = false)
            }
        }
    }

    fun onManualSwipeDetected() {
        // A manual swipe turns auto-swipe off for good, since no method here turns it back on.
        if (!_uiState.value.isAutoSwipeEnabled) return
        _uiState.updateWith {
            copy(isAutoSwipeEnabled = false)
        }
    }

    /**
     * Used as the success event's callback, so the UI can reset the event after acting and does
     * not handle it again when it collects the state once more.
     */
    private fun consumeLoginSuccessEvent() {
        _uiState.updateWith {
            copy(onLoginSuccess = OneTimeEvent.Consumed)
        }
    }

    private fun consumeLoginFailedEvent() {
        _uiState.updateWith {
            copy(onLoginFailed = OneTimeEvent.Consumed)
        }
    }

    private fun consumeOpenLoginEvent() {
        _uiState.updateWith {
            copy(onOpenLogin = OneTimeEvent.Consumed)
        }
    }
}
