/*
 * Supplies an AndroidTimeFormatter to composables. In normal runs the formatter is resolved from
 * the current Koin scope; under inspection mode, a local formatter backed by
 * CustomTimeIntervalFormatter is built instead. The preview formatter uses one 12-hour pattern
 * with an AM/PM marker for both ends and, unlike the date preview, takes no locale.
 * TimeFormatterPreview shows a sample two-and-a-half-hour range through it.
 */
package com.dravirix.moa.android.core.ui.formatting.time

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.addon.api.util.CustomTimeIntervalFormatter
import com.dravirix.moa.android.core.connect.formatting.time.AndroidTimeFormatter
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles
import kotlin.time.Instant
import org.koin.compose.currentKoinScope

// In previews a locally built formatter is used instead of the Koin instance
@Composable
@Suppress("detekt.MagicNumber")
fun rememberTimeFormatter(): AndroidTimeFormatter = if (LocalInspectionMode.current) {
    object : AndroidTimeFormatter {
        /**
         * Both ends share the pattern hh:mm a: a zero-padded 12-hour clock followed by the AM/PM
         * marker.
         */
        private val timeIntervalFormatter = CustomTimeIntervalFormatter(
            toFormatString = "hh:mm a",
            fromFormatString = "hh:mm a",
        )

        override fun formatTimeRange(fromDate: Instant, toDate: Instant, timeZone: String): String =
            timeIntervalFormatter.formatTimeRange(fromDate, toDate, timeZone)
    }
} else {
    // Keyed on the scope, so the formatter is looked up once per Koin scope rather than on every
    // recomposition; Koin's get throws if no AndroidTimeFormatter is registered.
    val scope = currentKoinScope()
    remember(scope) { scope.get<AndroidTimeFormatter>() }
}

@Composable
@Preview
fun TimeFormatterPreview() = EDSAppTheme {
    val formatter: AndroidTimeFormatter = rememberTimeFormatter()
    // Both instants fall on the same UTC day, 12:00 and 14:30, so with the preview patterns both
    // ends render in the PM half of the 12-hour clock.
    val sampleFrom = remember { Instant.parse("2025-04-08T12:00:00Z") }
    val sampleTo = remember { Instant.parse("2025-04-08T14:30:00Z") }

    EDSAppText(
        modifier = Modifier.padding(LocalDimens.current.container.padding.md),
        text = formatter.formatTimeRange(fromDate = sampleFrom, toDate = sampleTo, timeZone = "UTC"),
        style = LocalTextStyles.current.label.default.small,
    )
}
