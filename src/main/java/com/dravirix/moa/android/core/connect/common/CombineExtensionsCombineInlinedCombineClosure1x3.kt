/*
 * Passes the array's first two elements to a suspending transform and emits the result to the
 * collector.
 */
package com.dravirix.moa.android.core.connect.common

import kotlinx.coroutines.flow.FlowCollector

class CombineExtensionsCombineInlinedCombineClosure1x3(
    val transform: suspend (Any?, Any?) -> Any?
) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    override suspend fun invoke(c: FlowCollector<Any?>, args: Array<Any?>) {
        // Fewer than two elements throws before anything is emitted.
        c.emit(transform(args[0], args[1]))
    }
}
