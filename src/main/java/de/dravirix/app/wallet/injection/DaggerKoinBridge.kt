/*
 * Declares the services that the wallet code calls on the host app: login state and lifecycle
 * callbacks, translations, configuration, web pages and orders, audio playback, TAN validation,
 * tracking consents and the onboarding flag. Most members are plain calls. The affiliate and
 * login-broken getters suspend, and the onboarding query returns a future.
 */
package de.dravirix.app.wallet.injection

import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

import com.dravirix.moa.core.api.analytics.TrackingConsentOption
import com.dravirix.moa.core.api.config.ConfigService

import de.dravirix.app.bus.RxBus
import de.dravirix.app.l10n.L10NService
import de.dravirix.app.services.oauth.OAuthService

import java.util.concurrent.CompletableFuture

import kotlinx.coroutines.flow.Flow

interface DaggerKoinBridge {

    suspend fun getAffiliate(): String?
    suspend fun getLoginBroken(): Boolean
    val oAuthService: OAuthService
    fun configService(): ConfigService
    fun appBackgrounding()
    fun appForegrounding()
    fun refreshWebStoreCookies(onComplete: () -> Unit)
    fun checkForAppUpdateAndTriggerRemoteConfig()

    fun getTranslatedString(identifier: String): String
    fun getTranslatedStringWithArgs(identifier: String, args: List<Any>): String

    fun onLogin()

    fun onLogout()

    fun onTokenRefresh()

    /**
     * The launcher is nullable, so callers that have no activity-result launcher can still open a
     * page.
     */
    fun onOpenWebPage(
        url: String,
        chrome: Boolean,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?
    )

    fun onOpenWebOrder(url: String)

    /**
     * Returns a stream of the login-broken flag rather than a single read.
     */
    fun watchIsLoginBroken(): Flow<Boolean>
    fun setLoginBroken(isBroken: Boolean)

    fun provideL10NService(): L10NService

    fun sendBusEvent(event: RxBus.Event)

    fun setDelegateService()

    fun fetchAndStoreTranslatorFiles(fromUrl: String, language: String)
    fun fetchLocalTranslationFiles(language: String, country: String)

    fun updateLanguage(appLanguage: String)
    fun storeTrackingConsents(allowedConsentOptions: List<TrackingConsentOption>)

    fun playAudio(artistId: Int, index: Int, iTunesTracks : List<String>)
    fun stopAudio()
    fun storeUpsProfileId(profileId: String)

    fun triggerTanValidation()

    fun navigateToTanValidation()

    fun setOnboardingHasBeenShown(shown: Boolean)
    /**
     * Returns a future instead of suspending, so callers without a coroutine can still wait for
     * the result or chain on it.
     */
    fun hasOnboardingBeenShown() : CompletableFuture<Boolean>
}
