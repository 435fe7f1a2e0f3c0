/*
 * Holds two parameterless composable lambdas, each rendering OverviewMonthView with the same fixed
 * title at full width, with no shared state between them.
 */
package com.dravirix.moa.walletui.ui.screens.overview.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Shared preview contents of the month view.
 */
@Suppress("ktlint:standard:class-naming")
internal object `ComposableSingletons$OverviewMonthViewKt` {
    /**
     * Draws the month header titled "Oktober 2023", stretched across the available width.
     */
    internal val `lambda$1839040311`: @Composable () -> Unit = {
        OverviewMonthView(
            title = "Oktober 2023",
            modifier = Modifier.fillMaxWidth(),
        )
    }

    /**
     * Makes the same call with the same arguments as the lambda above, so it draws an identical
     * view.
     */
    internal val `lambda$579952533`: @Composable () -> Unit = {
        OverviewMonthView(
            title = "Oktober 2023",
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
