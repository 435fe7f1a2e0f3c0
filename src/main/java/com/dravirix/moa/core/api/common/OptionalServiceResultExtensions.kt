/*
 * Adds status checks and unwrapping helpers to OptionalServiceResult, each one branching on
 * whether the value is Success or Error.
 */
package com.dravirix.moa.core.api.common

import com.dravirix.moa.core.api.error.SDKException

val OptionalServiceResult<*>.isSuccess
    get() = this is OptionalServiceResult.Success
val OptionalServiceResult<*>.isFailure
    get() = this is OptionalServiceResult.Error

fun <T : Any> OptionalServiceResult<T>.sdkExceptionOrNull(): SDKException? =
    when (this) {
        is OptionalServiceResult.Error -> sdkException
        is OptionalServiceResult.Success -> null
    }

/**
 * Returns null both for an Error and for a Success holding null, so pass onException to tell them
 * apart.
 */
fun <T : Any> OptionalServiceResult<T>.getOrNull(onException: ((SDKException) -> Unit)? = null): T? =
    when (this) {
        is OptionalServiceResult.Error -> {
            onException?.invoke(sdkException)
            null
        }

        is OptionalServiceResult.Success -> resultObject
    }
