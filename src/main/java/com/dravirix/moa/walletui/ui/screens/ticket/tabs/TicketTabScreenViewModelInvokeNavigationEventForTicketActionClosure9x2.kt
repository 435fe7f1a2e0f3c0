/*
 * Requests the event's native share data and, when a non-null value comes back, passes it to the
 * app callback service's shareEvent. A null value or an Error result only produces a log entry
 * naming the event id.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.walletui.ui.utils.Log

// Loads the native share data of the event and hands it to the app for sharing.
internal class TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure9x2(
    private val viewModel: TicketTabScreenViewModel
) : suspend () -> Unit {
    /**
     * The error path passes the SDK exception to the log as its throwable.
     */
    override suspend fun invoke() {
        when (
            val result = viewModel.liveEventService.getNativeShareData(tdlEventId = viewModel.navArgs.tdlEventId)
        ) {
            is OptionalServiceResult.Success -> {
                // A Success with a null result object is logged like a failure but with no
                // throwable, since no exception exists in that case.
                result.resultObject
                    ?.let {
                        viewModel.appCallbackService.shareEvent(
                            nativeShareData = it
                        )
                    }
                    ?: Log.e(
                        "TicketTabScreenViewModel",
                        message = "Error while trying to share event with tdlEventId: ${viewModel.navArgs.tdlEventId}, calendarShareData was null"
                    )
            }

            is OptionalServiceResult.Error ->
                Log.e(
                    "TicketTabScreenViewModel",
                    message = "Error while trying to share event with tdlEventId: ${viewModel.navArgs.tdlEventId}",
                    throwable = result.sdkException
                )
        }
    }
}
