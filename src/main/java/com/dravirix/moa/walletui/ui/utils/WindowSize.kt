/*
 * Sorts the current activity window into width and height size classes from its bounds in dp, for
 * Compose screens. The window metrics are measured again when the configuration changes. The
 * result is passed down the tree through LocalWindowSize, and reading that without a provider
 * throws.
 */
package com.dravirix.moa.walletui.ui.utils

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.window.layout.WindowMetricsCalculator

val LocalWindowSize = compositionLocalOf<WindowSizeClass> {
    error("CompositionLocal LocalWindowSize not provided")
}

@Composable
fun Activity.rememberWindowSizeClass(): WindowSizeClass {
    // Keyed on the configuration so that rotating or resizing gives fresh bounds instead of a
    // stale cached value.
    val metrics = remember(LocalConfiguration.current) {
        WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this)
    }

    val dpSize = with(LocalDensity.current) {
        val windowSize = metrics.bounds
        windowSize.toComposeRect().size.toDpSize()
    }

    require(dpSize.width >= 0.dp) { "Dp value cannot be negative" }
    val widthWindowSizeClass = when {
        // A window 700dp wide falls through to MEDIUM, and one 840dp or wider is EXPANDED.
        dpSize.width < 600.dp -> WindowSizeClass.WindowType.COMPACT
        dpSize.width < 840.dp -> WindowSizeClass.WindowType.MEDIUM
        else -> WindowSizeClass.WindowType.EXPANDED
    }

    require(dpSize.height >= 0.dp) { "Dp value cannot be negative" }
    val heightWindowSizeClass = when {
        // Height uses its own cutoffs, so a window 500dp tall is MEDIUM while the same width would
        // be COMPACT.
        dpSize.height < 480.dp -> WindowSizeClass.WindowType.COMPACT
        dpSize.height < 900.dp -> WindowSizeClass.WindowType.MEDIUM
        else -> WindowSizeClass.WindowType.EXPANDED
    }

    return WindowSizeClass(
        widthWindowSizeClass,
        heightWindowSizeClass,
        width = dpSize.width,
        height = dpSize.height
    )
}

/**
 * A window 600dp wide returns true, and one 599dp wide returns false.
 */
fun isWidthMediumOrGreater(windowSize: WindowSizeClass): Boolean =
    windowSize.widthWindowSizeClass == WindowSizeClass.WindowType.MEDIUM || windowSize.widthWindowSizeClass == WindowSizeClass.WindowType.EXPANDED
