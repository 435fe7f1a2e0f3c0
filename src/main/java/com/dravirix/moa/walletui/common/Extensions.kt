/*
 * Collects helpers for the wallet UI: conditional Modifier chaining, URI query lookup, Result
 * helpers, finding the Activity or dialog Window behind a Context or view, and string tidying. It
 * also provides a locale clamped to Italian or British English, which drives both capitalization
 * and the reported app language.
 */
package com.dravirix.moa.walletui.common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import com.dravirix.moa.core.api.error.CommonErrorMessage
import com.dravirix.moa.core.api.error.SDKErrorMessage
import com.dravirix.moa.core.api.error.VisibleSDKException
import com.dravirix.moa.walletui.ui.utils.Log
import java.net.URI
import java.util.Locale

fun Modifier.conditional(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier =
    if (condition) {
        // The block runs on a fresh Modifier and its result is appended, so the chain built so far
        // is kept.
        then(modifier(Modifier))
    } else {
        this
    }

fun URI.getQueryParamValue(paramName: String): String? {
    val lowerParamName = paramName.lowercase()
    // A null query yields null; parts are split on every & without decoding, so "A=1&b=2" with
    // name "a" gives "1", and a bare "flag" counts as both name and value.
    val params = this.query?.split("&")
    // Matching compares the whole parameter name case-insensitively; the first match
    // wins.
    return params?.find {
        val lowerParam = it.lowercase()
        lowerParam.substringBefore("=") == lowerParamName
    }
        ?.substringAfter("=")
}

fun <T> Result.Companion.failure(message: String = ""): Result<T> =
    failure(Exception(message))

fun <T> Result<T>.getOrNullAndPrint(): T? {
    val caughtException = exceptionOrNull()
    val output = if (caughtException == null) {
        getOrNull()
    } else {
        // The anonymous object's enclosing method names this function, and that name is used as
        // the log tag.
        val methodName = object {}.javaClass.enclosingMethod?.name ?: "null"
        caughtException.message?.let { Log.e(methodName, it) }
        null
    }
    return output
}

fun Context.getActivity(): Activity? {
    var context = this
    // Unwraps ContextWrapper layers until an Activity appears; a base that is not a wrapper ends
    // the walk with null.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

@Composable
fun getDialogWindow() = (LocalView.current.parent as? DialogWindowProvider)?.window

@Composable
fun getActivityWindow() = LocalView.current.context.getActivity()?.window

fun String?.takeIfNotBlank(): String? = takeIf { it?.isNotBlank() == true }

fun String.toFirstLetterCapitalized(): String =
    if (isNotEmpty() && firstOrNull()?.isLetter() == true) {
        firstOrNull()
            ?.uppercase(getCurrentClampedLocale())
            .plus(substring(1))
    } else {
        this
    }

fun getCurrentAppLanguage(): String = getCurrentClampedLocale().language.lowercase(Locale.US)

private fun getCurrentClampedLocale(): Locale {
    // Any default language other than Italian maps to en-GB, so getCurrentAppLanguage returns only
    // "it" or "en".
    val (language, country) = when (Locale.getDefault().language.lowercase(Locale.US)) {
        "it" -> "it" to "IT"
        else -> "en" to "GB"
    }
    return Locale(language, country)
}

fun Throwable.extractSDKExceptionMessage(): SDKErrorMessage {
    (this as? VisibleSDKException)?.errorMessage?.let {
        return it
    }
    return CommonErrorMessage.UNKNOWN
}
