/*
 * Keeps one stored composable lambda that draws EDSAppPatternLibraryRadioButtonView, so it can be
 * passed as content.
 */
package com.dravirix.moa.android.core.ui.patternlibrary.radiobutton

import androidx.compose.runtime.Composable

object ComposableSingletonsEDSAppPatternLibraryRadioButtonViewKt {
    internal val `lambda$1197274887`: @Composable () -> Unit = {
        EDSAppPatternLibraryRadioButtonView()
    }
}
