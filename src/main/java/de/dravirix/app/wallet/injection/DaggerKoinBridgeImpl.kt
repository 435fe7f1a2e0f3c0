/*
 * Connects the Dagger-injected app services to the SDK services that are resolved lazily through
 * CoreSDK, AddonSDK, OnboardingSDK, WalletSDKFactory and DravirixKoinComponent, and implements
 * DaggerKoinBridge on top of both. The init block injects the Dagger fields, setDelegateService
 * hands the SDK a provider backed by those services, and foreground and background calls drive the
 * SDK lifecycle while attaching or detaching the RxBus listeners. onLogin, onTokenRefresh and
 * onLogout share an atomic login snapshot, so handleLogin runs only when a valid login first
 * appears or its customer changes. Slow or suspending work runs on one supervisor scope on
 * Dispatchers.Default, and the translation fetches are chained through a stored Job.
 */
package de.dravirix.app.wallet.injection

import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.core.content.pm.PackageInfoCompat

import com.dravirix.moa.addon.AddonSDK
import com.dravirix.moa.android.core.connect.navigation.BasketType
import com.dravirix.moa.core.CoreSDK
import com.dravirix.moa.core.api.analytics.TrackingConsentOption
import com.dravirix.moa.core.api.analytics.delegate.NativeAnalyticsTracker
import com.dravirix.moa.core.api.config.ConfigService
import com.dravirix.moa.core.api.delegate.DelegateProvider
import com.dravirix.moa.core.api.delegate.SecurityDelegate
import com.dravirix.moa.core.api.experiment.config.ExperimentConfigDelegate
import com.dravirix.moa.core.api.imagepreloading.ImagePreloadService
import com.dravirix.moa.core.api.logging.LoggingService
import com.dravirix.moa.core.api.oauth.OAuth2Delegate
import com.dravirix.moa.core.api.oauth.OAuthInfo
import com.dravirix.moa.shared.features.onboarding.sdk.OnboardingSDK
import com.dravirix.moa.wallet.WalletSDKFactory

import de.dravirix.app.bus.DismissDialogEvent
import de.dravirix.app.bus.InternalActionEvent
import de.dravirix.app.bus.NavigateBackEvent
import de.dravirix.app.bus.PlayingTrackEvent
import de.dravirix.app.bus.RxBus
import de.dravirix.app.bus.ShowBasketEvent
import de.dravirix.app.bus.ShowWebPageEvent
import de.dravirix.app.dagger.Injector
import de.dravirix.app.database.DatabaseService
import de.dravirix.app.l10n.L10NService
import de.dravirix.app.services.ContextService
import de.dravirix.app.services.CookieService
import de.dravirix.app.services.InAppNavigatorService
import de.dravirix.app.services.MediaPlayerService
import de.dravirix.app.services.TrackingService
import de.dravirix.app.services.abtest.ABTestingService
import de.dravirix.app.services.oauth.OAuthService
import de.dravirix.app.utils.Log

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.CancellationException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.future.future

import org.koin.core.component.KoinComponent

class DaggerKoinBridgeImpl : DaggerKoinBridge, KoinComponent {

    /**
     * Launched coroutines that fail without catching their error end up in this handler, which is
     * part of the scope's context.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        DaggerKoinBridgeImplSpecialInlinedCoroutineExceptionHandlerClosure(CoroutineExceptionHandler)
    /**
     * Because of SupervisorJob, a failing launch does not cancel its sibling coroutines or the
     * scope itself. No code here cancels the scope, so it lives as long as the bridge does.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob() + exceptionHandler)

    @Inject
    lateinit var bus: RxBus

    @Inject
    lateinit var databaseService: DatabaseService

    @Inject
    lateinit var contextService: ContextService

    @Inject
    override lateinit var oAuthService: OAuthService

    @Inject
    lateinit var mediaPlayerService: MediaPlayerService

    @Inject
    lateinit var trackingService: TrackingService

    @Inject
    lateinit var inAppNavigatorService: InAppNavigatorService

    @Inject
    lateinit var cookieService: CookieService

    @Inject
    lateinit var l10NService: L10NService

    @Inject
    lateinit var abTestingService: ABTestingService

    override fun provideL10NService() = l10NService

    /**
     * A null value means no bus listeners are attached. subscribeBusEvent sets it and
     * unSubscribeBusEvent clears it.
     */
    private var busSubscription: CompositeDisposable? = null

