/*
 * Reports scroll activity through a shared flow so the scrollbar can reappear and fade again. Only
 * onPostScroll acts: it takes the consumed delta along the configured axis and emits Unit when
 * that delta is non-zero. fadeOnScroll collects this flow and restarts its show-then-fade cycle on
 * each emission. The fling and pre-scroll overrides return their default results.
 */
package com.dravirix.moa.walletui.ui.common.scrollbars

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

import kotlinx.coroutines.flow.MutableSharedFlow

class ScrollbarNestedScrollConnection(
    private val orientation: Orientation,
    private val scrolled: MutableSharedFlow<Unit>,
) : NestedScrollConnection {

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        return super.onPostFling(consumed, available)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        return super.onPreFling(available)
    }

    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        return super.onPreScroll(available, source)
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // Monitor when the user scrolls the view
        // Reset alpha animation value to visible and fade out the scrollbar afterwards
        with(consumed) {
            // For example, a vertical connection that sees consumed (0, -12) gets a delta of -12
            // and emits. A purely horizontal scroll gives 0 and does not emit.
            val delta = when (orientation) {
                Orientation.Horizontal -> x
                Orientation.Vertical -> y
            }
            // tryEmit is used because this method cannot suspend. If the flow cannot take the
            // value at once, the event is dropped.
            if (delta != 0F) scrolled.tryEmit(Unit)
        }
        // Returning zero consumes nothing, so the surrounding scroll behavior is unchanged.
        return Offset.Zero
    }
}
