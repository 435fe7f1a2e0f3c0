/*
 * Shows every info-card type in one vertically scrolling pattern section, with a themed preview
 * that renders the same view.
 */
package com.dravirix.moa.android.core.ui.patternlibrary.infocard

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.android.core.ui.patternlibrary.EDSAppPatternSection
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme

@Composable
fun EDSAppPatternLibraryInfoCardView(modifier: Modifier = Modifier) {
    // The scroll is appended after the caller's modifier, so any size or padding the caller sets
    // applies outside the scrolling content.
    EDSAppPatternSection(
        "InfoCardSection",
        "Info Cards",
        modifier.verticalScroll(rememberScrollState()),
        `ComposableSingletons$EDSAppPatternLibraryInfoCardViewKt`.`lambda$-1660879446`,
    )
}

@Preview
@Composable
private fun Preview_EDSAppPatternLibraryInfoCardView() {
    EDSAppTheme(content = `ComposableSingletons$EDSAppPatternLibraryInfoCardViewKt`.`lambda$876973000`)
}
