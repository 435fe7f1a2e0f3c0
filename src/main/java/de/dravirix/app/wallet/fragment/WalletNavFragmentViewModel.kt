/*
 * Backs a wallet tab inside the bottom navigation, holding the tab's info, its model map and
 * pending in-app link events, and exposing login, customer and connectivity state as flows.
 * Customer info comes from a watch use case and connectivity from the network service, each turned
 * into a StateFlow bound to viewModelScope; login state is read straight from the OAuth service.
 * Dependencies are resolved lazily through Koin, and many interface methods have empty bodies
 * here. Pending further events are stored by setFurtherEvents and handed on once by
 * sendRunFurtherEventsIfExist.
 */
package de.dravirix.app.wallet.fragment

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.lifecycle.viewModelScope
import com.dravirix.moa.android.core.connect.common.guard
import com.dravirix.moa.android.core.connect.common.stateInLifecycleAware
import com.dravirix.moa.core.CoreSDK
import com.dravirix.moa.core.api.analytics.TrackingScreenKey
import com.dravirix.moa.core.api.network.NetworkService
import com.dravirix.moa.walletui.data.OAuthService
import com.dravirix.moa.walletui.data.OlympicOAuthIntent
import com.dravirix.moa.walletui.domain.usecases.customerinfo.WatchCustomerInfoUseCase
import com.dravirix.moa.walletui.domain.usecases.networkservice.ConnectionGuard
import com.dravirix.moa.walletui.ui.models.CustomerInfo
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.wallet.AppStartSequenceStep
import com.dravirix.moa.walletui.wallet.WalletAppViewModel
import de.dravirix.app.Component
import de.dravirix.app.bus.RunFurtherEventsEvent
import de.dravirix.app.components.bottomNavigation.BottomNavFragmentInterface
import de.dravirix.app.components.bottomNavigation.TabInfo
import de.dravirix.app.components.bottomNavigation.viewmodel.BottomNavFragmentViewModelInterface
import de.dravirix.app.dagger.Injector
import de.dravirix.app.services.InAppLinkContent
import de.dravirix.app.utils.Log
import de.dravirix.app.wallet.injection.DaggerKoinBridge
import de.palm.composestateevents.StateEvent
import de.palm.composestateevents.consumed
import de.palm.composestateevents.triggered
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools

