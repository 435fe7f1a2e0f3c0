/*
 * Carries either a non-null result or an SDKException, and Error defaults to GeneralError.Unknown.
 */
package com.dravirix.moa.core.api.common

import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.SDKException

sealed class ServiceResult<out T : Any> {
    class Success<T : Any>(val resultObject: T) : ServiceResult<T>()
    data class Error(val sdkException: SDKException = GeneralError.Unknown()) : ServiceResult<Nothing>()
}
