package com.dravirix.moa.walletui.data

import android.content.Intent

import com.dravirix.moa.core.api.oauth.OAuth2Delegate
import com.dravirix.moa.walletui.ui.models.LoginState

import kotlinx.coroutines.flow.StateFlow

import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration

interface OAuthService : OAuth2Delegate {
    /**
     * Lifecycle hook paired with onPause.
     */
    fun onResume()

    fun onPause()

    /**
     * Returns claims field found in VerificationToken as part of the id token used for oauth
     */
    fun getGigyaIdFromClaim(): String?

    /**
     * Start the OAuth flow after the results have been fetched
     */
    suspend fun startUp(): Result<Unit>

    /**
     * Initialization state is true, when the oauth flow has finished OAuth authorization.
     */
    val isInitialized: StateFlow<Boolean>

    /**
     * can emit null for isLoggedIn & cannonicalId
     */
    val loginState: StateFlow<LoginState>

    /**
     * Refresh the tokens if it is expired based on the accessToken expiration date
     */
    suspend fun refreshTokenIfNeeded(): String?

    /**
     * Will set all values associated with login to null, inclusive the metadata
     * and is the equivalent to setting the oauth manager to the default values
     */
    suspend fun clearState()

    /**
     * Metadata already held by the service, as opposed to fetchMetadata, which loads it.
     */
    val existingMetaData: AuthorizationServiceConfiguration

    /**
     * Reports whether existingMetaData can be used without fetching first.
     */
    fun hasConfiguration(): Boolean

    suspend fun fetchMetadata(): AuthorizationServiceConfiguration

    /**
     * Depending on where the [AuthorizationService] was obtained (fetchd or from oAuth cache),
     * the [AuthorizationService] can directly build the login intent.
     * The login intent is then used to authorize, usually through [ActivityResultRegistry] and [OAuthCallbackActivity] along with
     * asking for user authentication.
     *
     * Should only be called from main thread.
     */
    suspend fun getLoginIntent(metadata: AuthorizationServiceConfiguration): Intent

    /**
     * Call this method when authIntent is received back.
     * It should be first successful step to fetch tokens.
     */
    suspend fun handleAuthorizationResponse(
        response: AuthorizationResponse?,
        authorizationException: AuthorizationException?,
    ): AuthorizationResponse

    /**
     * Triggers the login flow.
     * It should be last step after calling handleAuthorizationResponse,
     * as in response to fetching access token
     */
    suspend fun handleAuthResponse(authResponse: AuthorizationResponse): Result<Unit>

    /**
     * Sign-out step run after the logout intents have been used.
     */
    suspend fun signOutPost()

    /**
     * Provides both logout intents; either one may be null, and the caller must handle that.
     */
    suspend fun getLogOutIntents(): OlympicOAuthIntent

    /**
     * Runs OAuth initialization and then refreshes the token, combining startUp with
     * refreshTokenIfNeeded.
     */
    suspend fun initializeOAuthAndRefreshToken()
}
