package com.dravirix.moa.core.api.common

import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.SDKException

/**
 * Used when some services return an object that doesn't always exist and therefore can come
 * back null.
 */
sealed class OptionalServiceResult<out T : Any> {
    /**
     * Null here means success with no object, which is a different outcome from Error.
     */
    class Success<T : Any>(val resultObject: T?) : OptionalServiceResult<T>()
    /**
     * The default exception is GeneralError.Unknown, so an Error always carries an exception.
     */
    data class Error(val sdkException: SDKException = GeneralError.Unknown()) : OptionalServiceResult<Nothing>()
}
