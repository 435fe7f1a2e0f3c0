/*
 * Holds one stored composable lambda that renders the checkbox pattern-library view, ready to be
 * passed as a content slot.
 */
package com.dravirix.moa.android.core.ui.patternlibrary.checkbox

import androidx.compose.runtime.Composable

internal object ComposableSingletonsEDSAppPatternLibraryCheckboxView {
    val lambda664481369: @Composable () -> Unit =
        @Composable {
            EDSAppPatternLibraryCheckboxView()
        }
}
