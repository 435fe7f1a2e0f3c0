/*
 * Turns any throwable into a Translatable error message. A VisibleSDKException supplies its own
 * error message and error code. Any other throwable falls back to the given SDKErrorMessage, which
 * defaults to CommonErrorMessage.UNKNOWN. Both public overloads delegate to one private converter.
 */
package com.dravirix.moa.android.core.connect.common

import com.dravirix.moa.android.core.connect.l10n.Translatable
import com.dravirix.moa.android.core.connect.l10n.asTranslatable
import com.dravirix.moa.core.api.error.CommonErrorMessage
import com.dravirix.moa.core.api.error.SDKErrorMessage
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.api.error.VisibleSDKException

fun Throwable.asErrorTranslatable(
    fallbackTextResourceEnum: SDKErrorMessage = CommonErrorMessage.UNKNOWN,
): Translatable = castToTranslatable(fallbackSDKErrorMessage = fallbackTextResourceEnum)

fun SDKException.asErrorTranslatable(
    fallbackTextResourceEnum: SDKErrorMessage = CommonErrorMessage.UNKNOWN,
): Translatable = castToTranslatable(fallbackSDKErrorMessage = fallbackTextResourceEnum)

private fun Throwable.castToTranslatable(
    fallbackSDKErrorMessage: SDKErrorMessage,
): Translatable {
    val visibleSDKException = this as? VisibleSDKException

    val textResourceEnum = visibleSDKException?.errorMessage ?: fallbackSDKErrorMessage

    // This is null for other throwables, so fallback text carries no code.
    val errorCode = visibleSDKException?.errorCode

    return textResourceEnum.asTranslatable(errorCode = errorCode)
}
