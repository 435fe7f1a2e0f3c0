/*
 * Supplies fixed checkbox dimensions and a one-line label limit, and resolves the four checkbox
 * colors from the theme's emphasized action palette. colors reads LocalColors during composition,
 * so it must be called from a composable. It picks each color from the checked, indeterminate and
 * enabled flags and packs them into an EDSAppCheckboxColors.
 */
package com.dravirix.moa.android.core.ui.composables.checkbox

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.dravirix.moa.android.core.ui.theme.primitives.EDSAppSizePrimitives
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors

/**
 * Default visual tokens for EDS Checkbox variants.
 */
internal object EDSAppCheckboxDefaults {
    val checkboxSize: Dp = EDSAppSizePrimitives.s16
    val containerHeight: Dp = EDSAppSizePrimitives.s48

    const val LABEL_MAX_LINES: Int = 1

    @Composable
    fun colors(
        checked: Boolean,
        indeterminate: Boolean,
        enabled: Boolean,
    ): EDSAppCheckboxColors {
        // An indeterminate box gets the same colors as a checked one, and only enabled separates
        // them further.
        val selected = checked || indeterminate
        val emphasized = LocalColors.current.action.emphasized

        // For example, checked=false, indeterminate=false, enabled=false falls to the else branch.
        // It gets the same inactive background as a disabled checked box.
        val backgroundColor = when {
            selected -> if (enabled) {
                emphasized.background.selected.default
            } else {
                emphasized.background.inactive.default
            }

            enabled -> emphasized.background.selectable.default
            else -> emphasized.background.inactive.default
        }

        val borderColor = when {
            selected -> if (enabled) {
                emphasized.border.selected.default
            } else {
                emphasized.border.inactive.default
            }

            enabled -> emphasized.border.selectable.default
            else -> emphasized.border.inactive.default
        }

        // Unselected boxes get a transparent indicator whether or not they are enabled, so the
        // indicator cannot be seen.
        val indicatorColor = when {
            selected -> if (enabled) {
                emphasized.content.selected.inverted
            } else {
                emphasized.content.inactive.default
            }

            else -> Color.Transparent
        }

        // The label ignores selection. Enabled labels use the theme's primary content color, which
        // sits outside the emphasized palette.
        val labelColor = if (enabled) {
            LocalColors.current.content.primary
        } else {
            emphasized.content.inactive.default
        }

        return EDSAppCheckboxColors(
            backgroundColor = backgroundColor,
            borderColor = borderColor,
            indicatorColor = indicatorColor,
            labelColor = labelColor,
        )
    }
}
