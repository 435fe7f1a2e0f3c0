/*
 * Builds a scrollable pattern-library page that shows the checkbox component in four groups inside
 * one titled section. Each group is its own private composable that keeps its checked flags in
 * remembered state, so the values survive recomposition but reset when the group leaves
 * composition. The select-all group does not store the parent box's state; it derives it from
 * three child flags on every recomposition. The last group passes fixed literal values with no
 * change callbacks, and a preview wraps the page in the app theme, which supplies the dimension
 * and text-style locals read throughout.
 */
package com.dravirix.moa.android.core.ui.patternlibrary.checkbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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

import com.dravirix.moa.android.core.ui.composables.checkbox.EDSAppCheckbox
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.patternlibrary.EDSAppPatternSection
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles

@Composable
fun EDSAppPatternLibraryCheckboxView(
    modifier: Modifier = Modifier
) {
    // The gap scale comes from the theme's composition local, so spacing follows whatever theme
    // wraps the page: medium gaps separate the groups here, and each group uses the extra-small
    // step under its heading.
    val gap = localDimens.current.container.gap

    // Vertical scrolling is appended to the caller's modifier, so callers only need to supply
    // layout modifiers and the four groups can exceed the screen height.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        EDSAppPatternSection(
            key = "CheckboxSection",
            title = "Checkbox",
            modifier = Modifier.fillMaxWidth(),
        ) {
            TermsAndConditionsCheckboxes()
            VerticalSpacer(gap.md)
            NotificationPreferencesCheckboxes()
            VerticalSpacer(gap.md)
            SelectAllCheckboxes()
            VerticalSpacer(gap.md)
            DisabledCheckboxes()
        }
    }
}

@Composable
private fun TermsAndConditionsCheckboxes() {
    val gap = localDimens.current.container.gap
    // The starting values differ on purpose (unchecked, checked, unchecked), so the first render
    // already shows both states side by side without any interaction.
    var termsAccepted by remember { mutableStateOf(false) }
    var privacyAccepted by remember { mutableStateOf(true) }
    var newsletterSubscribed by remember { mutableStateOf(false) }

    EDSAppText(
        style = localTextStyles.current.label.emphasize.medium,
        text = "Terms & conditions",
    )
    VerticalSpacer(gap.xxs)
    EDSAppCheckbox(
        checked = termsAccepted,
        onCheckedChange = { termsAccepted = it },
        label = "I accept the terms and conditions",
        enabled = true,
    )
    EDSAppCheckbox(
        checked = privacyAccepted,
        onCheckedChange = { privacyAccepted = it },
        label = "I accept the privacy policy",
        enabled = true,
    )
    EDSAppCheckbox(
        checked = newsletterSubscribed,
        onCheckedChange = { newsletterSubscribed = it },
        label = "Subscribe to newsletter",
        enabled = true,
    )
}

@Composable
private fun NotificationPreferencesCheckboxes() {
    val gap = localDimens.current.container.gap
    // Same pattern as the terms group: each flag is independent and only changed by its own box's
    // callback.
    var emailNotifications by remember { mutableStateOf(true) }
    var pushNotifications by remember { mutableStateOf(true) }
    var smsNotifications by remember { mutableStateOf(false) }

    EDSAppText(
        style = localTextStyles.current.label.emphasize.medium,
        text = "Notification preferences",
    )
    VerticalSpacer(gap.xxs)
    EDSAppCheckbox(
        checked = emailNotifications,
        onCheckedChange = { emailNotifications = it },
        label = "Email notifications",
        enabled = true,
    )
    EDSAppCheckbox(
        checked = pushNotifications,
        onCheckedChange = { pushNotifications = it },
        label = "Push notifications",
        enabled = true,
    )
    EDSAppCheckbox(
        checked = smsNotifications,
        onCheckedChange = { smsNotifications = it },
        label = "SMS notifications",
        enabled = true,
    )
}

@Composable
private fun SelectAllCheckboxes() {
    val gap = localDimens.current.container.gap
    var categoryA by remember { mutableStateOf(true) }
    var categoryB by remember { mutableStateOf(true) }
    var categoryC by remember { mutableStateOf(false) }
    // Worked example with the initial values A=true, B=true, C=false: allSelected is false,
    // noneSelected is false, so indeterminate below becomes true and the parent shows a mixed
    // state.
    val allSelected = categoryA && categoryB && categoryC
    val noneSelected = !categoryA && !categoryB && !categoryC
    // The parent checkbox is indeterminate when only some categories are selected
    val indeterminate = !allSelected && !noneSelected

    EDSAppText(
        style = localTextStyles.current.label.emphasize.medium,
        text = "Select tickets (indeterminate)",
    )
    VerticalSpacer(gap.xxs)
    // Tapping the parent writes the single value it receives to all three children; the parent's
    // own checked and indeterminate values are then recomputed from those children on the next
    // recomposition, so it never holds state of its own.
    EDSAppCheckbox(
        checked = allSelected,
        onCheckedChange = { checked ->
            categoryA = checked
            categoryB = checked
            categoryC = checked
        },
        label = "Select all categories",
        enabled = true,
        indeterminate = indeterminate,
    )
    // One modifier instance is shared by the three child boxes, indenting them by the medium
    // container padding so they read as children of the parent box.
    val categoryModifier = Modifier.padding(
        start = localDimens.current.container.padding.md,
    )
    EDSAppCheckbox(
        checked = categoryA,
        onCheckedChange = { categoryA = it },
        label = "Category A",
        enabled = true,
        modifier = categoryModifier,
    )
    EDSAppCheckbox(
        checked = categoryB,
        onCheckedChange = { categoryB = it },
        label = "Category B",
        enabled = true,
        modifier = categoryModifier,
    )
    EDSAppCheckbox(
        checked = categoryC,
        onCheckedChange = { categoryC = it },
        label = "Category C",
        enabled = true,
        modifier = categoryModifier,
    )
}

@Composable
private fun DisabledCheckboxes() {
    val gap = localDimens.current.container.gap

    EDSAppText(
        style = localTextStyles.current.label.emphasize.medium,
        text = "Unavailable options",
    )
    VerticalSpacer(gap.xxs)
    // Every box here is disabled and has a null callback, and checked is a literal rather than
    // state, so nothing on this group can change what is shown.
    EDSAppCheckbox(
        checked = false,
        onCheckedChange = null,
        label = "Mobile ticket",
        enabled = false,
    )
    EDSAppCheckbox(
        checked = true,
        onCheckedChange = null,
        label = "Print at home",
        enabled = false,
    )
    // Combines checked=false with indeterminate=true to show the mixed state in its disabled form.
    EDSAppCheckbox(
        checked = false,
        onCheckedChange = null,
        label = "Postal delivery",
        enabled = false,
        indeterminate = true,
    )
}

@Preview
@Composable
private fun Preview_EDSAppPatternLibraryCheckboxView() {
    // The theme wrapper is needed because the page reads its dimensions and text styles from
    // composition locals that the theme provides.
    EDSAppTheme {
        EDSAppPatternLibraryCheckboxView()
    }
}
