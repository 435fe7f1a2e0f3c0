/*
 * Starts the online detail loads for one live event as children of the given scope. There is a
 * catalog load when the event has a webEventId, a venue load when it has a venue id and an artist
 * load when it has an artist id.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail

import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class EventDetailScreenViewModelLoadOnlineDataClosure2(
    private val liveEvent: LiveEvent,
    private val eventDetailScreenViewModel: EventDetailScreenViewModel
) : suspend (CoroutineScope) -> Job? {

    // Returns the artist job if one was started, otherwise null.
    override suspend fun invoke(scope: CoroutineScope): Job? {
        liveEvent.webEventId?.let { webEventId ->
            scope.launch(
                block = EventDetailScreenViewModelLoadOnlineDataClosure2x1x1x1(eventDetailScreenViewModel, webEventId)
            )
        }

        liveEvent.venue
            ?.id
            ?.let { venueId ->
                scope.launch(
                    block = EventDetailScreenViewModelLoadOnlineDataClosure2x1x2x1(eventDetailScreenViewModel, venueId)
                )
            }
        // Only the artist job is handed back; the catalog and venue jobs are tracked by the scope
        // alone.
        return liveEvent.artist
            ?.id
            ?.let { artistId ->
                scope.launch(
                    block = EventDetailScreenViewModelLoadOnlineDataClosure2x1x3x1(eventDetailScreenViewModel, artistId)
                )
            }
    }
}
