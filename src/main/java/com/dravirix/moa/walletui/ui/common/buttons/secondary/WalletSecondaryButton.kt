/*
 * Picks between two button styles from the UI feature toggle read from composition, passing the
 * label, click handler, enabled and loading states and optional icon to either branch. The
 * previews show the button in default and `true` themes, enabled and disabled.
 */
package com.dravirix.moa.walletui.ui.common.buttons.secondary

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryTextButton
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle

@Composable
fun WalletSecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: IconResourceEnum? = null,
    isLoading: Boolean = false
) {
    // The branch is chosen anew on each recomposition from the nearest provider of this toggle, so
    // the surrounding theme decides the style.
    if (LocalAppUIFeatureToggle.current.isMOA)
        // The icon goes fourth by position while `enabled` and `isLoading` are named; the outlined
        // call below passes `enabled` before `icon`.
        WalletPrimaryTextButton(text, onClick, modifier, icon, enabled = enabled, isLoading = isLoading)
    else
        WalletSecondaryButtonOutlined(text, onClick, modifier, enabled, icon, isLoading)
}


@Composable
@Preview
private fun Preview_P24_SecondaryButton() {
    DynamicWalletAppTheme {
        WalletSecondaryButton(
            text = "Primary button",
            onClick = {}
        )
    }
}

@Composable
@Preview
private fun SecondaryButton_Disabled_P24_Preview() {
    DynamicWalletAppTheme {
        WalletSecondaryButton(
            text = "Primary button Disabled",
            enabled = false,
            onClick = {}
        )
    }
}


@Composable
@Preview
private fun Preview_MOA_SecondaryButton() {
    // Wrapped in the theme built with `true`, for comparison with the default-theme preview above.
    DynamicWalletAppTheme(true) {
        WalletSecondaryButton(
            text = "Primary button MOA",
            onClick = {}
        )
    }
}

@Composable
@Preview
private fun SecondaryButton_MOA_Disabled_Preview() {
    DynamicWalletAppTheme(true) {
        WalletSecondaryButton(
            text = "Primary button Disabled",
            enabled = false,
            onClick = {}
        )
    }
}
