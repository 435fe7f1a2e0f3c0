/*
 * Builds a vertically scrolling pattern-library screen with two titled button sections, square
 * buttons above pill buttons, separated by a horizontal divider. Each section's body is a stored
 * composable lambda taken from ComposableSingletonsEDSAppPatternLibraryButtonsView. A private
 * preview shows the screen inside EDSAppTheme.
 */
package com.dravirix.moa.android.core.ui.patternlibrary.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.android.core.ui.patternlibrary.EDSAppPatternSection
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens

@Composable
fun EDSAppPatternLibraryButtonsView(modifier: Modifier = Modifier) {
    // verticalScroll is appended to the caller's modifier, so the whole column scrolls as one
    // unit. Its position lives in remembered state and survives recomposition.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.verticalScroll(rememberScrollState())
    ) {
        EDSAppPatternSection(
            key = "SquareButtonsSection",
            title = "Square Buttons",
            modifier = Modifier.fillMaxWidth(),
            content = ComposableSingletonsEDSAppPatternLibraryButtonsView.buttonsLambda
        )
        // The divider's vertical spacing comes from the xs page padding in the current dimension
        // tokens, so it follows whatever dimensions the surrounding theme supplies.
        val dimensions = localDimens.current
        HorizontalDivider(
            modifier = Modifier.padding(vertical = dimensions.page.padding.xs)
        )
        EDSAppPatternSection(
            key = "PillButtonsSection",
            title = "Pill Buttons",
            modifier = Modifier.fillMaxWidth(),
            content = ComposableSingletonsEDSAppPatternLibraryButtonsView.pillButtonsLambda
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview_EDSAppPatternLibraryButtonsView() {
    // EDSAppTheme wraps the view so that values such as localDimens resolve from the theme in the
    // preview.
    EDSAppTheme {
        EDSAppPatternLibraryButtonsView()
    }
}
