/*
 * Draws a design-system checkbox as a row holding a Material tri-state box and an optional
 * one-line label, with the whole row as the tap target. The caller owns the checked state: a tap
 * only reports the new value, and the box changes only when the caller passes it back. Colours
 * come from EDSAppCheckboxDefaults for the current state. Previews show enabled and disabled pairs
 * under the default theme and under the forced encore scheme.
 */
package com.dravirix.moa.android.core.ui.composables.checkbox

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.theme.EDSAppForceColorScheme
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.encore
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles

/**
 * Without a callback, or when disabled, the row has no click handling at all, so the parameter's
 * nullability doubles as a read-only switch.
 */
@Composable
fun EDSAppCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    label: String? = null,
    enabled: Boolean = true,
    indeterminate: Boolean = false,
    colors: EDSAppCheckboxColors = EDSAppCheckboxDefaults.colors(
        checked = checked,
        indeterminate = indeterminate,
        enabled = enabled
    ),
) {
    // Indeterminate wins over checked, so checked=true with indeterminate=true still draws the
    // Indeterminate mark.
    val triState = if (indeterminate) ToggleableState.Indeterminate
    else if (checked) ToggleableState.On else ToggleableState.Off
    // The interaction source is remembered so that it survives recomposition and the toggle keeps
    // one source across frames.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    
    // The toggle goes on the caller's modifier before height and padding, so the padded area also
    // responds to taps. indication = null leaves the row with no ripple. A tap reports !checked,
    // so from indeterminate with checked=false the callback receives true.
    val toggleableModifier =
        if (onCheckedChange != null && enabled) modifier.triStateToggleable(
            state = triState, interactionSource = interactionSource, indication = null,
            onClick = { onCheckedChange(!checked) }, role = Role.Checkbox)
        else modifier

    // The row uses a fixed height from the defaults and token-based padding and gap, so label
    // length never changes the height.
    Row(toggleableModifier
        .height(EDSAppCheckboxDefaults.containerHeight)
        .padding(
            horizontal = localDimens.current.container.padding.xs
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(localDimens.current.container.gap.xxs)){
        // The onCheckedChange slot is null, so the inner box is not clickable on its own, and taps
        // are handled only by the row. The enabled and disabled slots get the same colours, so the
        // disabled look comes entirely from the colors argument.
        TriStateCheckbox(
            triState,
            null,
            Modifier.size(EDSAppCheckboxDefaults.checkboxSize),
            enabled,
            CheckboxDefaults.colors(
                checkedColor = colors.backgroundColor,
                uncheckedColor = colors.borderColor,
                checkmarkColor = colors.indicatorColor,
                disabledCheckedColor = colors.backgroundColor,
                disabledUncheckedColor = colors.borderColor,
                disabledIndeterminateColor = colors.backgroundColor
            )
        )

        // Null, empty and whitespace-only labels all skip the text, leaving only the box.
        if (!label.isNullOrBlank()){
            EDSAppText(
                text = label,
                style = localTextStyles.current.label.default.large,
                maxLines = 1,
                color = colors.labelColor,
            )
        }

    }
}

/**
 * Stacks an enabled instance over a disabled one, 72 dp apart, for the same state, so both looks
 * can be compared in one preview.
 */
@Composable
private fun PreviewCheckboxStateColumn(
    checked: Boolean,
    indeterminate: Boolean = false,
    labelText: String? = null
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(72.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Enabled state
        EDSAppCheckbox(
            checked = checked,
            onCheckedChange = {},
            enabled = true,
            label = labelText,
            indeterminate = indeterminate
        )
        // Disabled state
        EDSAppCheckbox(
            checked = checked,
            onCheckedChange = null,
            enabled = false,
            label = labelText,
            indeterminate = indeterminate
        )
    }
}

@Preview(name = "Radiobuttons - Default", showBackground = true)
@Composable
private fun Preview_EDSCheckbox_WithLabel() {
    EDSAppTheme {
        PreviewCheckboxStateColumn(checked = false, labelText = "This is a text")
    }
}

@Preview(name = "Radiobuttons - Default", showBackground = true)
@Composable
private fun Preview_EDSCheckbox_Variants() {
    EDSAppTheme {
        PreviewCheckboxStateColumn(checked = false)
    }
}

@Preview(name = "Radiobuttons - Default", showBackground = true)
@Composable
private fun Preview_EDSCheckbox_WithLabel_Encore() {
    // Forcing the encore scheme checks the same layout under its token colours instead of the
    // default theme.
    EDSAppForceColorScheme(colorScheme = encore) {
        PreviewCheckboxStateColumn(checked = false, labelText = "This is a text")
    }
}

@Preview(name = "Radiobuttons - Default", showBackground = true)
@Composable
private fun Preview_EDSCheckbox_Variants_Encore() {
    EDSAppForceColorScheme(colorScheme = encore) {
        PreviewCheckboxStateColumn(checked = false)
    }
}
