/*
 * Turns a lazy grid's scroll movement into at most one left or right callback per scroll gesture.
 * One coroutine watches whether a scroll is in progress and, when one starts, records the position
 * and arms tracking. A second coroutine takes debounced position samples and compares each with
 * the previous one, firing a callback once the change passes the threshold. Both coroutines share
 * local variables inside one LaunchedEffect.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.wrappers

import android.util.Log
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

@Composable
fun LazyHorizontalGridSwipeDirectionListener(
    gridState: LazyGridState,
    onSwipeLeftEnd: () -> Unit,
    onSwipeRightEnd: () -> Unit,
    threshold: Int = 50,
    debounceMillis: Long = 120L
) {
    // Lets the long-running effect call the caller's latest lambdas without being restarted when
    // new ones are passed.
    val onSwipeLeftState by rememberUpdatedState(onSwipeLeftEnd)
    val onSwipeRightState by rememberUpdatedState(onSwipeRightEnd)

    LaunchedEffect(gridState) {
        var previousIndex = 0
        var previousOffset = 0
        // triggered allows one callback per gesture, and initialized makes the position collector
        // ignore samples until a scroll has started.
        var triggered = false
        var initialized = false

        // Capture the start position and reset the trigger when scrolling starts
        launch {
            snapshotFlow { gridState.isScrollInProgress }
                .distinctUntilChanged()
                .collectLatest { inProgress ->
                    if (inProgress) {
                        previousIndex = gridState.firstVisibleItemIndex
                        previousOffset = gridState.firstVisibleItemScrollOffset
                        triggered = false
                        initialized = true
                    }
                }
        }

        // React to scroll position changes
        launch {
            snapshotFlow {
                Pair(
                    gridState.firstVisibleItemIndex,
                    gridState.firstVisibleItemScrollOffset
                )
            }
                .debounce(debounceMillis)
                .filter { initialized }
                .collect { (index, offset) ->
                    val delta = (index - previousIndex) * 1000 + (offset - previousOffset)
                    if (!triggered) {
                        // Each index step counts as 1000 units, plus the change in offset. For
                        // example, index 2 offset 30 to index 2 offset 100 gives 70, which passes
                        // the default 50, so the right callback fires. A drop in index gives a
                        // negative delta and the left callback.
                        if (delta > threshold) {
                            Log.d("swipe","ON_SWIPE_RIGHT_STATE")
                            triggered = true
                            onSwipeRightState()
                        } else if (delta < -threshold) {
                            Log.d("swipe","ON_SWIPE_LEFT_STATE")
                            triggered = true
                            onSwipeLeftState()
                        }
                    }
                    // The baseline moves on every sample, so delta measures change since the last
                    // debounced sample, not since the gesture began.
                    previousIndex = index
                    previousOffset = offset
                    // Tracking ends with the first sample taken after the scroll has stopped.
                    if (!gridState.isScrollInProgress) {
                        // While this is false the filter drops samples until the next scroll start
                        // captures a new baseline.
                        initialized = false
                        triggered = false
                    }
                }
        }
    }
}
