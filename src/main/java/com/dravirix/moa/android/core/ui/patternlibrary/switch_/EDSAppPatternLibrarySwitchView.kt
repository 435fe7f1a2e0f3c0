/*
 * Renders a scrollable pattern-library page of switch states: one section holding two groups, each
 * a label above a row of two switches, the first shown off and the second on. The "Default" group
 * is enabled and keeps its checked flags in remembered state, so taps toggle them. The
 * "Deactivated" group is disabled, pins its switches at off and on, and passes no change callback.
 * A preview renders the page inside the app theme.
 */
package com.dravirix.moa.android.core.ui.patternlibrary.switch_

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.composables.switch_.EDSAppSwitch
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.patternlibrary.EDSAppPatternSection
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles

@Composable
fun EDSAppPatternLibrarySwitchView(modifier: Modifier = Modifier) {
    val gap = LocalDimens.current.container.gap
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        EDSAppPatternSection(
            title = "SwitchSection",
            key = "Switch",
            modifier = Modifier
                .fillMaxWidth()
        ) {
            SwitchStateGroup(title = "Default", enabled = true, interactive = true)
            VerticalSpacer(gap.md)
            // Only `interactive` is passed for the first group, so this one takes the default
            // `false` and shows fixed values.
            SwitchStateGroup(title = "Deactivated", enabled = false)
        }
    }
}

@Composable
private fun SwitchStateGroup(
    title: String,
    enabled: Boolean,
    interactive: Boolean = false,
) {
    val gap = LocalDimens.current.container.gap
    // Keyed on `interactive`, so if that flag changes between compositions both flags reset to
    // their starting values, false and true.
    var checkedA by remember(interactive) { mutableStateOf(false) }
    var checkedB by remember(interactive) { mutableStateOf(true) }
    EDSAppText(LocalTextStyles.current.label.emphasize.medium, title)
    VerticalSpacer(gap.xxs)
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(gap.lg),
        verticalAlignment = Alignment.Top
    ) {
        // When not interactive, `checked` is a constant and the callback is null, so `checkedA`
        // and `checkedB` are never read or written.
        EDSAppSwitch(
            checked = if (interactive) checkedA else false,
            enabled = enabled,
            onCheckedChange = if (interactive) { v -> checkedA = v } else null,
        )
        EDSAppSwitch(
            checked = if (interactive) checkedB else true,
            enabled = enabled,
            onCheckedChange = if (interactive) { v -> checkedB = v } else null,
        )
    }
}

@Preview
@Composable
private fun Preview_EDSAppPatternLibrarySwitchView() {
    // Shows the page with default arguments, so the column uses a plain `Modifier`.
    EDSAppTheme { EDSAppPatternLibrarySwitchView() }
}
