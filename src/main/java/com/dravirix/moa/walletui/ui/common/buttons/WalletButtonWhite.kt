/*
 * Provides a wallet button variant that passes its label, click handler, icon, enabled and loading
 * flags straight to BaseButton and fixes only the colors. The background and disabled background
 * come from the current LocalAppColorScheme, the disabled content color comes from a color
 * resource, and the content color comes from the caller. Two previews show the normal, loading and
 * disabled states inside DynamicWalletAppTheme on a fixed-size gray Surface.
 */
package com.dravirix.moa.walletui.ui.common.buttons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.walletui.R
import com.dravirix.moa.walletui.ui.common.buttons.base.BaseButton
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.WalletColors

/**
 * White wallet button.
 *
 * Text and icon are black unless another content color is given.
 */
@Composable
fun WalletButtonWhite(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    icon: IconResourceEnum? = null,
    contentColor: Color = WalletColors.black,
    enabled: Boolean = true,
    isLoading: Boolean = false
) {
    // LocalAppColorScheme.current is read during composition, so both backgrounds follow the
    // scheme that the enclosing theme provides, such as DynamicWalletAppTheme in the previews
    // below.
    BaseButton(
        onClick = onClick,
        text = text,
        backgroundColor = LocalAppColorScheme.current.foreground,
        contentColor = contentColor,
        disabledContentColor = colorResource(id = R.color.disabled),
        disabledBackgroundColor = LocalAppColorScheme.current.typo,
        modifier = modifier,
        icon = icon,
        enabled = enabled,
        isLoading = isLoading
    )
}


@Preview
@Composable
private fun Preview_P24ButtonWhite() {
    // The theme wrapper is needed because the button and the Surface color both read
    // LocalAppColorScheme.
    DynamicWalletAppTheme {
        Surface(
            modifier = Modifier
                .size(width = 312.dp, height = 156.dp),
            color = LocalAppColorScheme.current.disabledGray
        ) {
            Column {
                // This button keeps the default content color and has no icon, while the one below
                // overrides the color and adds an icon, so one frame shows both paths.
                WalletButtonWhite(
                    onClick = { },
                    text = "Confirm"
                )
                // Keeps the two buttons 12 dp apart in the Column so they render as separate
                // shapes.
                Spacer(modifier = Modifier.height(12.dp))
                WalletButtonWhite(
                    onClick = { },
                    text = "Cancel",
                    contentColor = WalletColors.blackToWhite,
                    icon = IconResourceEnum.INFO
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview_P24ButtonWhite_Disabled() {
    DynamicWalletAppTheme {
        Surface(
            modifier = Modifier
                .size(width = 312.dp, height = 180.dp),
            color = LocalAppColorScheme.current.disabledGray
        ) {
            Column {
                // Only isLoading is set here and enabled stays true, so this button shows the
                // loading state on its own, while the button below shows the disabled state on its
                // own.
                WalletButtonWhite(
                    onClick = { },
                    text = "Confirm",
                    isLoading = true
                )
                Spacer(modifier = Modifier.height(12.dp))
                WalletButtonWhite(
                    onClick = { },
                    text = "Cancel",
                    contentColor = WalletColors.blackToWhite,
                    enabled = false,
                    icon = IconResourceEnum.INFO
                )
            }
        }
    }
}
