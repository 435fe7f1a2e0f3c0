/*
 * Builds a vertically scrollable pattern-library page with one full-width "Input Field" section.
 * Its padded inner column takes its content from a composable lambda stored in a singleton object
 * instead of an inline block. A private preview shows the page inside EDSAppTheme.
 */
package com.dravirix.moa.android.core.ui.patternlibrary.inputfield

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dravirix.moa.android.core.ui.patternlibrary.EDSAppPatternSection
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.android.core.ui.theme.EDSAppSpacing
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme

@Composable
fun EDSAppPatternLibraryInputFieldView(
    modifier: Modifier = Modifier
) {
    // verticalScroll is chained onto the caller's modifier, so sizing or padding passed in is kept
    // and scrolling is added after it.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState())
    ) {
        EDSAppPatternSection(
            key = "InputFieldSection",
            title = "Input Field",
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(EDSAppSpacing.Spacing24),
                content = ComposableSingletonsEDSAppPatternLibraryInputFieldView.`lambda$562556106`
            )
        }
    }
}

/**
 * Private, so this themed preview can't be called from outside this file.
 */
@Preview
@Composable
private fun Preview_EDSAppPatternLibraryInputFieldView() {
    EDSAppTheme {
        EDSAppPatternLibraryInputFieldView()
    }
}
