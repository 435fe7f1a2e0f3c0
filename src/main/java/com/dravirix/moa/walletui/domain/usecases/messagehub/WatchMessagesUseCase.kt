/*
 * Picks the message stream to watch: only one event's messages when an event id is given,
 * otherwise every message of the customer.
 */
package com.dravirix.moa.walletui.domain.usecases.messagehub

import com.dravirix.moa.wallet.api.messagehub.Message
import com.dravirix.moa.wallet.api.messagehub.MessageHubService
import kotlinx.coroutines.flow.Flow

public class WatchMessagesUseCase(
    private val messageHubService: MessageHubService,
) {

    public fun call(tdlEventId: String?): Flow<List<Message>> {
        if (tdlEventId != null) {
            return messageHubService.watchEventMessages(tdlEventId)
        }
        return messageHubService.watchAllCustomerMessages()
    }
}