    /**
     * These services are resolved on first use, not in the constructor. Kotlin's default lazy is
     * synchronized, so concurrent coroutines get the same instance.
     */
    private val sdkLifecycleService by lazy { CoreSDK.sdkLifecycleService() }
    private val walletOAuthService by lazy { DravirixKoinComponent.oAuthService() }
    private val imagePreload by lazy { DravirixKoinComponent.imagePreload() }
    private val crashlyticsUtils by lazy { DravirixKoinComponent.crashlyticsUtils() }
    private val uiUpdateService by lazy { DravirixKoinComponent.audioPlayerUIUpdateService() }
    private val liveEventLoadService by lazy { WalletSDKFactory.liveEventLoadService() }
    private val localeProvider by lazy { DravirixKoinComponent.localeProvider() }
    private val userService by lazy { CoreSDK.userService() }
    private val appDataStoreService by lazy { DravirixKoinComponent.appDataStoreService() }
    private val configService by lazy { CoreSDK.configService() }
    private val tanTriggerService by lazy { DravirixKoinComponent.tanTriggerService() }
    private val appContext by lazy { DravirixKoinComponent.appContext() }
    private val translatorService by lazy { AddonSDK.translationService() }
    /**
     * Holds the most recent bundled-translation fetch so that fetchAndStoreTranslatorFiles can
     * wait for it. Each call to fetchLocalTranslationFiles overwrites it.
     */
    private var localTranslationFetch: Job? = null
    private val onboardingService by lazy { OnboardingSDK.onboardingService() }
    private val akamaiTelemetryDataProvider by lazy { DravirixKoinComponent.akamaiTelemetryProvider() }

    init {
        Log.d(TAG, "--> init")
        // This must run before any override reads a lateinit field.
        Injector.applicationComponent.inject(this) // inject via dagger
    }

    private companion object {
        private const val TAG = "DaggerKoinBridgeImpl"
        /**
         * Passed as the component id to mediaPlayerService.play for wallet playback.
         */
        private const val WALLET_AUDIO_COMPONENT_ID = "1337"
    }

    override fun setDelegateService() {
        Log.d(TAG, "--> setDelegateService")
        // The provider returns the lazy fields, so each SDK-side service is resolved only when the
        // SDK first asks for it.
        val delegateProvider = object : DelegateProvider {
            override fun loggingService(): LoggingService = crashlyticsUtils

            override val oAuthDelegate: OAuth2Delegate get() = walletOAuthService
            override fun nativeAnalyticsTracker(): NativeAnalyticsTracker = trackingService
            override fun preloadImageService(): ImagePreloadService = imagePreload
            override fun securityDelegate(): SecurityDelegate = akamaiTelemetryDataProvider
            override fun experimentConfigDelegate(): ExperimentConfigDelegate = abTestingService
        }
        sdkLifecycleService.setDelegateService(delegateProvider)
    }

    override fun sendBusEvent(event: RxBus.Event) {
        bus.post(event)
    }

    override fun playAudio(artistId: Int, index: Int, iTunesTracks: List<String>) {
        mediaPlayerService.configure(artistId, iTunesTracks)
        // The wallet index is shifted up by one here, and onPlayingTrackEvent shifts it back down.
        // For example, index 0 plays track 1, and a later event with trackIndex 1 reports index 0
        // to the UI.
        mediaPlayerService.play(index + 1, WALLET_AUDIO_COMPONENT_ID, false)
    }

    override fun stopAudio() {
        mediaPlayerService.stop()
    }

