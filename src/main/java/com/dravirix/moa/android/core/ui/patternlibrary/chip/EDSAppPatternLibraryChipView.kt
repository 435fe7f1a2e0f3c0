/*
 * Builds a scrollable pattern-library screen that shows chip samples in one titled section. The
 * public screen composable stacks three private sample composables. Each sample reads gap sizes
 * from LocalDimens and places a label above one or two rows of chips. Selection state lives in
 * remember-backed booleans inside each sample, so a tap recomposes that sample, and the state
 * resets once the sample leaves composition. Toggle chips flip their flag, removable chips drop
 * out of their row when tapped, and disabled chips get empty click handlers while showing both
 * selected and unselected styles.
 */
package com.dravirix.moa.android.core.ui.patternlibrary.chip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.android.core.ui.composables.chip.EDSAppChip
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.patternlibrary.EDSAppPatternSection
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles

/**
 * Pattern Library Screen that demonstrate usage of the [EDSAppChip] component through representative UI samples.
 *
 * @param modifier [Modifier] to be applied to the Chip Pattern Library Screen.
 */
@Composable
fun EDSAppPatternLibraryChipView(
    modifier: Modifier = Modifier,
) {
    // Gap tokens are read once here and reused for the md spacers between the three samples.
    val spacing = LocalDimens.current.container.gap
    // verticalScroll lets the column grow past the viewport, and rememberScrollState keeps the
    // scroll offset across recompositions.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
    ) {
        EDSAppPatternSection("ChipSection", modifier = Modifier.fillMaxWidth(), title = "Chip") {
            TicketingFilterChips()
            VerticalSpacer(spacing.md)
            AppliedFilterChips()
            VerticalSpacer(spacing.md)
            DisabledTicketingChips()
        }
    }
}

/**
 * Toggle sample: each chip's onClick negates the same flag that is passed as isSelected, so every
 * tap switches the chip between selected and unselected.
 */
@Composable
private fun TicketingFilterChips() {
    val spacing = LocalDimens.current.container.gap
    // The initial values give a mixed starting picture: Berlin and the weekend chip start
    // selected, and Pop starts unselected.
    var isBerlinSelected by remember { mutableStateOf(true) }
    var isPopSelected by remember { mutableStateOf(false) }
    var isWeekendSelected by remember { mutableStateOf(true) }
    EDSAppText(
        text = "Event discovery filters",
        style = LocalTextStyles.current.label.emphasize.medium,
    )
    VerticalSpacer(spacing.xxs)
    // spacedBy(spacing.sm) puts a small fixed gap between the chips in the row, and Top alignment
    // keeps chips of different heights level at their top edge.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacing.sm),
        verticalAlignment = Alignment.Top,
    ) {
        EDSAppChip(
            text = "Berlin",
            onClick = { isBerlinSelected = !isBerlinSelected },
            isSelected = isBerlinSelected,
            leadingIcon = {
                Icon(
                    imageVector = Icons.Default.LocationOn,
                    contentDescription = null,
                )
            },
        )
        EDSAppChip(
            text = "Pop",
            onClick = { isPopSelected = !isPopSelected },
            isSelected = isPopSelected,
            leadingIcon = {
                Icon(
                    imageVector = Icons.Default.MusicNote,
                    contentDescription = null,
                )
            },
        )
    }
    // The weekend chip sits in its own row below, after an xs gap, and has no leading icon, so it
    // shows a text-only toggle.
    VerticalSpacer(spacing.xs)
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacing.sm),
        verticalAlignment = Alignment.Top,
    ) {
        EDSAppChip(
            text = "This weekend",
            onClick = { isWeekendSelected = !isWeekendSelected },
            isSelected = isWeekendSelected,
        )
    }
}

/**
 * Removable sample: chips are always drawn selected with a close icon, and a tap sets their flag
 * to false, so the if block drops that chip from the row.
 */
@Composable
private fun AppliedFilterChips() {
    val spacing = LocalDimens.current.container.gap
    // Both flags start true, and nothing sets a flag back to true, so a removed chip stays gone
    // until this state is discarded.
    var isHamburgSelected by remember { mutableStateOf(true) }
    var isRockSelected by remember { mutableStateOf(true) }
    EDSAppText(
        text = "Applied filters (removable)",
        style = LocalTextStyles.current.label.emphasize.medium,
    )
    VerticalSpacer(spacing.xxs)
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacing.sm),
        verticalAlignment = Alignment.Top,
    ) {
        // When both flags are false, the Row still composes but has no children.
        if (isHamburgSelected) {
            EDSAppChip(
                text = "Hamburg",
                onClick = { isHamburgSelected = false },
                isSelected = true,
                trailingIcon = {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                    )
                },
            )
        }
        if (isRockSelected) {
            EDSAppChip(
                text = "Rock",
                onClick = { isRockSelected = false },
                isSelected = true,
                trailingIcon = {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                    )
                },
            )
        }
    }
}

/**
 * Disabled sample: both chips pass enabled = false and an empty onClick. Together they show an
 * unselected disabled chip (VIP only) and a selected one (Sold out).
 */
@Composable
private fun DisabledTicketingChips() {
    val spacing = LocalDimens.current.container.gap
    EDSAppText(
        text = "Unavailable filters",
        style = LocalTextStyles.current.label.emphasize.medium,
    )
    VerticalSpacer(spacing.xxs)
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacing.sm),
        verticalAlignment = Alignment.Top,
    ) {
        EDSAppChip(
            text = "VIP only",
            onClick = {},
            isSelected = false,
            enabled = false,
        )
        EDSAppChip(
            text = "Sold out",
            onClick = {},
            isSelected = true,
            enabled = false,
        )
    }
}

/**
 * Wraps the screen in EDSAppTheme so the design-time preview renders the chips under the app
 * theme.
 */
@Preview
@Composable
private fun Preview_EDSAppPatternLibraryChipView() {
    EDSAppTheme {
        EDSAppPatternLibraryChipView()
    }
}
