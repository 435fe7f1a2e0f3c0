/*
 * Emits one empty message list to the given collector and completes, matching the shape of an
 * onStart block for a message list flow.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail

import com.dravirix.moa.wallet.api.messagehub.Message
import kotlinx.coroutines.flow.FlowCollector

internal class EventDetailScreenViewModelMessagePreviewsFlowClosure :
    suspend (FlowCollector<List<Message>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<Message>>) {
        val emptyList = listOf<Message>()
        collector.emit(emptyList)
    }
}
