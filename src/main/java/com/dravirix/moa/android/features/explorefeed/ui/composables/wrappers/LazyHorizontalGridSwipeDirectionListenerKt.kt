/*
 * Turns the grid's scroll position into swipe callbacks by observing it as a flow of (first
 * visible index, offset) pairs. Each pair goes through filterInitialized with the shared
 * first-collection flag, then drops repeats and waits for scrolling to settle before reaching
 * swipeDirectionCollector. The Ref holders let the previous position and swiping flag persist
 * across emissions.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.wrappers

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

// Observes the grid's first visible item and scroll offset and reports swipe directions
// once the position has settled for the debounce period.
private suspend fun collectSwipeDirections(
    debounceValue: Long,
    gridState: LazyGridState,
    isFirstCollection: Ref.BooleanRef,
    previousFirstVisibleItemIndex: Ref.IntRef,
    previousFirstVisibleItemScrollOffset: Ref.IntRef,
    isUserSwippingFlag: Ref.BooleanRef,
    pageScrollOffsetToInvokeSwipe: Int,
    onSwipeRightCallback: State<() -> Unit>,
    onSwipeLeftCallback: State<() -> Unit>
) {
    // The block re-runs whenever either grid state it reads changes. Debounce forwards a pair only
    // after no newer one arrives for debounceValue milliseconds. With 300, a fling that updates
    // the offset every frame yields just its final resting pair.
    snapshotFlow { gridState.firstVisibleItemIndex to gridState.firstVisibleItemScrollOffset }
        .filterInitialized(isFirstCollection)
        .distinctUntilChanged()
        .debounce(debounceValue)
        .collect(
            swipeDirectionCollector(
                previousFirstVisibleItemIndex,
                previousFirstVisibleItemScrollOffset,
                isUserSwippingFlag,
                pageScrollOffsetToInvokeSwipe,
                onSwipeRightCallback,
                onSwipeLeftCallback
            )
        )
}
