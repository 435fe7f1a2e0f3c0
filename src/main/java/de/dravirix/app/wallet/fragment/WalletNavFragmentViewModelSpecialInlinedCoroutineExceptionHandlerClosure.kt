/*
 * Coroutine exception handler that is stored in a coroutine context under the given key, so
 * coroutines started with that context log their uncaught failures under the view model's tag.
 */
package de.dravirix.app.wallet.fragment

import de.dravirix.app.utils.Log

import java.util.concurrent.CancellationException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class WalletNavFragmentViewModelSpecialInlinedCoroutineExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key,
    private val model: WalletNavFragmentViewModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation is a normal way for a coroutine to stop, not an error, so it is not logged.
        if (exception is CancellationException) return
        Log.e(model.tag, null, exception)
    }
}
