/*
 * Composable helpers that turn wallet text keys into display strings: SDK text enums, wallet UI
 * enums, plural keys, SDK error messages, Android string ids and literal text. Each public
 * function takes its TextResourceMapper, LoggingService and LocaleProvider from composition
 * defaults and caches the mapped string with remember. The cache is keyed on the resource, the
 * args and the UI locale, so a locale change recomputes the string. Text lookups go through the
 * private resolveAndConvertTextRes, which formats with args, logs and falls back to the plain text
 * on failure, and can turn square brackets into HTML tags.
 */
package com.dravirix.moa.walletui.ui.common.i18n

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.dravirix.moa.android.core.connect.locale.LocaleProvider
import com.dravirix.moa.android.core.ui.locale.rememberLocaleProvider
import com.dravirix.moa.android.core.ui.logging.rememberLoggingService
import com.dravirix.moa.core.api.i18n.PluralResourceEnum
import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.core.api.logging.LoggingService
import com.dravirix.moa.walletui.i18n.WalletPluralTextRes
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.i18n.WalletTranslatable

@Composable
fun rememberTranslatable(
    walletTranslatable: WalletTranslatable,
    args: List<String>? = null
): String {
    // The when is used as an expression, so it must cover every WalletTranslatable case.
    // StringResource text and SDK error messages ignore args. AndroidStringResource spreads args
    // as format arguments, and null args pass none.
    val result = when (walletTranslatable) {
        is WalletTranslatable.WalletSDKTextResource -> rememberLocalizedTextRes(walletTranslatable.textResourceEnum, args)
        is WalletTranslatable.WalletUITextResource -> rememberLocalizedTextRes(walletTranslatable.walletTextRes, args)
        is WalletTranslatable.StringResource -> walletTranslatable.text
        is WalletTranslatable.SDKErrorMessageResource -> rememberLocalizedSDKException(walletTranslatable)
        is WalletTranslatable.AndroidStringResource -> stringResource(walletTranslatable.id, *args.orEmpty().toTypedArray())
    }
    return result
}

@Composable
fun rememberTranslatableOpt(
    walletTranslatable: WalletTranslatable?,
    args: List<String>? = null
): String? {
    // A null input yields null without composing any of the helpers below.
    return walletTranslatable?.let { rememberTranslatable(it, args) }
}

@Composable
fun rememberLocalizedTextRes(
    textResourceEnum: TextResourceEnum,
    args: List<String>? = null,
    isHtmlIncluded: Boolean = false,
    crashlyticsUtils: LoggingService = rememberLoggingService(),
    textResourceMapper: TextResourceMapper = rememberResourceMapper(),
    localeProvider: LocaleProvider = rememberLocaleProvider()
): String {
    val language = localeProvider.uiLocale.language
    // The args list is compared by equality, so an equal new list reuses the cached string. Only
    // the language is a key, so a region-only locale change keeps the old text. A new logger or
    // mapper instance also does not trigger a recompute.
    val resolved: String = remember(textResourceEnum, args, isHtmlIncluded, language) {
        resolveAndConvertTextRes(args, textResourceEnum, isHtmlIncluded, crashlyticsUtils, textResourceMapper)
    }
    return resolved
}

@Composable
fun rememberLocalizedTextRes(
    textRes: WalletTextRes,
    args: List<String>? = null,
    isHtmlIncluded: Boolean = false,
    crashlyticsUtils: LoggingService = rememberLoggingService(),
    textResourceMapper: TextResourceMapper = rememberResourceMapper(),
    localeProvider: LocaleProvider = rememberLocaleProvider()
): String {
    val language = localeProvider.uiLocale.language
    // Same caching rules as the TextResourceEnum overload, applied to the wallet UI text enum.
    val resolved: String = remember(textRes, args, isHtmlIncluded, language) {
        resolveAndConvertTextRes(args, textRes, isHtmlIncluded, crashlyticsUtils, textResourceMapper)
    }
    return resolved
}

/**
 * Receiver form of [rememberLocalizedTextRes], as the screens call it.
 */
@Composable
fun WalletTextRes.rememberLocalizedTextRes(args: List<String>? = null): String = rememberLocalizedTextRes(this, args)

/**
 * Receiver form of [rememberOptLocalizedTextRes], as the screens call it.
 */
@Composable
fun WalletTextRes?.rememberOptLocalizedTextRes(args: List<String>? = null): String? = rememberOptLocalizedTextRes(this, args)

@Composable
fun rememberOptLocalizedTextRes(
    optTextResourceEnum: TextResourceEnum?,
    args: List<String>? = null,
    isHtmlIncluded: Boolean = false,
    crashlyticsUtils: LoggingService = rememberLoggingService(),
    textResourceMapper: TextResourceMapper = rememberResourceMapper(),
    localeProvider: LocaleProvider = rememberLocaleProvider()
): String? {
    val language = localeProvider.uiLocale.language
    // A null key is remembered too: the block returns null and is rerun only when a key changes.
    val resolved: String? = remember(optTextResourceEnum, args, isHtmlIncluded, language) {
        optTextResourceEnum?.let { resolveAndConvertTextRes(args, optTextResourceEnum, isHtmlIncluded, crashlyticsUtils, textResourceMapper) }
    }
    return resolved
}

