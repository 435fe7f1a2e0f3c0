/*
 * Extension helpers for the wallet UI that tie Flow sharing and collection to a lifecycle, toggle
 * the window's secure flag and system bar icon appearance, and add Compose helpers for colour
 * brightness, clicks, font-scale-independent text and conditional status bar padding. The
 * functions share no state and can be called in any order. Each call to a collect helper launches
 * its own coroutine in the owner's lifecycleScope.
 */
package com.dravirix.moa.walletui.ui.utils

import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.utils.navigationmode.SystemNavigationMode
import com.dravirix.moa.walletui.ui.utils.navigationmode.systemNavigationMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The upstream keeps running for 5000 ms after the last subscriber leaves, so a brief gap such as
 * a configuration change does not restart it.
 */
fun <T> Flow<T>.stateInLifecycleAware(scope: CoroutineScope, initialValue: T) =
    stateIn(scope, SharingStarted.WhileSubscribed(5000), initialValue)

fun Window.enableScreenshotProtection() {
    // Passing FLAG_SECURE as both value and mask changes only that flag and leaves the other
    // window flags as they are.
    setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
}

fun Window.disableScreenshotProtection() {
    clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
}

fun Context.isGestureNavigationEnabled(): Boolean {
    return systemNavigationMode == SystemNavigationMode.GESTURE
}

fun Window.setStatusBarTextColor(view: View, isAppearanceLightStatusBars: Boolean) {
    // A light appearance means dark icons and text, intended for a light bar background.
    WindowCompat.getInsetsController(this, view).apply {
        this.isAppearanceLightStatusBars = isAppearanceLightStatusBars
    }
}

fun Window.setNavigationBarTextColor(view: View, isAppearanceLightNavigationBars: Boolean) {
    WindowCompat.getInsetsController(this, view).apply {
        this.isAppearanceLightNavigationBars = isAppearanceLightNavigationBars
    }
}

@Composable
fun Color.isLight(): Boolean {
    // For example, white has luminance 1.0 and counts as light, while black at 0.0 does not. A
    // colour at exactly 0.5 counts as dark.
    return luminance() > 0.5f
}

// Clickable without a ripple or other indication
@Composable
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier =
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick,
    )

/**
 * The empty onClick means a short tap is consumed and does nothing.
 */
@ExperimentalFoundationApi
@Composable
fun Modifier.longClickable(onLongClick: () -> Unit, enabled: Boolean = true): Modifier =
    combinedClickable(enabled = enabled, onClick = {}, onLongClick = onLongClick)

/**
 * Sp value divided by the current font scale, so the resulting size ignores the user's font scale setting.
 */
val Int.nonScaledSp: TextUnit
    /**
     * For example, with fontScale 1.3, 13.nonScaledSp gives 10.sp, which renders at the size of
     * 13sp.
     */
    @Composable get() = (this / LocalDensity.current.fontScale).sp

fun <T> Flow<T>.collectLifecycleAware(owner: LifecycleOwner, onCollect: suspend (T) -> Unit) = with(owner) {
    lifecycleScope.launch {
        // Collection is cancelled below STARTED and begins again on the next start, so the flow is
        // collected anew each time.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            collect { onCollect(it) }
        }
    }
}

fun <T> Flow<T>.collectLatestLifecycleAware(owner: LifecycleOwner, onCollect: suspend (T) -> Unit) = with(owner) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // When a new value arrives, any onCollect still running for the previous value is
            // cancelled.
            collectLatest { onCollect(it) }
        }
    }
}

@Composable
fun Modifier.applyStatusBarsPaddingIfNeeded(): Modifier {
    // The padding is added only when the isMOA toggle is set. Otherwise the modifier is returned
    // unchanged.
    return if (LocalAppUIFeatureToggle.current.isMOA) {
        statusBarsPadding()
    } else {
        this
    }
}
