package com.dravirix.moa.android.core.ui.l10n

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration
import java.util.Locale

/**
 * Use this in every Composable that needs localized formatting.
 */
@Composable
@ReadOnlyComposable
fun defaultLocale(): Locale {
    // Reading the configuration ties this composable to configuration changes, so callers re-read
    // the locale when the system locale changes.
    val configuration = LocalConfiguration.current
    // Falls back to the JVM default locale when the configuration's locale can't be read
    return runCatching { configuration.locales[0] }.getOrNull() ?: Locale.getDefault()
}
