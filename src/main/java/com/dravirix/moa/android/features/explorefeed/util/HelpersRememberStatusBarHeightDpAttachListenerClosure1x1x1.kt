package com.dravirix.moa.android.features.explorefeed.util

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

// Refreshes the status bar height once the view is attached, when insets become available.
class HelpersRememberStatusBarHeightDpAttachListenerClosure1x1x1 internal constructor(
    private val view: View,
    private val statusBarDp: MutableState<Dp>,
    private val density: Density
) : View.OnAttachStateChangeListener {
    /**
     * Uses the captured view rather than v, writing the recomputed height into statusBarDp so
     * readers recompose.
     */
    override fun onViewAttachedToWindow(v: View) {
        updateStatusBarHeightFromInsets(view, statusBarDp, density)
    }

    /**
     * Nothing to undo on detach; removal of the listener happens in the disposable result.
     */
    override fun onViewDetachedFromWindow(v: View) {
    }
}
