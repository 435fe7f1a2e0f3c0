package com.dravirix.moa.shared.features.profile.domain

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * CoroutineExceptionHandler which logs exceptions thrown in the sync loop
 * as warnings instead of propagating them.
 */
class UserProfileEventHandlerImplSpecialInlinedCoroutineExceptionHandlerClosure(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Only logs; the exception is not rethrown, so a failing sync iteration does not crash the
     * process.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        UserProfileEventHandlerImpl.logger.w(exception) { "UserProfileEventHandlerImpl: sync loop exception" }
    }
}
