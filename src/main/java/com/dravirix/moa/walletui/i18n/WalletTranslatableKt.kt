/*
 * Extension helpers that wrap a string, a text resource key or an SDK error message in the
 * matching WalletTranslatable case, defaulting to empty params or a null code; from Java they are
 * reached through the class WalletTranslatableKt.
 */
@file:JvmName("WalletTranslatableKt")

package com.dravirix.moa.walletui.i18n

import com.dravirix.moa.core.api.error.CommonErrorMessage
import com.dravirix.moa.core.api.error.SDKErrorMessage
import com.dravirix.moa.core.api.error.VisibleSDKException
import com.dravirix.moa.core.api.i18n.TextResourceEnum

/**
 * Literal text is wrapped as is and carries no format arguments.
 */
fun String.asTranslatable(): WalletTranslatable = WalletTranslatable.StringResource(this)

fun WalletTextRes.asTranslatable(params: List<Any> = emptyList()): WalletTranslatable =
    WalletTranslatable.WalletUITextResource(this, params)

fun TextResourceEnum.asTranslatable(params: List<Any> = emptyList()): WalletTranslatable =
    WalletTranslatable.WalletSDKTextResource(this, params)

/**
 * castToWalletTranslatable ends here; a Throwable that is not a VisibleSDKException yields
 * CommonErrorMessage.UNKNOWN with a null code.
 */
fun SDKErrorMessage.asTranslatable(errorCode: Int? = null): WalletTranslatable =
    WalletTranslatable.SDKErrorMessageResource(this, errorCode)

// Uses the exception's own message when it has one, otherwise the fallback; the error code comes from the exception.
fun Throwable.castToWalletTranslatable(fallbackSDKErrorMessage: SDKErrorMessage = CommonErrorMessage.UNKNOWN): WalletTranslatable =
    ((this as? VisibleSDKException)?.errorMessage ?: fallbackSDKErrorMessage).asTranslatable((this as? VisibleSDKException)?.errorCode)