    override fun appForegrounding() {
        // Before context init finishes, the SDK is not foregrounded and the bus listeners are not
        // attached; a later foreground call has to do both. The OAuth resume and the device id
        // store run before onForegrounding.
        if (!contextService.isInitDone) {
            Log.w(TAG, "--> appForegrounding : skipping as contextService is not initialized yet")
            return
        }

        walletOAuthService.onResume()
        val deviceId = databaseService.getDeviceId()
        sdkLifecycleService.storeDeviceId(deviceId)
        sdkLifecycleService.onForegrounding()
        subscribeBusEvent()
    }

    override fun appBackgrounding() {
        sdkLifecycleService.onBackgrounding()
        // Detaching here means player and refresh events posted while in the background are not
        // handled.
        unSubscribeBusEvent()
    }

    override fun onOpenWebOrder(url: String) {
        val title = l10NService.getString("ux_order_detail_header")
        // Fills the {lang} placeholder with the UI locale's language. For example,
        // "/{lang}/orders" with language "de" becomes "/de/orders".
        val newUrl = replaceLanguage(url)
        bus.post(ShowBasketEvent(newUrl, title, BasketType.ORDER_DATA, null))
    }

    override fun onOpenWebPage(url: String, chrome: Boolean, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?) {
        bus.post(ShowWebPageEvent(url, chrome, launcher))
    }

    override fun onLogin() {
        Log.d(TAG, "--> onLogin")
        // The login check runs asynchronously, so the loginState logged below is read later than
        // the state used for the decision.
        scope.launch {
            val authInfo = walletOAuthService.fetchAuthorizationInfo()
            val isLoggedIn = hasValidLogin() && authInfo.hasAuthorizationInfo()
            val customerId = authInfo.customerId.normalizeCustomerId()
            val shouldEmitLogin = updateLoginSnapshotAndCheckIfLoginShouldBeEmitted(
                currentValidLogin = isLoggedIn,
                currentCustomerId = customerId,
            )
            Log.d(TAG, "--> onLogin im launch loginState ${walletOAuthService.loginState.value}")
            if (!shouldEmitLogin) {
                Log.d(
                    TAG,
                    "--> onLogin skipped handleLogin() because no new valid login transition was detected " +
                        "(valid=$isLoggedIn, customerId=$customerId)",
                )
                return@launch
            }
            userService.handleLogin()
        }
    }

    override fun onLogout() {
        Log.d(TAG, "--> onLogout")
        scope.launch {
            Log.d(TAG, "--> onLogout im launch")
            // Clearing the snapshot before logging out ensures the next valid login counts as a
            // transition and calls handleLogin again.
            lastKnownValidLoginState.set(false)
            lastKnownCustomerId.set(null)
            userService.handleLogout()
            walletOAuthService.signOutPost()
        }
    }

    /**
     * State shared by onLogin, onTokenRefresh and onLogout. It is atomic because their coroutines
     * can run at the same time on Dispatchers.Default.
     */
    private val isTokenRefreshHandlingInProgress = AtomicBoolean(false)
    private val lastKnownValidLoginState = AtomicBoolean(false)
    private val lastKnownCustomerId = AtomicReference<String?>(null)

    override fun onTokenRefresh() {
        // Only one refresh handling runs at a time. Calls that arrive while one is running are
        // dropped, not queued.
        if (!isTokenRefreshHandlingInProgress.compareAndSet(false, true)) {
            Log.d(TAG, "onTokenRefresh: already in progress, skipping to avoid cyclic loop")
            return
        }

        scope.launch {
            try {
                Log.d(TAG, "--> onTokenRefresh")
                val authInfo = walletOAuthService.fetchAuthorizationInfo()
                val isLoggedIn = hasValidLogin() && authInfo.hasAuthorizationInfo()
                val customerId = authInfo.customerId.normalizeCustomerId()
                val shouldEmitLogin = updateLoginSnapshotAndCheckIfLoginShouldBeEmitted(
                    currentValidLogin = isLoggedIn,
                    currentCustomerId = customerId,
                )
                Log.d(TAG, "--> onTokenRefresh loginState ${walletOAuthService.loginState.value}")
                if (shouldEmitLogin) {
                    Log.d(TAG, "--> onTokenRefresh detected login transition, emit handleLogin()")
                    userService.handleLogin()
                }
            } catch (throwable: Throwable) {
                // Cancellation is rethrown so the coroutine still ends as cancelled. On the JVM,
                // kotlinx.coroutines uses this same exception type. All other errors are only
                // logged.
                if (throwable is CancellationException) throw throwable
                Log.e(TAG, "-> onTokenRefresh failed", throwable)
            }
        }.invokeOnCompletion {
            isTokenRefreshHandlingInProgress.set(false)
        }
    }

