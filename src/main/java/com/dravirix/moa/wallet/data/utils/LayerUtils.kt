/*
 * Maps a Result to another Result, keeping failures only when they are an SDKException and using
 * the shared default error otherwise.
 */
package com.dravirix.moa.wallet.data.utils

import com.dravirix.moa.core.api.error.SDKException

inline fun <T, R> Result<T>.mapToDomainObject(tranform: (value: T) -> R): Result<R> {
    return if (isSuccess) {
        // A success that holds null skips let and becomes a failure with the default error; an
        // exception thrown by tranform is not caught.
        getOrNull()?.let { value -> Result.success(tranform.invoke(value)) }
            ?: Result.failure(LayerTransformationsData.DEFAULT_ERROR)
    } else {
        Result.failure(exceptionOrNull() as? SDKException ?: LayerTransformationsData.DEFAULT_ERROR)
    }
}
