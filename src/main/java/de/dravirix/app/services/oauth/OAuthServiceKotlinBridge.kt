/*
 * Turns OAuthService's reactive login calls into suspend functions that report failure as null or
 * as a failed Result instead of throwing.
 */
package de.dravirix.app.services.oauth

import android.content.Intent

import kotlinx.coroutines.reactive.awaitFirstOrNull

internal object OAuthServiceKotlinBridge {
    suspend fun OAuthService.provideLoginIntent(): Intent? = try {
        // Uses the first emission; if nothing is emitted, the result is null.
        provideLoginIntentForBridge(null, null).awaitFirstOrNull()
    } catch (_: Throwable) {
        null
    }

    suspend fun OAuthService.handleLoginResult(intent: Intent): Result<Unit> {
        return runCatching {
            // Succeeds only when the update emits true; false, no emission or an error gives a
            // failed Result.
            check(visual_doUpdateAuthStateObs(intent).awaitFirstOrNull() == true) { "OAuth login result could not be resolved." }
        }
    }
}
