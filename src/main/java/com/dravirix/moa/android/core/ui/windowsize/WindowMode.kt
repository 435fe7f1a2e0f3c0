/*
 * Shares the window size class through composition, falling back to the first V1 breakpoint when
 * no value is provided.
 */
package com.dravirix.moa.android.core.ui.windowsize

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.window.core.layout.WindowSizeClass

val LocalWindowSizeClass = staticCompositionLocalOf {
  WindowSizeClass.BREAKPOINTS_V1.first()
}
