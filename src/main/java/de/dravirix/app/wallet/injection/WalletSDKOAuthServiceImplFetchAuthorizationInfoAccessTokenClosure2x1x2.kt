package de.dravirix.app.wallet.injection

import de.dravirix.app.utils.Log
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Consumer implementation that receives an error when fetching an access token, leading to this coroutine returning null.
 */
internal class WalletSDKOAuthServiceImplFetchAuthorizationInfoAccessTokenClosure2x1x2(
    private val impl: WalletSDKOAuthServiceImpl,
    private val continuation: Continuation<String?>
) : Consumer<Throwable> {
    /**
     * Resumes with null instead of resumeWithException, so a fetch failure never throws into the
     * awaiting coroutine.
     */
    override fun accept(error: Throwable) {
        Log.e(impl.tag, "--> fetchAuthorizationInfo", error)
        continuation.resume(null)
    }
}
