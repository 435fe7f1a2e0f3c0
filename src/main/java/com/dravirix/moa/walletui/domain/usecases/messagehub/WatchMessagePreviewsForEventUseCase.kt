/*
 * Streams message previews for one live event and follows that event's webEventId as it changes
 * over time.
 */
package com.dravirix.moa.walletui.domain.usecases.messagehub

import com.dravirix.moa.wallet.api.liveevent.LiveEventService
import com.dravirix.moa.wallet.api.messagehub.Message
import com.dravirix.moa.wallet.api.messagehub.MessageHubService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest

public class WatchMessagePreviewsForEventUseCase(
    private val liveEventService: LiveEventService,
    private val messageHubService: MessageHubService,
) {

    public fun call(tdlEventId: String): Flow<List<Message>> {
        // Updates that keep the same webEventId are dropped, so the preview stream is not
        // restarted for unrelated changes.
        return liveEventService.watchLiveEvent(tdlEventId)
            .distinctUntilChanged { old, new -> old?.webEventId == new?.webEventId }
            .flatMapLatest { event ->
                val webEventId = event?.webEventId
                // flatMapLatest cancels the previous preview stream on each new id, and a missing
                // event or id emits nothing.
                if (webEventId != null) messageHubService.watchEventMessagesPreview(webEventId) else emptyFlow()
            }
    }
}
