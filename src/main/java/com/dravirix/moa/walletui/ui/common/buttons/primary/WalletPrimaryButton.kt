/*
 * Wraps a shared base button in theme-derived colors and adds design previews of its enabled,
 * disabled and loading states. All colors come from composition locals. The feature toggle's isMOA
 * flag picks between accent and white, or primary and secondary, for the enabled look. The
 * disabled colors come from the color scheme's cardOutline and alwaysPrimary whatever the toggle
 * is. Each preview wraps the button in DynamicWalletAppTheme and a Surface so that those locals
 * are provided.
 */
package com.dravirix.moa.walletui.ui.common.buttons.primary

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.walletui.ui.common.buttons.base.BaseButton
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.theme.WalletColors

/**
 * The default color parameters are evaluated during composition, so they follow whichever theme
 * and toggle enclose the caller. Passing backgroundColor or contentColor explicitly skips the
 * toggle check for that color. Example: with isMOA true and no color arguments, the background is
 * accent and the content is WalletColors.white.
 */
@Composable
fun WalletPrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: IconResourceEnum? = null,
    isLoading: Boolean = false,
    backgroundColor: Color = if (LocalAppUIFeatureToggle.current.isMOA)
        LocalAppColorScheme.current.accent
    else
        LocalAppColorScheme.current.primary,
    contentColor: Color = if (LocalAppUIFeatureToggle.current.isMOA)
        WalletColors.white
    else
        LocalAppColorScheme.current.secondary,
) {
    // The disabled colors are not parameters, so callers cannot override them, and changing them
    // here affects every call of this button.
    val borderBrush = LocalAppColorScheme.current.cardOutline
    val shadowEmit = LocalAppColorScheme.current.alwaysPrimary

    // All other arguments pass through unchanged; how enabled and isLoading combine is decided by
    // BaseButton.
    BaseButton(
        onClick = onClick,
        text = text,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        disabledBackgroundColor = borderBrush,
        disabledContentColor = shadowEmit,
        modifier = modifier,
        icon = icon,
        enabled = enabled,
        isLoading = isLoading
    )
}

@Preview
@Composable
fun Preview_P24PrimaryButton_Enabled() {
    DynamicWalletAppTheme {
        Surface {
            WalletPrimaryButton(
                text = "Primary Button Enabled",
                onClick = {},
                modifier = Modifier.fillMaxWidth(),
                enabled = true
            )
        }
    }
}

@Preview
@Composable
fun Preview_P24PrimaryButton_Disabled() {
    DynamicWalletAppTheme {
        Surface {
            WalletPrimaryButton(
                text = "Primary Button Disabled",
                onClick = {},
                modifier = Modifier.fillMaxWidth(),
                enabled = false
            )
        }
    }
}

@Preview
@Composable
fun PrimaryButton_Enabled_MOA_Preview() {
    // Passes true to DynamicWalletAppTheme, while the two previews above use its default argument.
    DynamicWalletAppTheme(true) {
        Surface {
            WalletPrimaryButton(
                text = "Primary Button Enabled",
                onClick = {},
                modifier = Modifier.fillMaxWidth(),
                enabled = true
            )
        }
    }
}

@Preview
@Composable
fun Preview_MOAPrimaryButton_Disabled() {
    DynamicWalletAppTheme(true) {
        Surface {
            WalletPrimaryButton(
                text = "Primary Button Disabled",
                onClick = {},
                modifier = Modifier.fillMaxWidth(),
                enabled = false
            )
        }
    }
}


/**
 * Preview for MOAPrimaryButton with loading state.
 */
@Preview
@Composable
fun Preview_MOAPrimaryButton_Loading() {
    // Leaves enabled at its default of true, so only isLoading differs from the enabled preview
    // with the same theme argument.
    DynamicWalletAppTheme(true) {
        Surface {
            WalletPrimaryButton(
                text = "Primary Button Loading",
                onClick = {},
                modifier = Modifier.fillMaxWidth(),
                isLoading = true
            )
        }
    }
}
