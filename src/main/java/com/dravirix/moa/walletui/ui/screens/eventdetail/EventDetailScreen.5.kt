package com.dravirix.moa.walletui.ui.screens.eventdetail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.dravirix.moa.wallet.api.messagehub.Message
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.TicketGroupWithPassDetails

@Composable
private fun ScrollToTopEvaluator(
    ticketGroups: List<TicketGroupWithPassDetails>,
    messages: List<Message>,
    lazyListState: LazyListState
) {
    val hasTickets = ticketGroups.isNotEmpty()
    val hasMessages = messages.isNotEmpty()

    // Keyed on the boolean, so this runs on first composition and again only when the list flips
    // between empty and non-empty, not on every content change.
    LaunchedEffect(hasTickets) {
        if (hasTickets) {
            lazyListState.scrollToItem(0)
        }
    }

    // Same rule for messages: a first message arriving (empty to non-empty) jumps the list back to
    // the top.
    LaunchedEffect(hasMessages) {
        if (hasMessages) {
            lazyListState.scrollToItem(0)
        }
    }
}

@Composable
private fun calculateComponentAlphaValues(
    firstItemHeight: Int,
    topBarHeight: Int,
    lazyListState: LazyListState,
    ): Pair<Float, Float> {
    // Derived State for scroll-based progress animation value based on distance
    val scrollProgress by remember(firstItemHeight, topBarHeight) {
        derivedStateOf {
            // The fade distance excludes the top bar height, so progress is measured only over the
            // part of the first item not covered by the bar.
            calculateAlphaByFirstItemDistance(
                firstVisibleItemIndex = lazyListState.firstVisibleItemIndex,
                firstVisibleItemScrollOffset = lazyListState.firstVisibleItemScrollOffset,
                firstItemHeight - topBarHeight
            )
        }
    }

    // fade out faster
    val eventDetailElementsAlpha by remember(scrollProgress) {
        derivedStateOf {
            val alpha = when {
                // Progress 0.25 gives (0.5 - 0.25) * 2 = 0.5; anything above 0.5 gives 0.
                scrollProgress <= 0.5f -> ((0.5f - scrollProgress) * 2.0f)
                else -> 0.0f
            }
            alpha
        }
    }

    // Linear ramp between progress 0.3 and 0.8
    val mainTopBarContentAlpha by remember(scrollProgress) {
        derivedStateOf {
            val alpha = when {
                scrollProgress >= 0.8f -> 1.0f
                scrollProgress <= 0.3f -> 0.0f
                else -> (scrollProgress - 0.3f) / 0.5f
            }
            alpha
        }
    }

    return Pair(eventDetailElementsAlpha.coerceIn(0f, 1f), mainTopBarContentAlpha.coerceIn(0f, 1f))
}

private fun calculateAlphaByFirstItemDistance(
    firstVisibleItemIndex: Int,
    firstVisibleItemScrollOffset: Int,
    firstItemHeight: Int
): Float {
    return when {
        // Scrolling through first item
        firstVisibleItemIndex == 0 && firstItemHeight > 0 -> {
            // The fade runs over 125% of the height, truncated to Int: height 400 gives 500, so
            // offset 200 gives 1 - 200/500 = 0.6.
            val fadeDistance =
                firstItemHeight + (firstItemHeight * 0.25f).toInt()
            when {
                // Offset 400 of 400 would give 0.2 by the formula but is forced to 0 here.
                firstVisibleItemScrollOffset >= firstItemHeight -> 0f
                else -> {
                    (1.0f - (firstVisibleItemScrollOffset.toFloat() / fadeDistance)).coerceAtLeast(
                        0f
                    )
                }
            }
        }
        // Item 0 is gone
        firstVisibleItemIndex >= 1 -> 0f
        else -> 1f
    }
}
