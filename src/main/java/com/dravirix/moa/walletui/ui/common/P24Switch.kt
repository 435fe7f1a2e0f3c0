/*
 * Wraps the Material Switch, scaled to one and a half times its size and tinted from the app color
 * scheme, and replaces its accessibility semantics with its own. The semantics report the role,
 * the on/off state, an optional state description and a click action labelled by the current
 * state. The click calls onCheckedChange with the inverted value only when the switch is enabled
 * and a callback exists. Two previews render it checked and unchecked inside the app theme.
 */
package com.dravirix.moa.walletui.ui.common

import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme

@Composable
fun P24Switch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    actionLabelUnChecked: String? = null,
    actionLabelChecked: String? = null,
    stateLabelUnChecked: String? = null,
    stateLabelChecked: String? = null,
) {
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier
            .scale(1.5f)
            .clearAndSetSemantics {
                // clearAndSetSemantics drops the Switch's own semantics, so the role, state and
                // click action must all be set here or accessibility services lose them.
                role = Role.Switch
                this.toggleableState = if (checked) ToggleableState.On else ToggleableState.Off
                // A description is set only when both labels are given; with just one, none is
                // set.
                if (stateLabelChecked != null && stateLabelUnChecked != null) {
                    this.stateDescription = if (checked) stateLabelChecked else stateLabelUnChecked
                }
                // The label follows the current state, so checked=true uses actionLabelChecked.
                onClick(
                    label = if (checked) actionLabelChecked else actionLabelUnChecked,
                    action = {
                        return@onClick if (enabled && onCheckedChange != null) {
                            onCheckedChange(!checked)
                            true
                        } else {
                            // Returning false reports the action as not handled.
                            false
                        }
                    },
                )
                // Marks the node disabled, because the cleared semantics no longer carry the
                // Switch's own enabled state.
                if (!enabled) {
                    disabled()
                }
            },
        enabled = enabled,
        colors = SwitchDefaults.colors(
            checkedThumbColor = LocalAppColorScheme.current.interaction,
            checkedTrackColor = LocalAppColorScheme.current.interaction,
            uncheckedTrackColor = LocalAppColorScheme.current.typo,
            uncheckedThumbColor = LocalAppColorScheme.current.typo,
        ),
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFEFFF)
@Composable
private fun Preview_P24Switch_Checked() {
    DynamicWalletAppTheme {
        P24Switch(checked = true, onCheckedChange = {}, stateLabelUnChecked = "state uncheked", stateLabelChecked = "state",)
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFEFFF)
@Composable
private fun Preview_P24Switch_NotChecked() {
    DynamicWalletAppTheme {
        P24Switch(checked = false, onCheckedChange = {})
    }
}
