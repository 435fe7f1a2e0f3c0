/*
 * Adapts the app's own OAuth service to the wallet SDK's OAuthService interface, so the SDK reads
 * tokens, customer data and login status from the app's existing session. Construction order
 * matters: property initializers start the eagerly shared loginState, then the init block injects
 * the lateinit fields through Dagger and seeds the refresh-token flag that feeds loginState.
 * Later, signOutPost re-reads that flag, and setCustomerInfo checks loginState before it copies
 * customer details into the user and tracking services. Suspending calls switch to the injected
 * dispatcher, which defaults to IO.
 */
package de.dravirix.app.wallet.injection

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.dravirix.moa.android.core.connect.locale.LocaleProvider
import com.dravirix.moa.android.features.tracking.domain.experiment.TrackingExperimentService
import com.dravirix.moa.core.api.oauth.OAuthInfo
import com.dravirix.moa.core.api.user.UserService
import com.dravirix.moa.walletui.data.AppDataStoreService
import com.dravirix.moa.walletui.data.OAuthService
import com.dravirix.moa.walletui.data.OlympicOAuthIntent
import com.dravirix.moa.walletui.ui.models.LoginState

import de.dravirix.app.dagger.Injector
import de.dravirix.app.services.TrackingService
import de.dravirix.app.services.oauth.AuthStateManager
import de.dravirix.app.utils.Log

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration

import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent

