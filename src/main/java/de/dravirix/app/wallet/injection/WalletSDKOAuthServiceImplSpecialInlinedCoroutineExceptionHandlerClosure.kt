/*
 * Supplies a coroutine exception handler that registers itself in a coroutine context under the
 * key given to its constructor, so uncaught failures of coroutines in that context are routed
 * here.
 */
package de.dravirix.app.wallet.injection

import de.dravirix.app.utils.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * ExceptionHandler for exceptions thrown from the coroutine. This implementation only logs the error.
 */
class WalletSDKOAuthServiceImplSpecialInlinedCoroutineExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key,
    private val impl: WalletSDKOAuthServiceImpl
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    /**
     * The exception is only logged under the service's tag and not rethrown; the context argument
     * is not used.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e(impl.tag, "exceptionHandler caught", exception)
    }
}
