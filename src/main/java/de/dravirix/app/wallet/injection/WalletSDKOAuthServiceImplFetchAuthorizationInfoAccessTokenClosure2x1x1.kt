package de.dravirix.app.wallet.injection

import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Consumer that receives the fetched access token, clears the broken login flag for a non-empty token, updates the
 * refresh token state and customer info, and resumes the continuation with the token, or null if it is empty.
 */
internal class WalletSDKOAuthServiceImplFetchAuthorizationInfoAccessTokenClosure2x1x1(
    private val impl: WalletSDKOAuthServiceImpl,
    private val scope: CoroutineScope,
    private val continuation: Continuation<String?>
) : Consumer<String> {
    /**
     * Runs before the coroutine resumes, so the flag update and customer info launches are queued
     * ahead of the caller continuing, though they may finish after it.
     */
    override fun accept(accessToken: String) {
        if (accessToken.isNotEmpty()) {
            scope.launch {
                impl.appDataStoreService.setLoginBroken(false)
            }
        }
        impl._hasRefreshToken.value = impl.oAuthService.hasRefreshToken()
        scope.launch {
            impl.setCustomerInfo()
        }
        // An empty token resumes with null, so callers cannot tell it apart from the error path.
        if (accessToken.isEmpty()) {
            continuation.resume(null)
        } else {
            continuation.resume(accessToken)
        }
    }
}
