/*
 * Turns a flow into a StateFlow that shows initialValue until the flow first emits, and keeps
 * collecting until five seconds after the last subscriber leaves.
 */
package com.dravirix.moa.android.core.connect.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

fun <T> Flow<T>.stateInLifecycleAware(
    scope: CoroutineScope,
    initialValue: T,
): StateFlow<T> = stateIn(
    scope,
    SharingStarted.WhileSubscribed(5000),
    initialValue,
)