class WalletSDKOAuthServiceImpl(
    private val appContext: Context,
    internal val appDataStoreService: AppDataStoreService,
    private val userService: UserService,
    private val localeProvider: LocaleProvider,
    private val dispatcher: CoroutineContext = Dispatchers.IO
) : OAuthService, KoinComponent {

    /**
     * Filled by the Dagger inject call in init. Reading it before that call throws
     * UninitializedPropertyAccessException, so the init block must inject first.
     */
    @Inject
    lateinit var oAuthService: de.dravirix.app.services.oauth.OAuthService

    @Inject
    lateinit var trackingService: TrackingService
    internal val tag = "WalletSDKOAuthServiceImpl"

    /**
     * Receives exceptions that escape coroutines launched in scope, including the loginState
     * collector.
     */
    private val exceptionHandler: CoroutineExceptionHandler = WalletSDKOAuthServiceImplSpecialInlinedCoroutineExceptionHandlerClosure(
        CoroutineExceptionHandler,
        this
    )
    /**
     * SupervisorJob keeps one failing child, such as the stateIn collector, from cancelling the
     * other children of this scope.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob() + exceptionHandler)

    /**
     * Written only in init and signOutPost. Each write re-emits loginState with isLoggedIn set to
     * the new value.
     */
    internal val _hasRefreshToken = MutableStateFlow(false)

    // Combines the refresh token state with the broken login flag from the data store
    override val loginState: StateFlow<LoginState> = combine(
        _hasRefreshToken.asStateFlow(),
        appDataStoreService.watchIsLoginBroken()
    ) { hasToken, isLoginBroken ->
        Log.d(tag, "===> loginState : hasRefreshToken :" + hasToken + ", isLoginBroken: " +isLoginBroken)
        // For example, a stored refresh token while the data store reports a broken login gives
        // LoginState(isLoggedIn = true, isLoginBroken = true).
        LoginState(isLoggedIn = hasToken, isLoginBroken = isLoginBroken)
    }.stateIn(scope, started = SharingStarted.Eagerly, initialValue = LoginState())

    private val _isInitialized = MutableStateFlow(false)

    override val isInitialized: StateFlow<Boolean> = _isInitialized.asStateFlow()

    /**
     * Runs after loginState has started with its initial value, so loginState first shows false
     * and then picks up the real token state that is set here.
     */
    init {
        Injector.getApplicationComponent().inject(this)

        _hasRefreshToken.value = oAuthService.hasRefreshToken()

        Log.d(tag, "--> WalletSDKOAuthServiceImpl.init, hasRefreshToken : " + _hasRefreshToken.value)
    }

    private fun getAuthStateManager() : AuthStateManager {
        // Fetched anew on each call, so readers of the auth state see the manager's current state
        // rather than a cached copy.
        return AuthStateManager.getInstance(appContext, null)
    }

    private fun isBrazeEnabled(): Boolean {
        return KoinJavaComponent.get<TrackingExperimentService>(TrackingExperimentService::class.java).isBrazeEnabled()
    }

    /**
     * Copies the signed-in customer's details into the SDK user service and the tracking service.
     */
    internal suspend fun setCustomerInfo() {

        // Reads the eagerly shared value, so the check uses the latest combined state without
        // suspending.
        if(loginState.value.isLoginBroken) {
            // let's not attempt to perform any actions as we are on broken login state
            Log.d(tag, "--> setUserInformation attempt, but login is currently broken, we don't update customer values")
            return
        }

        val customerNumber = oAuthService.customerNumber

        // With no customer number, neither service is touched. Name and email may still be null
        // and are passed through as they are.
        if (customerNumber == null) {
            return
        }

        val email = oAuthService.email
        val firstName = oAuthService.givenName
        val lastName = oAuthService.familyName

        userService.setCustomerInfo(firstName, lastName, email, customerNumber)
        trackingService.updateUserProperties(customerNumber, email)
    }

    override suspend fun clearState() {
        Log.d(tag, "--> clearState: Not yet implemented")
    }

    /**
     * Reads the locale, waits for a token and then reads the customer number. All of this runs on
     * the injected dispatcher.
     */
    override suspend fun fetchAuthorizationInfo(): OAuthInfo = withContext(dispatcher) {
        val language = localeProvider.uiLocale.language

        // Waits for the access token emitted by the app's OAuth service
        val accessToken: String? = suspendCoroutine { continuation ->
            oAuthService.accessToken.subscribe(
                WalletSDKOAuthServiceImplFetchAuthorizationInfoAccessTokenClosure2x1x1(this@WalletSDKOAuthServiceImpl, this@withContext, continuation),
                WalletSDKOAuthServiceImplFetchAuthorizationInfoAccessTokenClosure2x1x2(this@WalletSDKOAuthServiceImpl, continuation),
                WalletSDKOAuthServiceImplFetchAuthorizationInfoAccessTokenClosure2x1x3
            )
        }

        // The customer number is read after the token arrives, so it reflects the session at that
        // moment rather than at the time of the call.
        OAuthInfo(accessToken = accessToken, customerId = oAuthService.customerNumber, language = language)
    }

    override fun hasValidLogin(): Boolean {
        // Answers from the app service's authorization flag, not from the refresh-token flag
        // behind loginState, so the two can disagree.
        return oAuthService.isAuthorized
    }

    override suspend fun fetchMetadata(): AuthorizationServiceConfiguration {
        Log.d(tag, "--> fetchMetadata: Not yet implemented")

        // Shares the getter's non-null assertion, so it throws when the auth state holds no
        // configuration.
        return existingMetaData
    }

    // The configuration the app's own auth state holds
    override val existingMetaData: AuthorizationServiceConfiguration
        get() = getAuthStateManager().current.authorizationServiceConfiguration!!

    override fun getGigyaIdFromClaim(): String? {
        Log.d(tag, "--> getGigyaIdFromClaim: Not yet implemented")

        return null
    }

    override suspend fun getLogOutIntents(): OlympicOAuthIntent {
        Log.d(tag, "--> getLogOutIntent: Not yet implemented")

        return OlympicOAuthIntent(keycloakIntent = Intent(), olympicLogoutIntent = null)
    }

    override suspend fun getLoginIntent(metadata: AuthorizationServiceConfiguration): Intent {
        Log.d(tag, "--> getLoginIntent: Not yet implemented")

        return Intent()
    }

    override suspend fun handleAuthResponse(authResponse: AuthorizationResponse): Result<Unit> = withContext(dispatcher) {
        Log.d(tag, "--> handleAuthResponse: Not yet implemented")

        return@withContext Result.failure(Exception(""))
    }

    override suspend fun handleAuthorizationResponse(
        response: AuthorizationResponse?,
        authorizationException: AuthorizationException?
    ): AuthorizationResponse = withContext(dispatcher) {
        Log.d(tag, "--> handleAuthResponse: Not yet implemented")

        // Builds a placeholder response from the current auth state's configuration
        val authorizationServiceConfiguration = getAuthStateManager().current.authorizationServiceConfiguration!!
        val request = AuthorizationRequest.Builder(
            authorizationServiceConfiguration,
            "1234567890",
            "code",
            Uri.EMPTY
        ).build()

        return@withContext AuthorizationResponse.Builder(request).fromUri(Uri.EMPTY).build()
    }

    override fun hasConfiguration(): Boolean {
        Log.d(tag, "--> hasConfiguration: Not yet implemented")

        return false
    }

    override suspend fun initializeOAuthAndRefreshToken() {
        Log.d(tag, "--> initializeOAuthAndRefreshToken: Not yet implemented")
    }

    override fun onPause() {
        Log.d(tag, "--> onPause")
    }

    override fun onResume() {
        // The result is only logged here and is not stored.
        val hasValidLogin = hasValidLogin()

        Log.d(tag, "--> onResume hasValidLogin : " + hasValidLogin)
    }

    override suspend fun refreshTokenIfNeeded(): String? = withContext(dispatcher) {
        Log.d(tag, "--> refreshTokenIfNeeded: Not yet implemented")

        return@withContext null
    }

    override suspend fun signOutPost() {
        // Refreshing the flag here is what moves loginState to logged out once the app has dropped
        // its refresh token.
        _hasRefreshToken.value = oAuthService.hasRefreshToken()
        Log.d(tag, "--> signOutPost : _hasRefreshToken : " + _hasRefreshToken.value)
        // Passing nulls clears the customer number and email that setCustomerInfo gave to
        // tracking.
        trackingService.updateUserProperties(null, null)
    }

    override suspend fun startUp(): Result<Unit> = withContext(dispatcher) {
        Log.d(tag, "--> startUp: Not yet implemented")

        return@withContext Result.failure(Exception(""))
    }
}
