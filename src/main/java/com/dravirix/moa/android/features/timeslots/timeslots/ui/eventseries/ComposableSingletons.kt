/*
 * Draws the shimmering placeholders shown while the event series screen loads, one block for each
 * area: the image, the description, the calendar and the prices. Each block is an extension on
 * LazyItemScope, so it can only be called from inside a lazy list item. Two of the blocks shimmer
 * a Box or a Column directly, and the others are built from BoxShimmerShape. A preview shows
 * TimeslotsEventSeriesLoading inside a Surface.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.eventseries

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing
import com.valentinilk.shimmer.shimmer

internal object ComposableSingletons {

    @Composable
    fun LazyItemScope.TimeslotsEventImage() {
        // The shimmer modifier comes first, so the effect covers the whole 250 dp box painted with
        // the neutral soft accent colour.
        Box(
            modifier = Modifier
                .shimmer()
                .background(color = LocalColors.current.background.accent.neutralSoft)
                .fillMaxWidth()
                .height(250.dp),
        )
    }

    @Composable
    @Suppress("ModifierNotUsedAtRoot")
    fun LazyItemScope.TimeslotsEventDescription() {
        // Shimmer sits on the Column itself, so the title bar and the two text lines below it all
        // shimmer together rather than each on its own.
        Column(
            modifier = Modifier
                .shimmer()
                .fillMaxWidth()
                .padding(LocalSpacing.current.s16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(
                modifier = Modifier.height(LocalSpacing.current.s16),
            )

            BoxShimmerShape(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(20.dp),
            )

            Spacer(
                modifier = Modifier.height(LocalSpacing.current.s12),
            )

            BoxShimmerShape(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(10.dp),
            )

            Spacer(
                modifier = Modifier.height(LocalSpacing.current.s12),
            )

            // A fraction of 0.4 makes a short last line. For example, if the padded content width
            // is 300 dp, the bar is 120 dp wide.
            BoxShimmerShape(
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.4f)
                    .height(10.dp),
            )
        }
    }

    @Composable
    fun LazyItemScope.TimeslotsEventCalendar() {
        // Horizontal padding comes after the width and height modifiers, so it is inset inside the
        // full-width 300 dp area instead of adding to it.
        BoxShimmerShape(
            modifier = Modifier
                .fillMaxWidth()
                .height(300.dp)
                .padding(horizontal = LocalSpacing.current.s16),
        )
    }

    @Composable
    @Suppress("ModifierNotUsedAtRoot")
    fun LazyItemScope.TimeslotsEventPrices() {
        // This Column has no shimmer modifier of its own, and each of its bars is a
        // BoxShimmerShape. The layout is a 20 dp heading bar, a 40% wide 10 dp line and an 80 dp
        // block, separated by s8 and s12 spacers.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalSpacing.current.s16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(
                modifier = Modifier.height(LocalSpacing.current.s12),
            )

            BoxShimmerShape(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(20.dp),
            )

            Spacer(
                modifier = Modifier.height(LocalSpacing.current.s8),
            )

            BoxShimmerShape(
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.4f)
                    .height(10.dp),
            )

            Spacer(
                modifier = Modifier.height(LocalSpacing.current.s12),
            )

            BoxShimmerShape(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp),
            )

            Spacer(
                modifier = Modifier
                    .height(LocalSpacing.current.s12)
                    .navigationBarsPadding(),
            )
        }
    }

    @Composable
    fun TimeslotsEventSeriesLoadingPreview() {
        Surface {
            // The Surface gives the loading content a themed container when it is rendered in the
            // preview.
            TimeslotsEventSeriesLoading()
        }
    }
}
