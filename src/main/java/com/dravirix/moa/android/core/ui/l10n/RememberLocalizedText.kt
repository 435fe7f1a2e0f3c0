/*
 * Composable helpers that turn a TextRes or Translatable into a displayed string. Every overload
 * ends in the Translatable version, which gets its translator from rememberTranslator. That
 * version caches the converted text keyed on the translatable and the configuration's locale list,
 * so a locale change triggers a fresh conversion.
 */
package com.dravirix.moa.android.core.ui.l10n

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.connect.l10n.Translatable
import com.dravirix.moa.android.core.connect.l10n.asTranslatable
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles

@Composable
fun rememberLocalizedTextRes(textRes: TextRes, vararg params: Any?): String {
    // Lists among the arguments are flattened one level and nulls are dropped: arguments (1,
    // listOf(2, null), null) become [1, 2].
    val parameters = remember(params) {
        val result = mutableListOf<Any?>()
        for (param in params) {
            if (param is List<*>) {
                result.addAll(param)
            } else {
                result.add(param)
            }
        }
        result.filterNotNull().toTypedArray()
    }

    return rememberLocalizedTextRes(textRes.asTranslatable(*parameters))
}

@Composable
fun rememberLocalizedTextRes(textRes: TextRes): String {
    // Keyed on textRes, so asTranslatable runs only when a different resource is passed.
    val translatable = remember(textRes) {
        textRes.asTranslatable()
    }
    return rememberLocalizedTextRes(translatable)
}

/**
 * The lambda runs on every recomposition; only the Translatable it returns is cached further down.
 */
@Composable
fun rememberLocalizedTextRes(translatable: () -> Translatable): String =
    rememberLocalizedTextRes(translatable())

/** Receiver form of [rememberLocalizedTextRes], as the dialogs call it. */
@Composable
@JvmName("rememberLocalizedTranslatable")
fun Translatable.rememberLocalizedTextRes(): String = rememberLocalizedTextRes(this)

/**
 * With the default empty array, this passes no parameters into the vararg overload.
 */
@Composable
@JvmName("rememberLocalizedTextResWithArgs")
fun TextRes.rememberLocalizedTextRes(args: Array<out Any?> = emptyArray()): String = rememberLocalizedTextRes(this, *args)

@Composable
fun rememberLocalizedTextRes(translatable: Translatable): String {
    val translator = rememberTranslator()
    val configuration = LocalConfiguration.current
    return remember(translatable, configuration.locales) {
        translator.convert(translatable)
    }
}


@Preview
@Composable
private fun Preview_LocalizedTextRes(){
    EDSAppTheme {
        EDSAppText(
            text = rememberLocalizedTextRes(TextRes.Timeslots.CTA_STEP_LABEL_TIMESLOT),
            style = LocalTextStyles.current.paragraph.default.medium
        )
    }
}
