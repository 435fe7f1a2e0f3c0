/*
 * Draws a radio button with an optional label in a row of fixed height. When the control is
 * enabled and has a click handler, the whole row becomes the click target. The inner Material
 * RadioButton gets no click handler, so every tap goes through the row's selectable modifier,
 * which also gives the row the radio-button role and draws no ripple. Colors come from an
 * EDSRadioButtonColors value, which defaults to EDSRadioButtonDefaults.colors for the same enabled
 * flag. The two previews show the four selected and enabled combinations, first under the app
 * theme and then under the encore scheme.
 */
package com.dravirix.moa.android.core.ui.composables.radiobutton

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.theme.EDSAppForceColorScheme
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.primitives.EDSAppSizePrimitives
import com.dravirix.moa.android.core.ui.theme.tokens.color.encore
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles

@Composable
public fun EDSAppRadioButton(
    modifier: Modifier = Modifier,
    labelText: String? = null,
    selected: Boolean = false,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    colors: EDSRadioButtonColors = EDSRadioButtonDefaults.colors(enabled = enabled),
) {
    // The interaction source is remembered, so it lives across recompositions. It is only used by
    // the selectable branch, where a null indication means pressing the row shows no visual
    // feedback.
    val selectableModifier =
        remember { MutableInteractionSource() }.let { interactionSource ->
            if (onClick != null && enabled) {
                // Making the whole row selectable means a tap on the label selects the button too.
                // If onClick is given but enabled is false, this branch is skipped and the row
                // does not respond to taps.
                modifier.selectable(
                    selected = selected,
                    interactionSource = interactionSource,
                    indication = null,
                    role = Role.RadioButton,
                    onClick = onClick,
                )
            } else {
                // With no handler, or when disabled, the caller's modifier is used as is, so the
                // row gets no click handling and no selectable semantics.
                modifier
            }
        }

    // Height and padding are chained after the caller's modifier. The caller's settings are
    // therefore applied first, and the row height is always s48.
    Row(
        modifier = selectableModifier
            .height(EDSAppSizePrimitives.s48)
            .padding(horizontal = localDimens.current.container.padding.xxxs),
        horizontalArrangement = Arrangement.spacedBy(localDimens.current.container.gap.xxs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onClick is null so the radio does not take clicks of its own and does not claim a
        // separate touch target. Clicks are handled once, by the row. Both disabled states share
        // disabledColor, so a disabled button shows whether it is selected only through the
        // radio's shape.
        RadioButton(
            selected = selected,
            onClick = null,
            enabled = enabled,
            colors =
                RadioButtonDefaults.colors(
                    selectedColor = colors.selectedColor,
                    unselectedColor = colors.unselectedColor,
                    disabledSelectedColor = colors.disabledColor,
                    disabledUnselectedColor = colors.disabledColor,
                ),
        )

        // A null, empty or whitespace-only label draws nothing. For example, "  " is skipped, and
        // the row then holds only the radio.
        if (labelText?.isNotBlank() == true) {
            // A custom colors argument keeps its labelColor whatever enabled is. Only the default
            // colors switch the label color for the disabled state.
            EDSAppText(
                style = localTextStyles.current.label.default.large,
                text = labelText,
                maxLines = EDSRadioButtonDefaults.LABEL_MAX_LINES,
                color = colors.labelColor,
            )
        }
    }
}

/**
 * Previews the four selected/enabled combinations under EDSAppTheme on the secondary page
 * background.
 */
@Preview
@Composable
private fun Preview_EDSAppRadioButton_Variants() {
    EDSAppTheme {
        Column(
            modifier = Modifier.background(localColors.current.page.background.secondary),
        ) {
            Text("Base")

            // Selected + Enabled (Default)
            EDSAppRadioButton(
                modifier = Modifier,
                labelText = "Label",
                selected = true,
                enabled = true,
                onClick = { },
            )

            // Selected + Disabled
            EDSAppRadioButton(
                modifier = Modifier,
                labelText = "Label",
                selected = true,
                enabled = false,
                onClick = { },
            )

            // Unselected + Enabled
            EDSAppRadioButton(
                modifier = Modifier,
                labelText = "Label",
                selected = false,
                enabled = true,
                onClick = { },
            )

            // Unselected + Disabled
            EDSAppRadioButton(
                modifier = Modifier,
                labelText = "Label",
                selected = false,
                enabled = false,
                onClick = { },
            )
        }
    }
}

/**
 * Shows the same four combinations with the encore color scheme forced.
 */
@Preview
@Composable
private fun Preview_EDSAppRadioButton_Variants_Encore() {
    EDSAppForceColorScheme(colorScheme = encore) {
        Column(
            modifier = Modifier.background(localColors.current.page.background.secondary),
        ) {
            Text("Encore")

            EDSAppRadioButton(
                modifier = Modifier,
                labelText = "Label",
                selected = true,
                enabled = true,
                onClick = { },
            )

            EDSAppRadioButton(
                modifier = Modifier,
                labelText = "Label",
                selected = true,
                enabled = false,
                onClick = { },
            )

            EDSAppRadioButton(
                modifier = Modifier,
                labelText = "Label",
                selected = false,
                enabled = true,
                onClick = { },
            )

            EDSAppRadioButton(
                modifier = Modifier,
                labelText = "Label",
                selected = false,
                enabled = false,
                onClick = { },
            )
        }
    }
}
