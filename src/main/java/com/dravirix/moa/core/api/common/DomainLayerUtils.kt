package com.dravirix.moa.core.api.common

import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.SDKException

/**
 * For making Results easier to use in the domain layer. Without this they get very verbose and ugly.
 */

/**
 * Uses the content of a Result, or returns an SDK Error instead if the Result failed.
 */
internal fun <T : Any> kotlin.Result<T>.mapToOptionalServiceResult(): OptionalServiceResult<T> =
    if (isSuccess) {
        OptionalServiceResult.Success(getOrThrow())
    } else {
        // Any failure that is not an SDKException, including a null exception, is reported as
        // GeneralError.Unknown.
        val sdkException = (exceptionOrNull() as? SDKException) ?: GeneralError.Unknown()

        OptionalServiceResult.Error(sdkException)
    }
internal fun <T : Any>kotlin.Result<T>.mapToServiceResult(): ServiceResult<T> =
    if (isSuccess) {
        // Always true inside this branch. getOrNull can still be null, because T : Any does not
        // stop a null from getting into a Result.
        val resultObject = if (isSuccess) getOrNull() else null
        if (resultObject != null) {
            ServiceResult.Success(resultObject)
        } else {
            // A successful Result holding null is reported as an unknown error, because
            // ServiceResult.Success cannot hold null.
            ServiceResult.Error(GeneralError.Unknown())
        }
    } else {
        val sdkException = (exceptionOrNull() as? SDKException) ?: GeneralError.Unknown()

        ServiceResult.Error(sdkException)
    }
