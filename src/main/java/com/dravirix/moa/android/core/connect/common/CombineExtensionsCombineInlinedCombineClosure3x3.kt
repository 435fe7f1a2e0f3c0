/*
 * Passes the array's first four elements to a suspending transform and emits the result to the
 * collector.
 */
package com.dravirix.moa.android.core.connect.common

import kotlinx.coroutines.flow.FlowCollector

class CombineExtensionsCombineInlinedCombineClosure3x3(
    val transform: suspend (Any?, Any?, Any?, Any?) -> Any?
) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    override suspend fun invoke(c: FlowCollector<Any?>, args: Array<Any?>) {
        // Fewer than four elements throws before anything is emitted, and extra elements are
        // ignored.
        c.emit(transform(args[0], args[1], args[2], args[3]))
    }
}
