/*
 * Keeps one stored composable lambda that draws EDSAppPatternLibraryProgressIndicator, so it can
 * be passed as content.
 */
package com.dravirix.moa.android.core.ui.patternlibrary.progressindicator

import androidx.compose.runtime.Composable

object ComposableSingletonsEDSAppPatternLibraryProgressIndicatorKt {
    internal val `lambda$-1261429399`: @Composable () -> Unit = {
        EDSAppPatternLibraryProgressIndicator()
    }
}
