/*
 * Applies an eleven-argument suspending transform to the first eleven array elements and emits its
 * result to the given collector.
 */
package com.dravirix.moa.android.core.connect.common

import kotlinx.coroutines.flow.FlowCollector

class CombineExtensionsCombineInlinedCombineClosure10x3(
    val transform: suspend (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    override suspend fun invoke(c: FlowCollector<Any?>, args: Array<Any?>) {
        // Fewer than eleven elements throws ArrayIndexOutOfBoundsException, and later elements are
        // ignored.
        c.emit(transform(args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7], args[8], args[9], args[10]))
    }
}