    private fun hasValidLogin(): Boolean {
        val loginState = walletOAuthService.loginState.value
        // A login that is marked broken counts as invalid even while isLoggedIn is true.
        return loginState.isLoggedIn && !loginState.isLoginBroken
    }

    private fun updateLoginSnapshotAndCheckIfLoginShouldBeEmitted(
        currentValidLogin: Boolean,
        currentCustomerId: String?,
    ): Boolean {
        // Records the current state and compares it with the previous one. For example, starting
        // from (false, null), current (true, "A") emits; (true, "A") again does not; (true, "B")
        // emits. An invalid state stores a null customer, so the next valid login emits again.
        val previousValidLogin = lastKnownValidLoginState.getAndSet(currentValidLogin)
        val previousCustomerId = lastKnownCustomerId.getAndSet(
            if (currentValidLogin) currentCustomerId else null,
        )
        val shouldEmitLogin = currentValidLogin &&
            (!previousValidLogin || previousCustomerId != currentCustomerId)
        return shouldEmitLogin
    }

    /**
     * Blank ids become null, so "" and " " compare equal to a missing id.
     */
    private fun String?.normalizeCustomerId(): String? = this?.takeIf { it.isNotBlank() }

    private fun OAuthInfo.hasAuthorizationInfo(): Boolean {
        // The access token and the customer id must both be non-blank.
        return !accessToken.isNullOrBlank() && !customerId.isNullOrBlank()
    }

    override fun watchIsLoginBroken(): Flow<Boolean> {
        return appDataStoreService.watchIsLoginBroken()
    }

    override suspend fun getLoginBroken(): Boolean {
        return appDataStoreService.getLoginBroken()
    }

    override fun configService(): ConfigService {
        return this.configService
    }

    override suspend fun getAffiliate(): String? {
        return configService.getAffiliate()
    }

    /**
     * onComplete runs through doFinally, so it fires on success, on error and on disposal. Errors
     * from the refresh are logged here.
     */
    override fun refreshWebStoreCookies(onComplete: () -> Unit) {
        // The refresh runs on the io scheduler. The Disposable that subscribe returns is not kept.
        cookieService.forceWebShopCookieRefresh()
            .doFinally { onComplete() }
            .subscribeOn(Schedulers.io())
            .subscribe({}, { throwable -> Log.e(TAG, "-> refreshWebStoreCookies failed", throwable) })
    }

    override fun navigateToTanValidation() {
        // The open dialog is dismissed first, then a back navigation carrying the wallet
        // TAN-validation link list is posted.
        bus.post(DismissDialogEvent())
        val inAppNavigatorLinkList = inAppNavigatorService.goToWalletAndOpenTanValidation()
        bus.post(NavigateBackEvent(0).setInAppLinkList(inAppNavigatorLinkList))
    }

    override fun checkForAppUpdateAndTriggerRemoteConfig() {
        scope.launch {
            val pInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
            // Combines the version name and the long version code. For example, name "5.2" with
            // code 520 gives "5.2(520)". Any change to either part triggers the remote config.
            val newVersion = "${pInfo.versionName}(${PackageInfoCompat.getLongVersionCode(pInfo)})"
            val previousVersion = appDataStoreService.getLastAppVersion()

            if (previousVersion != newVersion) {
                CoreSDK.configService().triggerRemoteConfigChangesOnUpdate()
                // The new version is stored only after the trigger call. If that call throws,
                // nothing is stored and the trigger runs again on the next check.
                appDataStoreService.updateLastAppVersion(newVersion)
            }
        }
    }

