/*
 * Draws a thin rounded thumb along the right edge of scrolling content. Both public modifiers
 * compute the thumb's top and height and hand them to drawScrollbar. That function builds a
 * nested-scroll connection around a shared flow, runs fadeOnScroll on that flow and an Animatable
 * alpha, and draws the thumb after the content.
 */
package com.dravirix.moa.walletui.ui.common.scrollbars

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Draws a vertical scrollbar for a [ScrollState] that fades in while scrolling. With
 * [drawFromBottom] the thumb position is counted from the bottom (reversed scrolling).
 */
fun Modifier.drawVerticalScrollbar(
    state: ScrollState,
    drawFromBottom: Boolean = false,
    color: Color,
): Modifier = drawScrollbar(color) { thumbColor, alpha ->
    val maxValue = state.maxValue
    // Draws nothing when there is nothing to scroll (0), or while ScrollState still reports
    // Int.MAX_VALUE because the maximum is not yet known.
    if (maxValue > 0 && maxValue != Int.MAX_VALUE) {
        // The thumb is the viewport's share of viewport plus scroll range. Example: height 1000,
        // maxValue 3000 and value 1000 give total 4000, thumb 250 and top 250; with drawFromBottom
        // the top becomes 1000 - 250 - 250 = 500.
        val total = size.height + maxValue
        val thumbHeight = size.height * size.height / total
        val thumbTop = size.height * state.value / total
        drawThumb(if (drawFromBottom) size.height - thumbTop - thumbHeight else thumbTop, thumbHeight, thumbColor, alpha())
    }
}

/**
 * Draws a vertical scrollbar for a [LazyListState], sized from the visible share of the items.
 */
fun Modifier.drawVerticalScrollbar(
    scrollState: LazyListState,
    showScrollBars: Boolean = true,
    color: Color,
): Modifier = if (!showScrollBars) this else drawScrollbar(color) { thumbColor, alpha ->
    val layoutInfo = scrollState.layoutInfo
    val visibleItems = layoutInfo.visibleItemsInfo
    val itemCount = layoutInfo.totalItemsCount
    // No thumb while nothing is laid out or when every item already fits.
    if (visibleItems.isNotEmpty() && visibleItems.size < itemCount) {
        val first = visibleItems.first()
        // The first item's scrolled-off fraction moves the thumb smoothly inside an item, and the
        // zero-size check guards the division. Example: 20 items, 5 visible, first index 4 with
        // offset -50 and size 200 give fraction 0.25; on height 1000 the top is 212.5 and the
        // height 250.
        val firstFraction = if (first.size > 0) -first.offset.toFloat() / first.size else 0F
        val thumbTop = size.height * (first.index + firstFraction.coerceIn(0F, 1F)) / itemCount
        val thumbHeight = size.height * visibleItems.size / itemCount
        drawThumb(thumbTop, thumbHeight, thumbColor, alpha())
    }
}

private fun Modifier.drawScrollbar(
    color: Color,
    onDraw: DrawScope.(color: Color, alpha: () -> Float) -> Unit,
): Modifier = composed {
    // One extra buffer slot with DROP_OLDEST means an emit never suspends, and a lagging collector
    // sees only the newest signal.
    val scrolled = remember {
        MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }
    val nestedScrollConnection = remember(scrolled) { ScrollbarNestedScrollConnection(Orientation.Vertical, scrolled) }
    val alpha = remember { Animatable(0F) }
    LaunchedEffect(scrolled, alpha) { fadeOnScroll(scrolled, alpha) }
    // onDraw gets the alpha as a function, so its value is read inside the draw pass.
    val alphaFunction = remember(alpha) { alphaEvaluationFunction(alpha) }
    nestedScroll(nestedScrollConnection).drawWithContent {
        drawContent()
        onDraw(color, alphaFunction)
    }
}

private fun DrawScope.drawThumb(top: Float, height: Float, color: Color, alpha: Float) {
    // The thumb sits flush with the right edge, and a radius of half the thickness rounds its ends
    // fully: 4dp at density 2 gives 8px wide and radius 4px.
    val thickness = ScrollbarThickness.toPx()
    drawRoundRect(
        color = color,
        topLeft = Offset(size.width - thickness, top),
        size = Size(thickness, height),
        cornerRadius = CornerRadius(thickness / 2),
        alpha = alpha,
    )
}

private val ScrollbarThickness = 4.dp
