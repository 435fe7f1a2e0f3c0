/*
 * Reloads Message Hub messages, for the whole customer when no event id is given or else for one
 * live event, and reduces the outcome to a ReloadMessageResult.
 */
package com.dravirix.moa.walletui.domain.usecases.messagehub

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.error.CommonErrorMessage
import com.dravirix.moa.wallet.api.error.WalletErrorMessage
import com.dravirix.moa.wallet.api.liveevent.LiveEventService
import com.dravirix.moa.wallet.api.messagehub.MessageHubService

public class ReloadMessageHubMessagesUseCase(
    private val messageHubService: MessageHubService,
    private val liveEventService: LiveEventService,
) {

    public suspend fun call(tdlEventId: String?): ReloadMessageResult {
        val loadResult = if (tdlEventId == null) {
            messageHubService.loadMessagesForCustomer()
        } else {
            // If the event is unknown or has no webEventId, the load counts as failed and ends as
            // the UNKNOWN error.
            val liveEventId = liveEventService.getLiveEvent(tdlEventId)?.webEventId
            if (liveEventId == null) ServiceResult.Error() else messageHubService.loadMessagesForEvent(liveEventId)
        }
        // A successful load with zero items is reported as MESSAGE_NOT_FOUND, not as Success.
        return when (loadResult) {
            is ServiceResult.Success -> if (loadResult.resultObject.items.isNotEmpty()) ReloadMessageResult.Success
            else ReloadMessageResult.Error(errorTextRes = WalletErrorMessage.MESSAGE_NOT_FOUND)
            is ServiceResult.Error -> ReloadMessageResult.Error(errorTextRes = CommonErrorMessage.UNKNOWN)
        }
    }
}
