/*
 * Supplies a fresh all-null array whose length matches the held flows array.
 */
package com.dravirix.moa.android.core.connect.common

import kotlinx.coroutines.flow.Flow

class CombineExtensionsCombineInlinedCombineClosure10x2(val flows: Array<Flow<Any?>>) : Function0<Array<Any?>> {
    override fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
}
