package com.dravirix.moa.walletui.ui.screens.eventdetail

import kotlinx.coroutines.CoroutineScope

internal class EventDetailScreenViewModelLoadOnlineDataClosure2x1x2x1(
    private val viewModel: EventDetailScreenViewModel,
    private val venueId: String,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is not used; venue details load in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateVenueDetails(venueId)
    }
}
