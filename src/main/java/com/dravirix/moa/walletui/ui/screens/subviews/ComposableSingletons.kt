package com.dravirix.moa.walletui.ui.screens.subviews

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember

/**
 * A singleton object holding the composable lambdas used by the previews in SwitchItemView.kt.
 *
 * Each property represents a predefined composable lambda with a unique configuration.
 */
object `ComposableSingletons$SwitchItemViewKt` {

    /**
     * A predefined composable lambda representing a SettingSwitchItem with the switch set to "on" (isOn = true).
     */
    internal val `lambda$_1580329199`: @Composable () -> Unit =
        composableLambdaInstance(-1580329199, false) @Composable {
            // The key passed to composableLambdaInstance matches the number in the property name.
            // The false flag marks the lambda as untracked, since it captures no changing state.
            SettingSwitchItem(
                label = "Normal Text",
                isOn = true,
                htmlText = "Ein HTML Text und so weiter und etwas länger oder so <a href=\"https://www.google.com\">",
                onSwitchChanged = remember { { _: Boolean -> } },
                onClick = { }
            )
        } as @Composable () -> Unit

    /**
     * A predefined composable lambda that wraps the switched-on item in a Surface.
     */
    internal val `lambda$989630156`: @Composable () -> Unit =
        composableLambdaInstance(989630156, false) @Composable {
            // This passes the stored instance instead of a new lambda, so the Surface content
            // keeps one identity and key.
            Surface(content = `lambda$_1580329199`)
        } as @Composable () -> Unit

    /**
     * A predefined composable lambda representing a SettingSwitchItem with the switch set to "off" (isOn = false).
     */
    internal val `lambda$119315956`: @Composable () -> Unit =
        composableLambdaInstance(119315956, false) @Composable {
            // This matches the switched-on item except that isOn is false, so the two previews
            // show only the switch state changing.
            SettingSwitchItem(
                label = "Normal Text",
                isOn = false,
                htmlText = "Ein HTML Text und so weiter und etwas länger oder so <a href='https://www.google.com'>",
                onSwitchChanged = remember { { _: Boolean -> } },
                onClick = { }
            )
        } as @Composable () -> Unit

    /**
     * A predefined composable lambda that wraps the switched-off item in a Surface.
     */
    internal val `lambda$_1816322663`: @Composable () -> Unit =
        composableLambdaInstance(-1816322663, false) @Composable {
            // The Surface supplies the theme's background and content colour that the item would
            // otherwise lack in a preview.
            Surface(content = `lambda$119315956`)
        } as @Composable () -> Unit

    /**
     * A predefined composable lambda representing a SettingSwitchItem with the switch set to "off" (isOn = false)
     * and isEnabled set to false.
     */
    internal val `lambda$1086677071`: @Composable () -> Unit =
        composableLambdaInstance(1086677071, false) @Composable {
            // isEnabled is false here, and both callbacks are still supplied as no-ops, so the
            // disabled look can be checked with the switch off.
            SettingSwitchItem(
                label = "Normal Text",
                isOn = false,
                htmlText = "Ein HTML Text und so weiter und etwas länger oder so <a href='https://www.google.com'>",
                isEnabled = false,
                onSwitchChanged = remember { { _: Boolean -> } },
                onClick = { }
            )
        } as @Composable () -> Unit

    /**
     * A predefined composable lambda that wraps the disabled item in a Surface.
     */
    internal val `lambda$440593802`: @Composable () -> Unit =
        composableLambdaInstance(440593802, false) @Composable {
            Surface(content = `lambda$1086677071`)
        } as @Composable () -> Unit
}
