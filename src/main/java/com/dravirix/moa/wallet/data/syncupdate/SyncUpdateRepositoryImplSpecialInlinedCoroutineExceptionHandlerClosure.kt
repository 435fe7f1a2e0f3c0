/*
 * Coroutine exception handler that reports uncaught failures to the repository's crash logger
 * under a fixed tag and operation name.
 */
package com.dravirix.moa.wallet.data.syncupdate

import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class SyncUpdateRepositoryImplSpecialInlinedCoroutineExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key,
    private val syncRepository: SyncUpdateRepositoryImpl,
)
    : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        // Cancellation is skipped because it marks a normal coroutine stop. On the JVM, kotlinx's
        // CancellationException aliases this java.util.concurrent type.
        if (exception !is CancellationException) {
            // If crashLogger() returns null, nothing is reported.
            syncRepository.crashLogger()?.logExceptionMapping(
                "SyncUpdateRepository",
                "exceptionHandler",
                exception
            )
        }
    }
}
