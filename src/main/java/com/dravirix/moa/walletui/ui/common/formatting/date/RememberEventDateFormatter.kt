package com.dravirix.moa.walletui.ui.common.formatting.date

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalInspectionMode
import com.dravirix.moa.addon.api.util.CustomEventDateFormatter
import com.dravirix.moa.android.core.ui.logging.rememberLoggingService
import org.koin.compose.currentKoinScope

/**
 * Returns the [CustomEventDateFormatter] from the Koin scope.
 *
 * In inspection mode a preview formatter is returned instead, using these patterns:
 *
 * dd/MM/yyyy
 * EEEE, dd MMMM yyyy
 * EEEE, dd MMMM yyyy HH:mm:ss
 * dd MMMM yyyy HH:mm:ss
 * HH:mm
 * HH:mm:ss
 */
@Composable
fun rememberEventDateFormatter(): CustomEventDateFormatter {
    // Previews have no Koin graph, so a formatter with fixed patterns is built locally instead of
    // resolved.
    return if (LocalInspectionMode.current) {
        // Read outside remember so the composable call happens on every composition; the formatter
        // keeps the first instance.
        val loggingService = rememberLoggingService()
        remember {
            CustomEventDateFormatter(
                formatDateShort = "dd/MM/yyyy",
                formatDateLong = "EEEE, dd MMMM yyyy",
                formatDateTimeLong = "EEEE, dd MMMM yyyy HH:mm:ss",
                formatDateTimeShort = "dd MMMM yyyy HH:mm:ss",
                formatTimeShort = "HH:mm",
                formatTimeLong = "HH:mm:ss",
                loggingService = loggingService
            )
        }
    } else {
        // Keyed on the scope so a changed Koin scope resolves a fresh formatter rather than
        // keeping a stale one.
        val scope = currentKoinScope()
        remember(scope) { scope.get<CustomEventDateFormatter>() }
    }
}
