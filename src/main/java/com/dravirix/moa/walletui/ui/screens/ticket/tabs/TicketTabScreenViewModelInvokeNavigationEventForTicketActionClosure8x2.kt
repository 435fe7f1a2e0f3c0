/*
 * Asks the live event service for the event's calendar share data. On a successful, non-null
 * result, the app callback service creates a calendar entry from it; any other outcome is only
 * logged under the event id.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.walletui.ui.utils.Log

// Loads the calendar share data of the event and creates a calendar entry from it.
internal class TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure8x2(
    private val viewModel: TicketTabScreenViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The Error branch hands the SDK exception to the log so its cause is kept.
        when (
            val result = viewModel.liveEventService.getCalendarShareData(tdlEventId = viewModel.navArgs.tdlEventId)
        ) {
            is OptionalServiceResult.Success -> {
                // A Success can still carry a null result object, which the elvis branch logs
                // without a throwable because there is no exception to attach.
                result.resultObject
                    ?.let {
                        viewModel.appCallbackService.createCalendarEntry(
                            calendarShareData = it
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