class WalletNavFragmentViewModel :
    WalletAppViewModel(),
    BottomNavFragmentViewModelInterface,
    KoinComponent {

    companion object {
        /**
         * Shared by every instance so each one gets its own log tag suffix, for example the first
         * instance logs as _0 and the second as _1.
         */
        private val tagCounter: AtomicInteger = AtomicInteger(0)
    }

    /**
     * Null means nothing is pending; a non-null list waits here until sendRunFurtherEventsIfExist
     * posts it.
     */
    private var furtherEvents: java.util.ArrayList<de.dravirix.app.services.InAppLinkContent>? = null

    override fun setFurtherEvents(furtherEventsIn: ArrayList<InAppLinkContent>) {
        furtherEvents = furtherEventsIn
    }

    override fun getFurtherEvents(): ArrayList<InAppLinkContent>? = furtherEvents

    var tag = "WalletNavFragmentViewModel_${tagCounter.getAndIncrement()}"

    /**
     * Holds the fragment passed to setContextHandler.
     */
    private var contextHandler: BottomNavFragmentInterface? = null

    private var model: Map<*, *>? = null

    override fun setModel(model: Map<*, *>) {
        this.model = model
    }

    override fun getModel(): Map<*, *>? = model

    private var tabInfo: TabInfo? = null

    /**
     * setTabInfo must have been called first, otherwise the non-null assertion throws a
     * NullPointerException.
     */
    override fun getTabInfo(): TabInfo = tabInfo!!

    override fun setTabInfo(tabInfo: TabInfo) {
        this.tabInfo = tabInfo
    }

    override fun trackScreenView(screenKey: TrackingScreenKey) {
    }

    override fun getSectionUrl(): String = ""

    override fun setSectionUrl(url: String) {}


    /**
     * Receives exceptions that escape coroutines launched in scope.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        WalletNavFragmentViewModelSpecialInlinedCoroutineExceptionHandlerClosure(CoroutineExceptionHandler.Key, this)
    /**
     * Runs on Dispatchers.IO, apart from viewModelScope; SupervisorJob keeps one failing child
     * from cancelling its siblings.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + exceptionHandler)

    /**
     * Defaults to false until setCalledFromErrorScreen reports otherwise.
     */
    private val _calledFromErrorScreen = MutableStateFlow(false)
    override var calledFromErrorScreen = _calledFromErrorScreen.asStateFlow()
    override fun setCalledFromErrorScreen(isFromErrorScreen: Boolean) {
        _calledFromErrorScreen.value = isFromErrorScreen
    }
    override fun onNavigationItemReselected(itemId: Int?) {
        Log.d(tag, "--> onNavigationItemReselected")
    }

    override fun setContextHandler(fragment: BottomNavFragmentInterface) {
        Log.d(tag, "--> setContextHandler")
        this.contextHandler = fragment
    }

    /**
     * Prüft, ob weitere Events gespeichert wurden und schickt diese im 'RunFurtherEventsEvent' ab.
     * Zusätzlich werden danach die Events gelöscht, damit sie keiner nochmal versendet.
     */
    override fun sendRunFurtherEventsIfExist() {
        // A snapshot of the list is wrapped into one bus event and sent through the Dagger–Koin
        // bridge.
        furtherEvents?.let {
            val event = RunFurtherEventsEvent(it)
            daggerKoinBridge.sendBusEvent(event)
        }
        // Clearing happens even when nothing was pending, so a second call right after the first
        // sends nothing.
        furtherEvents = null
    }

    init {
        Log.d(tag, "--> WalletNavFragmentViewModel.init hashCode ${hashCode()}")
    }

    /**
     * Resolved through Koin on first access; these delegates must be declared above the property
     * initializers that read them, because initializers run in declaration order and would
     * otherwise see an uninitialized delegate.
     */
    internal val oAuthService: OAuthService by lazy(
        KoinPlatformTools.defaultLazyMode(),
        WalletNavFragmentViewModelSpecialInlinedInjectDefaultClosure(this, null, null)
    )
    internal val daggerKoinBridge: DaggerKoinBridge by lazy(
        KoinPlatformTools.defaultLazyMode(),
        WalletNavFragmentViewModelSpecialInlinedInjectDefaultClosure2(this, null, null)
    )
    private val watchCustomerInfoUseCase: WatchCustomerInfoUseCase by lazy(
        KoinPlatformTools.defaultLazyMode(),
        WalletNavFragmentViewModelSpecialInlinedInjectDefaultClosure3(this, null, null)
    )
    private val networkService: NetworkService by lazy(
        KoinPlatformTools.defaultLazyMode(),
        WalletNavFragmentViewModelSpecialInlinedInjectDefaultClosure4(this, null, null)
    )
    internal val connectivityGuard: ConnectionGuard by lazy(
        KoinPlatformTools.defaultLazyMode(),
        WalletNavFragmentViewModelSpecialInlinedInjectDefaultClosure5(this, null, null)
    )

    private val _ask4PushRights = MutableStateFlow(false)
    override val ask4PushRights: StateFlow<Boolean>
        get() = this._ask4PushRights

    override fun onAsk4PushRightsConsumed() {
    }

    /**
     * Reading watchCustomerInfoUseCase here forces its Koin lookup while the view model is being
     * constructed; the flow starts as null until the use case emits.
     */
    override val customerInfo: StateFlow<CustomerInfo?> =
        watchCustomerInfoUseCase.call().stateInLifecycleAware(
            scope = viewModelScope,
            initialValue = null
        )

    private val _isLoadingLoginData = MutableStateFlow(false)
    override val isLoadingLoginData: StateFlow<Boolean> = _isLoadingLoginData.asStateFlow()

    private val _loginStarted = MutableSharedFlow<Intent>()
    override val loginStarted: SharedFlow<Intent> = _loginStarted.asSharedFlow()

    /**
     * The same StateFlow the OAuth service exposes, so the OAuth service is also resolved during
     * construction.
     */
    override val loginState: StateFlow<LoginState> = oAuthService.loginState

    private val _logoutStarted = MutableSharedFlow<OlympicOAuthIntent>()
    override val logoutStarted: SharedFlow<OlympicOAuthIntent>
        get() = _logoutStarted

    private val _onLoginCompleted = MutableSharedFlow<Unit>()
    override val onLoginCompleted: SharedFlow<Unit> = _onLoginCompleted.asSharedFlow()

    /**
     * Starts consumed, so no login screen is requested until evaluateShouldShowLoginScreen sets it
     * to triggered.
     */
    private val _onShowLoginScreen = MutableStateFlow<StateEvent>(consumed)
    override val onShowLoginScreen: StateFlow<StateEvent> = _onShowLoginScreen.asStateFlow()

    override val hasInternetConnection: StateFlow<Boolean>

    init {
        // Starts as true, so the UI treats the device as online until the first status arrives
        // from watchConnectivityStatus.
        hasInternetConnection = WalletNavFragmentViewModelSpecialInlinedMapClosure(networkService.watchConnectivityStatus())
            .stateInLifecycleAware(
                scope = viewModelScope,
                initialValue = true
            )
    }

    override fun openSystemPushSettings(
        context: Context,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
    ) {
    }

    private val _splashIsLoading = MutableStateFlow(true)
    override val splashIsLoading: StateFlow<Boolean>
        get() = _splashIsLoading

    override fun updatePushPermissionUserDecision(
        permissionGranted: Boolean,
        consumePushRightsRequest: Boolean
    ) {
    }

    override fun setPushPermissionRequested() {
    }

    private val _isInLogoutFlow = MutableStateFlow(false)
    override val isInLogoutFlow: StateFlow<Boolean> = _isInLogoutFlow.asStateFlow()

    override fun postLoginFailure(throwable: Throwable?) {
    }

    override fun postLoginSuccess(data: Intent) {
    }

    override fun postLogoutError() {
    }

    override fun postLogoutSuccess(data: Intent, hasPushPermission: Boolean) {
    }

    override fun setPushData(intent: Intent) {}

    override fun setDeepLink(intent: Intent) {}

    override fun onPause() {
    }

    override fun onShowStartupLoginConsumed() {
    }

    /**
     * evaluateShouldShowLoginScreen only ever triggers the login screen while this is true.
     */
    private var shouldCheckLoginOnStart = false

    override fun disableSystemSplash() {
    }

    override fun initOAuth() {
    }

    override fun cancelSubscriptions() {
    }

    override fun setStartupStep(appStartSequenceStep: AppStartSequenceStep) {
    }

    override fun setStartupAfterTicketReceive(goesToEventDetails: Boolean) {
    }

    override fun startupCheckAfterSplashOrConsent() {
    }

    override fun loadContentAndDisplay(
        url: String,
        bottomTabAddress: String?,
        parentComponent: Component?
    ) {
    }

    override fun doLogin() {
        Log.d(tag, "--> doLogin")

        // Runs in viewModelScope, so the launch is tied to this view model's lifetime; guard
        // receives a check closure and the onAllowed action to run.
        viewModelScope.launch {
            guard(
                WalletNavFragmentViewModelDoLoginClosure1x1(this@WalletNavFragmentViewModel),
                onAllowed = WalletNavFragmentViewModelDoLoginClosure1x2(this@WalletNavFragmentViewModel),
            )
        }
    }

    override fun doLogout() {
        // Unlike doLogin, this launches in scope on Dispatchers.IO.
        scope.launch {
            guard(
                WalletNavFragmentViewModelDoLogoutClosure1x1(this@WalletNavFragmentViewModel),
                onAllowed =
                    WalletNavFragmentViewModelDoLogoutClosure1x2(
                        this@WalletNavFragmentViewModel
                    ),
            )
        }
    }

    override fun evaluateShouldShowLoginScreen() {
        // All three must hold: logged out, login not broken and the start check enabled. For
        // example, if isLoginBroken is true, nothing happens even when customerInfo is null.
        if (!this.loginState.value.isLoggedIn &&
            !this.loginState.value.isLoginBroken &&
            this.shouldCheckLoginOnStart
        ) {
            // Null customer info (not loaded yet) and empty customer info both count as no
            // customer, so the login screen is requested.
            if (customerInfo.value == null || customerInfo.value?.isEmpty() == true) {
                // The previous value is ignored; a repeated call while it is still triggered
                // leaves it triggered.
                _onShowLoginScreen.update { triggered }
            }
        }
    }

    override fun loginScreenCanceled(updateAppStartupStep: Boolean) {
    }

    override fun onCreate() {
        // Pushes the language chosen in the app's localization service to the core SDK at
        // creation.
        CoreSDK.languageService().setServerLanguage(
            Injector.applicationComponent.l10NService().appLanguage)
    }

    override fun onResume(hasPushPermission: Boolean) {
    }

    override fun startupCheckPushPermissionDone() {
    }

    /// When the App must be closed
    private val _doDismiss = MutableSharedFlow<Unit>()
    /**
     * The backing flow has no replay or buffer, so a Unit emitted while nobody collects is lost.
     */
    override val doDismiss: SharedFlow<Unit> = this._doDismiss.asSharedFlow()

    override fun closeActivity() {
        // emit suspends until current collectors have received it, which is why it is launched in
        // viewModelScope instead of being called directly.
        viewModelScope.launch {
            _doDismiss.emit(Unit)
        }
    }
}
