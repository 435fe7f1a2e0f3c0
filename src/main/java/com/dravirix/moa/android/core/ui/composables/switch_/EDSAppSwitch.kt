package com.dravirix.moa.android.core.ui.composables.switch_

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.android.core.ui.theme.EDSAppForceColorScheme
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.encore

/**
 * Material Design switch.
 *
 * Switches toggle the state of a single item on or off. They are the preferred way to adjust
 * settings on mobile.
 * The option that the switch controls, as well as the state it's in, should be made clear from
 * the label or an adjacent item. Ensure that the entire row is large enough to be easily tappable,
 * and use the ripple to indicate the state change.
 *
 * @param checked whether or not this component is checked
 * @param onCheckedChange callback to be invoked when Switch is being clicked,
 * therefore the change of checked state in requested.  If null, then this is passive
 * and relies entirely on a higher-level component to control the "checked" state.
 * @param enabled whether the component is enabled or grayed out
 * @param colors [EDSSwitchColors] that will be used to resolve the colors used for this switch in
 * different states. See [EDSSwitchDefaults.colors].
 */
@Composable
fun EDSAppSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    enabled: Boolean = true,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    colors: EDSSwitchColors = EDSSwitchDefaults.colors(enabled = enabled),
) {
    // Material keeps separate disabled colors for checked and unchecked, but EDSSwitchColors has
    // one disabled set, so both disabled states share the same thumb, track and border colors.
    val materialColors = SwitchDefaults.colors(
        checkedThumbColor = colors.checkedThumbColor,
        checkedTrackColor = colors.checkedTrackColor,
        checkedBorderColor = colors.checkedBorderColor,
        uncheckedThumbColor = colors.uncheckedThumbColor,
        uncheckedTrackColor = colors.uncheckedTrackColor,
        uncheckedBorderColor = colors.uncheckedBorderColor,
        disabledCheckedThumbColor = colors.disabledThumbColor,
        disabledCheckedTrackColor = colors.disabledTrackColor,
        disabledCheckedBorderColor = colors.disabledBorderColor,
        disabledUncheckedThumbColor = colors.disabledThumbColor,
        disabledUncheckedTrackColor = colors.disabledTrackColor,
        disabledUncheckedBorderColor = colors.disabledBorderColor,
    )

    // Disabled switches get a null callback, so a tap can never reach onCheckedChange even if the
    // caller passed one; with a null callback Material treats the switch as display-only.
    Switch(
        checked = checked,
        onCheckedChange = if (enabled) onCheckedChange else null,
        modifier = modifier,
        enabled = enabled,
        colors = materialColors,
    )
}

/**
 * Shows interactive, checked-only and disabled-checked switches under the default theme, for
 * comparison with the encore preview below.
 */
@Preview
@Composable
private fun Preview_EDSAppSwitch_Variants() = EDSAppTheme {
    // State lives in remember so the first preview switch can be toggled in interactive preview
    // mode and keeps its value across recompositions.
    val checked = remember { mutableStateOf(false) }
    // The new value passed by the switch is ignored and the stored state is flipped instead, which
    // gives the same result here because this is the only writer of checked.
    val onValueChange: (Boolean) -> Unit = { checked.value = !checked.value }
    EDSAppSwitch(
        checked = checked.value,
        onCheckedChange = onValueChange,
    )
    EDSAppSwitch(modifier = Modifier, checked = true)
    EDSAppSwitch(
        modifier = Modifier,
        checked = true,
        enabled = false,
    )
}

/**
 * Same three switches as the default preview, but under the encore color scheme.
 */
@Preview
@Composable
private fun Preview_EDSAppSwitch_Variants_Encore() = EDSAppForceColorScheme(encore) {
    val checked = remember { mutableStateOf(false) }
    val onValueChange: (Boolean) -> Unit = { checked.value = !checked.value }
    EDSAppSwitch(
        checked = checked.value,
        onCheckedChange = onValueChange,
    )
    EDSAppSwitch(modifier = Modifier, checked = true)
    EDSAppSwitch(
        modifier = Modifier,
        checked = true,
        enabled = false,
    )
}
