/*
 * Renders a secondary outlined button by passing theme-derived colors and shape to
 * BaseButtonOutlined. The isMOA flag from LocalAppUIFeatureToggle sets two things: a transparent
 * fill and the theme's medium shape when set, or the default container background and a circle
 * shape when not. The previews show the enabled and disabled states under both theme modes.
 */
package com.dravirix.moa.walletui.ui.common.buttons.secondary

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.walletui.ui.common.buttons.base.BaseButtonOutlined
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle

/**
 * The shape default is evaluated from composition locals at the call site, so it follows the
 * surrounding theme only when the caller leaves shape unset.
 */
@Composable
fun WalletSecondaryButtonOutlined(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: IconResourceEnum? = null,
    isLoading: Boolean = false,
    shape: Shape = if (LocalAppUIFeatureToggle.current.isMOA) LocalAppShapes.current.medium else CircleShape,
) {
    // With a transparent fill in MOA mode, only the primary-colored border and text mark the
    // button's outline.
    val backgroundColor =
        if (LocalAppUIFeatureToggle.current.isMOA) {
            Color.Transparent
        } else {
            LocalAppColorScheme.current.containerBackgroundDefault
        }

    val textColor = LocalAppColorScheme.current.primary
    val disabledBackgroundColor = LocalAppColorScheme.current.disabled
    // Text and border share typo at 65% alpha, so a disabled button's label and outline fade
    // together while the fill switches to the disabled color.
    val disabledTextColor = LocalAppColorScheme.current.typo.copy(alpha = 0.65f)
    val disabledBorderColor = LocalAppColorScheme.current.typo.copy(alpha = 0.65f)

    // The border and the content both use primary, so the enabled outline matches the label color
    // in either mode.
    BaseButtonOutlined(
        modifier = modifier,
        text = text,
        contentColor = textColor,
        enabled = enabled,
        isLoading = isLoading,
        icon = icon,
        onClick = onClick,
        backgroundColor = backgroundColor,
        borderColor = LocalAppColorScheme.current.primary,
        disabledBackgroundColor = disabledBackgroundColor,
        disabledContentColor = disabledTextColor,
        disabledBorderColor = disabledBorderColor,
        shape = shape,
    )
}

@Preview
@Composable
private fun SecondaryButtonOutlined_P24_Preview() {
    // Without isMOA this theme takes the non-MOA branch, giving a CircleShape and the container
    // background.
    DynamicWalletAppTheme {
        WalletSecondaryButtonOutlined(
            text = "Button Text",
            onClick = { },
        )
    }
}

@Preview
@Composable
private fun SecondaryButtonOutlined_Disabled_P24_Preview() {
    DynamicWalletAppTheme {
        WalletSecondaryButtonOutlined(
            text = "Button Text",
            enabled = false,
            onClick = { },
        )
    }
}

@Preview
@Composable
private fun SecondaryButtonOutlined_MOA_Preview() {
    // With isMOA = true the fill becomes transparent and the shape becomes LocalAppShapes.medium.
    DynamicWalletAppTheme(isMOA = true) {
        WalletSecondaryButtonOutlined(
            text = "Button Text",
            enabled = true,
            onClick = { }
        )
    }
}

@Preview
@Composable
private fun SecondaryButtonOutlined_Disabled_MOA_Preview() {
    DynamicWalletAppTheme(isMOA = true) {
        WalletSecondaryButtonOutlined(
            text = "Button Text",
            icon = null,
            enabled = false,
            onClick = { }
        )
    }
}

@Preview
@Composable
private fun Preview_MOA_SecondaryButtonOutlined() {
    DynamicWalletAppTheme(isMOA = true) {
        WalletSecondaryButtonOutlined(
            text = "Button Text",
            enabled = true,
            onClick = { }
        )
    }
}

@Preview
@Composable
private fun Preview_MOA_SecondaryButtonOutlined_Disabled() {
    // Disabled under MOA combines the medium shape with the faded typo text and border.
    DynamicWalletAppTheme(isMOA = true) {
        WalletSecondaryButtonOutlined(
            text = "Button Text",
            enabled = false,
            onClick = { }
        )
    }
}
