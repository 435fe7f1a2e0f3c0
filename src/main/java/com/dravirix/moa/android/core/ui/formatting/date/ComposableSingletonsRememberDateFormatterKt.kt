package com.dravirix.moa.android.core.ui.formatting.date

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles

import java.time.YearMonth

import kotlin.time.Instant

@Suppress("ktlint:standard:function-naming")
/**
 * Contains the preview content for date formatting utilities.
 */
object ComposableSingletonsRememberDateFormatterKt {
    /**
     * Every row passes the same zone ID string, so all three outputs are computed in one time
     * zone.
     */
    internal val `lambda$_2076485332`: @Composable () -> Unit = {
        val formatter = rememberDateFormatter()
        val eventStart = Instant.parse("2025-04-08T08:00:00Z")
        val eventEnd = Instant.parse("2025-04-08T10:00:00Z")
        val saleStart = Instant.parse("2025-04-08T08:15:00Z")
        val saleEnd = Instant.parse("2025-04-08T09:45:00Z")
        val monthYear = YearMonth.of(2025, 4)

        Column(
            modifier = Modifier.Companion.padding(
                LocalDimens.current.container.padding.md,
            ),
            verticalArrangement = Arrangement.spacedBy(LocalDimens.current.container.gap.sm),
        ) {
            // The sale window lies inside the event window, starting fifteen minutes after it and
            // ending fifteen minutes before it.
            EDSAppText(
                LocalTextStyles.current.paragraph.default.medium,
                "Event Date: ${formatter.formatEventDate(eventStart, eventEnd, "Europe/Berlin", saleStart, saleEnd, true)}",
            )

            EDSAppText(
                LocalTextStyles.current.paragraph.default.medium,
                "Event Series: ${formatter.formatEventSeries(eventStart, eventEnd, "Europe/Berlin")}",
            )

            EDSAppText(
                LocalTextStyles.current.paragraph.default.medium,
                "Month-Year: ${formatter.formatMonthYear(monthYear, "Europe/Berlin")}",
            )
        }
    }
}