    override fun setLoginBroken(isBroken: Boolean) {
        scope.launch {
            appDataStoreService.setLoginBroken(isBroken)
        }
    }

    override fun triggerTanValidation() {
        tanTriggerService.triggerTanValidation()
    }

    override fun fetchLocalTranslationFiles(language: String, country: String) {
        localTranslationFetch = scope.launch {
            translatorService.fetchLocalTranslationFiles(language, country, null)
        }
    }

    override fun fetchAndStoreTranslatorFiles(fromUrl: String, language: String) {
        // The job is captured before launching, so this waits for the local fetch that was current
        // at call time. If that job is null, the download starts without waiting.
        val localFetch = localTranslationFetch
        scope.launch {
            // the translator skips a fetch while another holds its lock: the download waits for the bundled copy
            localFetch?.join()
            translatorService.fetchAndStoreTranslatorFiles(fromUrl, language, null)
        }
    }

    override fun getTranslatedString(identifier: String): String {
        // Runs synchronously on the caller's thread, with no use of the scope.
        return translatorService.translate(identifier)
    }

    override fun getTranslatedStringWithArgs(identifier: String, args: List<Any>): String {
        return translatorService.translate(identifier, args)
    }

    override fun updateLanguage(appLanguage: String) {
        CoreSDK.languageService().setServerLanguage(appLanguage)
    }

    override fun storeUpsProfileId(profileId: String) {
        scope.launch {
            userService.storeUpsProfile(profileId)
        }
    }

    override fun storeTrackingConsents(allowedConsentOptions: List<TrackingConsentOption>) {
        scope.launch(block = DaggerKoinBridgeImplStoreTrackingConsentsClosure(allowedConsentOptions))
    }

    override fun hasOnboardingBeenShown(): CompletableFuture<Boolean> {
        // Completes the CompletableFuture with the result, or exceptionally if the suspend call
        // fails. This gives non-coroutine callers a way to wait for the result.
        return scope.future {
            onboardingService.hasOnboardingBeenShown()
        }
    }

    override fun setOnboardingHasBeenShown(shown: Boolean) {
        scope.launch {
            onboardingService.setHasOnboardingBeenShown(shown)
        }
    }

    private fun onRefreshSDK(e: InternalActionEvent) {
        // The name must match exactly, including case. Any other InternalActionEvent is ignored.
        if (e.name.equals("RefreshKMP")) {
            scope.launch {
                liveEventLoadService.loadAllLiveEventData()
            }
        }
    }

    private fun onPlayingTrackEvent(playingTrackEvent: PlayingTrackEvent) {
        Log.d(TAG, "--> onPlayingTrackEvent ${playingTrackEvent.eventInfo}")
        // A trackIndex of -1 means playback stopped. Any other value is the player's one-based
        // index, so it is converted back to zero-based for the UI.
        if (playingTrackEvent.trackIndex == -1) {
            uiUpdateService.setAudioIsStopped()
        } else {
            uiUpdateService.setTrackIsPlaying(playingTrackEvent.artistId, playingTrackEvent.trackIndex - 1)
        }
    }

    private fun subscribeBusEvent() {
        Log.d(TAG, "--> subscribeBusEvent")
        // The null check keeps repeated foreground calls from adding duplicate listeners. Both
        // subscriptions share one CompositeDisposable, so a single dispose ends both.
        if (busSubscription == null) {
            busSubscription = CompositeDisposable().apply {
                add(
                    bus.subscribeFor(PlayingTrackEvent::class.java, Consumer { trackEvent ->
                        onPlayingTrackEvent(trackEvent)
                    }),
                )
                add(
                    bus.subscribeFor(InternalActionEvent::class.java) { event -> onRefreshSDK(event) },
                )
            }
        }
    }

    private fun unSubscribeBusEvent() {
        Log.d(TAG, "--> unSubscribeBusEvent")
        busSubscription?.dispose()
        busSubscription = null
    }

    private fun replaceLanguage(orgUrl: String): String {
        // Every occurrence of the placeholder is replaced. A URL without it is returned unchanged.
        return orgUrl.replace("{lang}", localeProvider.uiLocale.language)
    }
}
