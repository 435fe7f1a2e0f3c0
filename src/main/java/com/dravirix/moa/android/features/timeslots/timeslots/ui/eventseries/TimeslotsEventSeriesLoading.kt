/*
 * Shows a loading placeholder for an event-series screen as a lazy column of empty shimmering
 * blocks: a full-width square-cornered header, then title, calendar and timeslots placeholders.
 * Every block is drawn by BoxShimmerShape, which applies the shimmer effect and fills the box with
 * the theme's neutral soft accent color. The size of each block comes only from the modifier its
 * caller passes.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.eventseries

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalShapes
import com.valentinilk.shimmer.shimmer

@Composable
fun TimeslotsEventSeriesLoading(modifier: Modifier = Modifier) {
    // The four fixed heights add up to 240 + 20 + 320 + 200 = 780dp, so the column scrolls on
    // screens shorter than that.
    LazyColumn(modifier = modifier) {
        item("loadingHeader") { LoadingHeader() }
        // The shimmer Box has no content, so each placeholder gets its size only from the width
        // and height given here.
        item("titleShape") { BoxShimmerShape(modifier = Modifier.fillMaxWidth().height(20.dp)) }
        item("calendarShape") { BoxShimmerShape(modifier = Modifier.fillMaxWidth().height(320.dp)) }
        item("timeslotsShape") { BoxShimmerShape(modifier = Modifier.fillMaxWidth().height(200.dp)) }
    }
}

/**
 * Placeholder of the event-series header: one full-width block with square corners where the
 * header image and title will be.
 */
@Composable
private fun LoadingHeader(modifier: Modifier = Modifier) {
    BoxShimmerShape(modifier = modifier.fillMaxWidth().height(240.dp), roundedCorners = false)
}

/**
 * The visible corners come from the shape given to background, since clip follows it and the Box
 * has no content of its own to clip.
 */
@Composable
internal fun BoxShimmerShape(modifier: Modifier = Modifier, roundedCorners: Boolean = true) {
    Box(
        modifier
            .shimmer()
            .background(
                LocalColors.current.background.accent.neutralSoft,
                if (roundedCorners) LocalShapes.current.three else RectangleShape
            )
            .clip(LocalShapes.current.three)
    )
}

/**
 * Wrapped in the app theme so the placeholders use its colors and shapes.
 */
@Preview
@Composable
private fun Preview_TimeslotsEventSeriesLoading() {
    DravirixAppDesignTheme {
        TimeslotsEventSeriesLoading()
    }
}
