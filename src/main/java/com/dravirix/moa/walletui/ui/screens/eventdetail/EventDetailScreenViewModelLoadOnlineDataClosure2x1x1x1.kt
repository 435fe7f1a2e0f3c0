/*
 * Coroutine block that ignores the given scope and refreshes the view model's catalog info for the
 * captured web event id.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that ignores the given scope and refreshes the view model's venue details for
 * the captured venue id.
 */
internal class EventDetailScreenViewModelLoadOnlineDataClosure2x1x1x1(
    private val viewModel: EventDetailScreenViewModel,
    private val webEventId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateCatalogInfo(webEventId)
    }
}
