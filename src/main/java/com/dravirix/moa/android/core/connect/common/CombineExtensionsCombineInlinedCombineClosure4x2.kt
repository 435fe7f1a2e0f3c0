/*
 * Returns a new array of nulls sized to the flows array.
 */
package com.dravirix.moa.android.core.connect.common

import kotlinx.coroutines.flow.Flow

class CombineExtensionsCombineInlinedCombineClosure4x2(val flows: Array<Flow<Any?>>) : Function0<Array<Any?>> {
    override fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
}
