/*
 * Serves as the coroutine exception handler element for the view model. It logs every uncaught
 * exception through the logging service first. It rethrows cancellation, and turns any other
 * failure into an unknown-error claim progress.
 */
package com.dravirix.moa.walletui.ui.screens.ticketreceive

import com.dravirix.moa.core.api.error.CommonErrorMessage
import com.dravirix.moa.walletui.ui.screens.ticketreceive.states.TicketReceiveClaimProgress

import java.util.concurrent.CancellationException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class TicketReceiveScreenViewModelSpecialInlinedCoroutineExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key,
    private val model: TicketReceiveScreenViewModel,
): CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.loggingService.logExceptionMapping("TicketReceiveScreenViewModel", "loadEventShort", exception)
        // Cancellation is rethrown after logging so that it is not reported to the user as a
        // failed claim.
        if(exception is CancellationException) throw exception
        model.updateClaimResultState(
            TicketReceiveClaimProgress.Error(CommonErrorMessage.UNKNOWN)
        )
    }
}