@Composable
fun rememberOptLocalizedTextRes(
    optTextResourceEnum: WalletTextRes?,
    args: List<String>? = null,
    isHtmlIncluded: Boolean = false,
    crashlyticsUtils: LoggingService = rememberLoggingService(),
    textResourceMapper: TextResourceMapper = rememberResourceMapper(),
    localeProvider: LocaleProvider = rememberLocaleProvider()
): String? {
    val language = localeProvider.uiLocale.language
    // Mirrors the TextResourceEnum version; the mapper is only reached for a non-null
    // WalletTextRes.
    val resolved: String? = remember(optTextResourceEnum, args, isHtmlIncluded, language) {
        optTextResourceEnum?.let { resolveAndConvertTextRes(args, optTextResourceEnum, isHtmlIncluded, crashlyticsUtils, textResourceMapper) }
    }
    return resolved
}

@Composable
fun rememberLocalizedPluralRes(
    walletPluralTextRes: WalletPluralTextRes,
    quantity: Int,
    textResourceMapper: TextResourceMapper = rememberResourceMapper(),
    localeProvider: LocaleProvider = rememberLocaleProvider()
): String {
    val language = localeProvider.uiLocale.language
    // Quantity is a key, so 1 and 2 are cached separately and each can map to a different plural
    // form.
    return remember(walletPluralTextRes, quantity, language) {
        textResourceMapper.mapToPluralText(walletPluralTextRes, quantity)
    }
}

@Composable
fun rememberLocalizedPluralRes(
    pluralResourceEnum: PluralResourceEnum,
    quantity: Int,
    textResourceMapper: TextResourceMapper = rememberResourceMapper(),
    localeProvider: LocaleProvider = rememberLocaleProvider()
): String {
    val language = localeProvider.uiLocale.language
    return remember(pluralResourceEnum, quantity, language) {
        // Same keying as the WalletPluralTextRes overload, for SDK plural enums.
        textResourceMapper.mapToPluralText(pluralResourceEnum, quantity)
    }
}

@Composable
fun rememberLocalizedSDKException(
    sdkExcpetionRes: WalletTranslatable.SDKErrorMessageResource,
    textResourceMapper: TextResourceMapper = rememberResourceMapper(),
    localeProvider: LocaleProvider = rememberLocaleProvider()
): String {
    val uiLocale = localeProvider.uiLocale
    // Unlike the text helpers, this is keyed on the whole uiLocale rather than its language, so a
    // region change also recomputes the message.
    return remember(sdkExcpetionRes, uiLocale) {
        textResourceMapper.mapToSDKErrorMessage(sdkExcpetionRes.sdkMessage, sdkExcpetionRes.errorCode)
    }
}

// --------------------- internal helpers ---------------------

// Falls back to the text without args if formatting with args fails
private fun resolveAndConvertTextRes(
    args: List<String>?,
    textResourceEnum: TextResourceEnum,
    isHtmlIncluded: Boolean,
    crashlyticsUtils: LoggingService?,
    textResourceMapper: TextResourceMapper
): String {
    // Null or empty args skip formatting and go straight to the plain lookup.
    val rawValue = if (!args.isNullOrEmpty()) {
        runCatching {
            textResourceMapper.mapToText(textResourceEnum, args)
        }.onFailure { ex ->
            crashlyticsUtils?.logExceptionMapping("resolveAndConvertTextRes","--> resolveAndConvertTextRes : textResourceEnum $textResourceEnum", ex)
        }.getOrElse {
            // Called only when formatting threw, after the failure was logged. An exception from
            // this plain lookup is not caught and propagates to the caller.
            textResourceMapper.mapToText(textResourceEnum)
        }
    } else {
        textResourceMapper.mapToText(textResourceEnum)
    }

    // With isHtmlIncluded, "[b]Hi[/b]" becomes "<b>Hi</b>". Every bracket is swapped, including
    // any that came from substituted args.
    return if (isHtmlIncluded) rawValue.replace('[', '<').replace(']', '>') else rawValue
}

private fun resolveAndConvertTextRes(
    args: List<String>?,
    textResourceEnum: WalletTextRes,
    isHtmlIncluded: Boolean,
    crashlyticsUtils: LoggingService?,
    textResourceMapper: TextResourceMapper
): String {
    // Same flow as the TextResourceEnum version: format with args when there are any, otherwise do
    // a plain lookup.
    val rawValue = if (!args.isNullOrEmpty()) {
        runCatching {
            textResourceMapper.mapToText(textResourceEnum, args)
        }.onFailure { ex ->
            crashlyticsUtils?.logExceptionMapping("resolveAndConvertTextRes","--> resolveAndConvertTextRes : textResourceEnum $textResourceEnum", ex)
        }.getOrElse {
            // This fallback drops the args, so placeholders stay unfilled in the shown text.
            textResourceMapper.mapToText(textResourceEnum)
        }
    } else {
        textResourceMapper.mapToText(textResourceEnum)
    }

    // Bracket conversion runs after formatting, so it applies to the final string.
    return if (isHtmlIncluded) rawValue.replace('[', '<').replace(']', '>') else rawValue
}
