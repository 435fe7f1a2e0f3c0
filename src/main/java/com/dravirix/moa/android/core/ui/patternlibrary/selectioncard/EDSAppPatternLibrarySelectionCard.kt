/*
 * Builds a scrollable demo page for the selection card: one titled section shows the card in its
 * interactive, unselected, selected and disabled states. Each private state helper emits a caption
 * text followed by one card, and both use the same small bottom padding and label style. Only the
 * interactive demo holds state; the other three have fixed flags and clicks that do nothing. The
 * preview wraps the page in EDSAppTheme with full-size, extra-large padding.
 */
package com.dravirix.moa.android.core.ui.patternlibrary.selectioncard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.android.core.ui.composables.selectioncard.EDSAppSelectionCard
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.patternlibrary.EDSAppPatternSection
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles

/**
 * The caller's modifier is extended with verticalScroll rather than replaced, so the page can
 * scroll when it is taller than its container.
 */
@Composable
fun EDSAppPatternLibrarySelectionCard(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
    ) {
        EDSAppPatternSection(
            title = "Selection Card",
            modifier = Modifier.fillMaxWidth(),
            key = "key_card_selection",
        ) {
            // The call order here sets the on-screen order, so the interactive demo appears first
            // even though its function is defined last.
            ToggleableState()
            UnselectedState()
            SelectedState()
            DisabledState()
        }
    }
}

@Composable
private fun UnselectedState() {
    EDSAppText(
        modifier = Modifier
            .padding(bottom = localDimens.current.container.padding.xxs),
        style = localTextStyles.current.label.emphasize.medium,
        text = "Unselected State",
    )

    // The no-op click and the fixed isSelected = false keep this card looking the same when
    // tapped.
    EDSAppSelectionCard(
        modifier = Modifier
            .padding(bottom = localDimens.current.container.padding.xxs),
        label = "Unselected State",
        imageUrl = null,
        isSelected = false,
        onClick = { },
    )
}

@Composable
private fun DisabledState() {
    EDSAppText(
        modifier = Modifier
            .padding(bottom = localDimens.current.container.padding.xxs),
        style = localTextStyles.current.label.emphasize.medium,
        text = "Disabled State",
    )

    // This is the only demo that passes enabled = false; the other demos leave enabled at its
    // default.
    EDSAppSelectionCard(
        modifier = Modifier
            .padding(bottom = localDimens.current.container.padding.xxs),
        label = "Disabled State",
        imageUrl = null,
        enabled = false,
        isSelected = false,
        onClick = { },
    )
}

@Composable
private fun SelectedState() {
    EDSAppText(
        modifier = Modifier
            .padding(bottom = localDimens.current.container.padding.xxs),
        style = localTextStyles.current.label.emphasize.medium,
        text = "Selected State",
    )

    // isSelected is fixed at true, and the no-op onClick means tapping never clears it.
    EDSAppSelectionCard(
        modifier = Modifier
            .padding(bottom = localDimens.current.container.padding.xxs),
        label = "Selected State",
        imageUrl = null,
        isSelected = true,
        onClick = { },
    )
}

@Composable
private fun ToggleableState() {
    EDSAppText(
        modifier = Modifier
            .padding(bottom = localDimens.current.container.padding.xxs),
        style = localTextStyles.current.label.emphasize.medium,
        text = "Selectable State (try out yourself!)",
    )

    // remember keeps the flag across recompositions, and mutableStateOf makes each change trigger
    // a redraw; plain remember does not keep the flag across a configuration change.
    var isSelected by remember { mutableStateOf(false) }

    // label is null, so this card shows no text of its own. Each tap flips the flag, for example
    // false to true, then back to false.
    EDSAppSelectionCard(
        modifier = Modifier
            .padding(bottom = localDimens.current.container.padding.xxs),
        label = null,
        imageUrl = null,
        isSelected = isSelected,
        onClick = { isSelected = !isSelected },
    )
}

@Preview
@Composable
private fun Preview_EDSAppPatternLibrarySelectionCard() {
    EDSAppTheme {
        // The fill and padding are set only in the preview; the page itself adds no outer padding.
        EDSAppPatternLibrarySelectionCard(
            modifier = Modifier.fillMaxSize()
                .padding(all = localDimens.current.container.padding.xxl),
        )
    }
}
