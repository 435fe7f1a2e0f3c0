/*
 * Applies a transform and retries on the latest value until compare-and-set succeeds.
 */
package com.dravirix.moa.walletui.common

import kotlinx.coroutines.flow.MutableStateFlow

inline fun <T> MutableStateFlow<T>.updateWith(function: T.() -> T) {
    while (true) {
        val prevValue = value
        val nextValue = prevValue.function()
        if (compareAndSet(prevValue, nextValue)) {
            return
        }
    }
}
