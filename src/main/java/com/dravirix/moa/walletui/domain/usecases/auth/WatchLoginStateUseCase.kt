/*
 * Exposes the OAuth service's login-state StateFlow itself, so every caller shares that one flow
 * and can read its current value at once.
 */
package com.dravirix.moa.walletui.domain.usecases.auth

import com.dravirix.moa.walletui.data.OAuthService
import com.dravirix.moa.walletui.ui.models.LoginState
import kotlinx.coroutines.flow.StateFlow

/**
 * The user's login state as the wallet's OAuth service keeps it, for screens and operations that
 * change with it.
 */
class WatchLoginStateUseCase(private val oAuthService: OAuthService) {
    fun call(): StateFlow<LoginState> = oAuthService.loginState
}
