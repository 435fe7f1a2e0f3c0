/*
 * A coroutine exception handler that writes each uncaught coroutine failure, with its message, to
 * the error log under the DaggerKoinBridgeImpl tag. It skips cancellations, which happen normally
 * when a coroutine is stopped.
 */
package de.dravirix.app.wallet.injection

import de.dravirix.app.utils.Log

import java.util.concurrent.CancellationException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class DaggerKoinBridgeImplSpecialInlinedCoroutineExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception !is CancellationException) Log.e("DaggerKoinBridgeImpl", "exceptionHandler :" + exception.message, exception)
    }
}
