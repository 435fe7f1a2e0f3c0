/*
 * Declares, without implementing, the state and actions for app startup, login and logout, push
 * permission, deep links and screen tracking. Callers read current values from the StateFlow
 * properties and collect one-off signals, such as login start or dismissal, from the SharedFlow
 * properties. They report user and lifecycle events back through the methods. Subclasses decide
 * every behaviour, including how startup steps advance.
 */
package com.dravirix.moa.walletui.wallet

import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModel

import com.dravirix.moa.core.api.analytics.TrackingScreenKey
import com.dravirix.moa.walletui.data.OlympicOAuthIntent
import com.dravirix.moa.walletui.ui.models.CustomerInfo
import com.dravirix.moa.walletui.ui.models.LoginState

import de.palm.composestateevents.StateEvent

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

abstract class WalletAppViewModel: ViewModel() {

    abstract fun initOAuth()

    abstract val onLoginCompleted: SharedFlow<Unit>

    abstract val loginStarted: SharedFlow<Intent>

    abstract fun evaluateShouldShowLoginScreen()

    abstract fun disableSystemSplash()

    abstract fun startupCheckAfterSplashOrConsent()

    abstract fun startupCheckPushPermissionDone()

    /**
     * consumePushRightsRequest defaults to false, so a caller that passes only the permission
     * result passes false for it.
     */
    abstract fun updatePushPermissionUserDecision(
        permissionGranted: Boolean,
        consumePushRightsRequest: Boolean = false
    )

    abstract fun setPushPermissionRequested()

    abstract fun onAsk4PushRightsConsumed()

    abstract fun loginScreenCanceled(updateAppStartupStep: Boolean)

    /**
     * Accepts any AppStartSequenceStep value, and the signature sets no rule on which transitions
     * between steps are allowed.
     */
    abstract fun setStartupStep(appStartSequenceStep: AppStartSequenceStep)

    abstract fun setCalledFromErrorScreen(isFromErrorScreen: Boolean)

    abstract fun setStartupAfterTicketReceive(goesToEventDetails: Boolean = false)

    abstract fun onCreate()

    abstract fun onPause()

    abstract fun onResume(hasPushPermission: Boolean)

    abstract fun setPushData(intent: Intent)

    abstract fun setDeepLink(intent: Intent)

    abstract fun trackScreenView(screenKey: TrackingScreenKey)

    /**
     * Takes a Compose activity result launcher, so the result of the settings screen goes to that
     * launcher's callback rather than returning from this call.
     */
    abstract fun openSystemPushSettings(context: Context, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>)

    abstract fun closeActivity()

    abstract val hasInternetConnection: StateFlow<Boolean>

    abstract val splashIsLoading: StateFlow<Boolean>

    abstract val loginState: StateFlow<LoginState>

    abstract val ask4PushRights: StateFlow<Boolean>

    abstract val customerInfo: StateFlow<CustomerInfo?>

    abstract val logoutStarted: SharedFlow<OlympicOAuthIntent>

    abstract val doDismiss: SharedFlow<Unit>

    abstract val calledFromErrorScreen: StateFlow<Boolean>

    /**
     * StateEvent is a one-shot event type from compose-state-events, so the UI must react to it
     * once and not on every recomposition.
     */
    abstract val onShowLoginScreen: StateFlow<StateEvent>

    abstract val isLoadingLoginData: StateFlow<Boolean>

    abstract val isInLogoutFlow: StateFlow<Boolean>

    abstract fun onShowStartupLoginConsumed()

    abstract fun doLogin()

    abstract fun doLogout()

    /**
     * A successful login passes the result Intent, while the Throwable in postLoginFailure
     * defaults to null, so a failure can be reported without a cause.
     */
    abstract fun postLoginSuccess(data: Intent)

    abstract fun postLoginFailure(throwable: Throwable? = null)

    /**
     * Unlike a successful login, a successful logout also takes the current push permission state.
     */
    abstract fun postLogoutSuccess(data: Intent, hasPushPermission: Boolean)

    abstract fun postLogoutError()
}
