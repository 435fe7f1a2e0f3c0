/*
 * Adapts a suspend callback into a FlowCollector; each emit waits for the callback to return.
 */
package com.dravirix.moa.walletui.ui.utils

import kotlinx.coroutines.flow.FlowCollector

internal class CollectLifecycleAwareCollector<T>(
    private val onCollect: suspend (T) -> Unit,
) : FlowCollector<T> {

    override suspend fun emit(value: T) = onCollect(value)
}
