/*
 * Draws a primary-styled text button by picking a default color from the theme and passing every
 * argument, unchanged and in order, to BaseTextButton. The color default reads two composition
 * locals when the button is composed, so it follows whichever theme wraps the call. The two
 * previews show the same four variants, once under the default theme and once with isMOA set.
 */
package com.dravirix.moa.walletui.ui.common.buttons.primary

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.walletui.ui.common.buttons.base.BaseTextButton
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle

@Composable
fun WalletPrimaryTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: IconResourceEnum? = null,
    clickLabel: String? = null,
    color: Color = if (LocalAppUIFeatureToggle.current.isMOA) {
        // The default is evaluated in the caller's composition: when the MOA toggle is on, accent
        // is used, otherwise primary. An explicit color argument skips both.
        LocalAppColorScheme.current.accent
    } else {
        LocalAppColorScheme.current.primary
    },
    enabled: Boolean = true,
    isLoading: Boolean = false
) {
    // Arguments are passed by position, so their order must match BaseTextButton's parameters.
    // Reordering either signature would silently swap values of the same type, such as enabled and
    // isLoading.
    BaseTextButton(
        text,
        onClick,
        modifier,
        icon,
        clickLabel,
        color,
        enabled,
        isLoading
    )
}

@Preview
@Composable
private fun Preview_WalletPrimaryTextButton() {
    DynamicWalletAppTheme {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            WalletPrimaryTextButton(text = "TextButton", onClick = {})
            WalletPrimaryTextButton(text = "TextButton with icon", onClick = {}, icon = IconResourceEnum.CHECKMARK)
            WalletPrimaryTextButton(text = "TextButton with icon", onClick = {}, icon = IconResourceEnum.CHECKMARK, enabled = false)
            WalletPrimaryTextButton(text = "Loading...", onClick = {}, isLoading = true)
        }
    }
}

@Preview
@Composable
private fun Preview_WalletPrimaryTextButton_MOA() {
    // Repeats the four variants with isMOA = true on the theme, to compare against the
    // default-theme preview.
    DynamicWalletAppTheme(isMOA = true) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            WalletPrimaryTextButton(text = "TextButton", onClick = {})
            WalletPrimaryTextButton(text = "TextButton with icon", onClick = {}, icon = IconResourceEnum.CHECKMARK)
            WalletPrimaryTextButton(text = "TextButton with icon", onClick = {}, icon = IconResourceEnum.CHECKMARK, enabled = false)
            WalletPrimaryTextButton(text = "Loading...", onClick = {}, isLoading = true)
        }
    }
}
