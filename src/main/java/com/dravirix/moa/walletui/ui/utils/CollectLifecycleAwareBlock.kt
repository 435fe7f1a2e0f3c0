/*
 * Binds a flow to a suspend callback; collect() suspends while forwarding each emission to it.
 */
package com.dravirix.moa.walletui.ui.utils

import kotlinx.coroutines.flow.Flow

internal class CollectLifecycleAwareBlock<T>(
    private val flow: Flow<T>,
    private val onCollect: suspend (T) -> Unit,
) {

    suspend fun collect() = flow.collect(CollectLifecycleAwareCollector(onCollect))
}
