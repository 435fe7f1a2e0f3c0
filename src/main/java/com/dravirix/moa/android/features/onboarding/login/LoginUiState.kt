package com.dravirix.moa.android.features.onboarding.login

import android.content.Intent
import com.dravirix.moa.android.core.ui.composables.onetimeevent.OneTimeEvent
import com.dravirix.moa.android.features.onboarding.login.models.LoginError

/**
 * <p> Login screen state model. </p>
 *
 * @property onLoginSuccess login success event consumable only once
 * @property onLoginFailed login failed event consumable only once
 * @property onOpenLogin event signalizing to open external activity for login
 * @property isAutoSwipeEnabled auto-swipe enabled
 */
data class LoginUiState(
    val isAutoSwipeEnabled: Boolean = true,
    val isLoginLoading: Boolean = false,
    val onLoginSuccess: OneTimeEvent<Unit> = OneTimeEvent.Consumed,
    val onLoginFailed: OneTimeEvent<LoginError> = OneTimeEvent.Consumed,
    val onOpenLogin: OneTimeEvent<Intent> = OneTimeEvent.Consumed,
)
