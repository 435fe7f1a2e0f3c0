/*
 * Provides a coroutine exception handler for BackgroundUpdateRepositoryImpl. Any exception it
 * receives is written to the repository's debug logger and then passed to the configured logging
 * service.
 */
package com.dravirix.moa.wallet.data.syncupdate

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class BackgroundUpdateRepositoryImplSpecialInlinedCoroutineExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key,
    private val repository: BackgroundUpdateRepositoryImpl,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        repository.logger.d { "-#-# exception: $exception" }
        // If delegateProvider or its loggingService is null, the debug line above is the only
        // record of the exception.
        repository.sdkConfigRepository.delegateProvider?.loggingService()?.logExceptionMapping(
            "SyncUpdateRepository",
            "exceptionHandler",
            exception
        )
    }
}
