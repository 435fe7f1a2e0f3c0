/*
 * Holds one composable lambda that renders NonTimeslotEventsBanner with fixed English texts and a
 * remembered click handler that does nothing.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

object ComposableSingletonsNonTimeslotEventsBannerKt {
    internal val lambda1221084578: @Composable () -> Unit = {
        NonTimeslotEventsBanner(
            modifier = Modifier,
            title = "Explore more ticket options",
            description = "For longer durations like weekly, monthly and all other tickets.",
            cta = "View other offers",
            onClick = remember { { } },
        )
    }
}
