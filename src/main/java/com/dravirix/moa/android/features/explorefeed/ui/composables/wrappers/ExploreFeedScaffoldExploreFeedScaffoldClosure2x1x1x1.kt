/*
 * Handles pointer input for the element it is attached to by calling onShowDebugMenu on each long
 * press and ignoring every other gesture.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.wrappers

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class ExploreFeedScaffoldExploreFeedScaffoldClosure2x1x1x1(
    private val onShowDebugMenu: () -> Unit,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Suspends and keeps detecting gestures until the pointer input scope is cancelled; only
        // onLongPress is given, so taps do nothing.
        detectTapGestures(
            onLongPress = { onShowDebugMenu() },
        )
    }
}
