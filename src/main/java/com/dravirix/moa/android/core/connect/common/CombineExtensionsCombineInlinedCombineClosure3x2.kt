/*
 * Builds a new null-filled array with one slot per held flow.
 */
package com.dravirix.moa.android.core.connect.common

import kotlinx.coroutines.flow.Flow

class CombineExtensionsCombineInlinedCombineClosure3x2(val flows: Array<Flow<Any?>>) : Function0<Array<Any?>> {
    override fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
}
