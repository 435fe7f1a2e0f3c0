package com.dravirix.moa.walletui.ui.screens.eventdetail

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that ignores the given scope and refreshes the view model's artist details for
 * the captured artist id.
 */
internal class EventDetailScreenViewModelLoadOnlineDataClosure2x1x3x1(
    private val viewModel: EventDetailScreenViewModel,
    private val artistId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateArtistDetails(artistId)
    }
}
