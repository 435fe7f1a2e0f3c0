/*
 * Atomically transforms a MutableStateFlow's value; compareAndSet failures rerun the function.
 */
package com.dravirix.moa.android.core.connect.common

import kotlinx.coroutines.flow.MutableStateFlow

fun <T> MutableStateFlow<T>.updateWith(function: T.() -> T) {
    do {
        val update = value
    } while (!compareAndSet(update, update.run(function)))
}

/**
 * Named entry point for Java callers.
 */
@JvmName("updateStateWith")
fun <T> updateWith(stateFlow: MutableStateFlow<T>, function: T.() -> T) = stateFlow.updateWith(function)
