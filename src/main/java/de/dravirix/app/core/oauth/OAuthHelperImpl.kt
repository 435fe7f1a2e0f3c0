/*
 * Persists the OAuth discovery URL and client name in a KeyValueStore under two fixed keys. Saves
 * ignore blank input, trim the rest and block the calling thread until the store write finishes.
 * Suspending reads treat a missing or blank value as absent, and the discovery read appends the
 * OpenID configuration path when it is not already there. The Rx variants run those reads on the
 * given dispatcher and fail when a value is absent.
 */
package de.dravirix.app.core.oauth

import com.dravirix.moa.android.core.connect.logger.AndroidKLogger
import com.dravirix.moa.core.api.persistence.keyvalue.KeyValueStore
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx3.rxSingle

class OAuthHelperImpl(
    private val keyValueStore: KeyValueStore,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : OAuthHelper {

    companion object {
        const val KEY_OAUTH_DISCOVERY_URL = "OAUTH_DISCOVERY_URL"
        const val KEY_OAUTH_CLIENT_NAME = "OAUTH_CLIENT_NAME"
        private const val OPEN_ID_CONFIG_PATH = "/.well-known/openid-configuration"

    }

    private val logger = AndroidKLogger(this)

    // OAuth Discovery Url------------------------------------------------------------------------
    override fun savOAuthDiscoveryUrl(url: String) {
        // A blank value leaves any earlier stored URL in place rather than clearing it.
        if (url.isBlank()) {
            logger.w { "savOAuthDiscoveryUrl called with blank url, ignoring." }
            return
        }
        val trimmed = url.trim()
        // Stored synchronously
        runBlocking { keyValueStore.putString(KEY_OAUTH_DISCOVERY_URL, trimmed) }
        logger.d { "Saved keycloak discovery URL: '$trimmed'" }
    }

    // The stored value is either a host or the whole URL up to the openid-configuration path;
    // the path is appended when it is missing
    override suspend fun getOAuthDiscoveryUrl(): String? {
        val stored = keyValueStore.getString(KEY_OAUTH_DISCOVERY_URL)
        val trimmed = stored.takeIf { !it.isNullOrBlank() } ?: return null
        // A stored value V yields V plus the OpenID path, while a V already ending in that path is
        // returned as is, so the path is never doubled.
        return if (trimmed.endsWith(OPEN_ID_CONFIG_PATH)) {
            trimmed
        } else {
            "$trimmed$OPEN_ID_CONFIG_PATH"
        }
    }

    override suspend fun hasOAuthDiscoveryUrl(): Boolean {
        val stored = keyValueStore.getString(KEY_OAUTH_DISCOVERY_URL)
        // Checks the same raw value, so this is true exactly when getOAuthDiscoveryUrl returns
        // non-null.
        return !stored.isNullOrBlank()
    }

    /**
     * An absent value reaches subscribers as onError with IllegalStateException, not as an empty
     * result.
     */
    override fun getOAuthDiscoveryUrlRXJavaInterop(): Single<String> =
            rxSingle(dispatcher) { getOAuthDiscoveryUrl() ?: throw IllegalStateException("OAuth Discovery URL not set") }

    // OAuth Client Name :-----------------------------------------------------------------------------------

    override fun saveOAuthClientName(clientName: String) {
        if (clientName.isBlank()) {
            logger.w { "saveOAuthClientName called with blank value, ignoring." }
            return
        }
        val trimmed = clientName.trim()
        runBlocking { keyValueStore.putString(KEY_OAUTH_CLIENT_NAME, trimmed) }
        logger.d { "Saved OAuth client name: '$trimmed'" }
    }

    override suspend fun getOAuthClientName(): String? {
        val stored = keyValueStore.getString(KEY_OAUTH_CLIENT_NAME)
        // Blank stored values read as null, matching the guard in saveOAuthClientName.
        return stored.takeIf { !it.isNullOrBlank() }
    }

    override fun getOAuthClientNameRXJavaInterop(): Single<String> =
            rxSingle(dispatcher) { getOAuthClientName() ?: throw IllegalStateException("OAuth client name not set") }
}
