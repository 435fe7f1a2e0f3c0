/*
 * Adds status checks and unwrapping to ServiceResult, plus a deprecated conversion from a Kotlin
 * Result.
 */
package com.dravirix.moa.core.api.common

import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.SDKException

val ServiceResult<*>.isSuccess
    get() = this is ServiceResult.Success
val ServiceResult<*>.isFailure
    get() = this is ServiceResult.Error

fun ServiceResult<*>.sdkExceptionOrNull(): SDKException? =
    when (this) {
        is ServiceResult.Error -> sdkException
        is ServiceResult.Success -> null
    }

/**
 * Drops an Error without notice, so read sdkExceptionOrNull first if the cause matters.
 */
fun <T : Any> ServiceResult<T>.getOrNull(): T? =
    when (this) {
        is ServiceResult.Error -> null
        is ServiceResult.Success -> resultObject
    }

@Deprecated("implementation is wrong and not used")
fun <T : Any> kotlin.Result<T>.toServiceResult(): OptionalServiceResult<T> {
    val resultObject = if (isFailure) null else getOrNull()

    // A failed Result becomes an Error holding its exception if that is an SDKException, and
    // GeneralError.Unknown otherwise, while a success becomes a Success.
    return if (resultObject != null) {
        OptionalServiceResult.Success(resultObject)
    } else {
        OptionalServiceResult.Error(exceptionOrNull() as? SDKException ?: GeneralError.Unknown())
    }
}
