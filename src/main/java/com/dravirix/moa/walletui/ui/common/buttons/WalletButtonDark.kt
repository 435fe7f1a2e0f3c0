/*
 * Defines a dark wallet button that hands all its drawing to BaseButton and only chooses colours.
 * The enabled background is a fixed MicoColors value. The disabled colours come from the current
 * colour scheme and a colour resource. Four previews render the button enabled and disabled, under
 * DynamicWalletAppTheme with its default arguments and with isMOA = true.
 */
package com.dravirix.moa.walletui.ui.common.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.walletui.R
import com.dravirix.moa.walletui.ui.common.buttons.base.BaseButton
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.MicoColors
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

/**
 * The default contentColor is read from LocalAppColorScheme at each call, so the text and icon
 * colour follows the active theme unless the caller passes one.
 */
@Composable
fun WalletButtonDark(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    icon: IconResourceEnum? = null,
    contentColor: Color = LocalAppColorScheme.current.foreground,
    enabled: Boolean = true
) {
    // Only contentColor, disabledBackgroundColor and disabledContentColor can differ between
    // themes. backgroundColor stays at MicoColors.mc_Button_Primary_Background whatever theme
    // encloses the button. disabledBackgroundColor is read from LocalAppColorScheme at each call.
    // disabledContentColor is read from the R.color.disabled resource.
    BaseButton(
        onClick = onClick,
        text = text,
        backgroundColor = MicoColors.mc_Button_Primary_Background,
        contentColor = contentColor,
        disabledContentColor = colorResource(id = R.color.disabled),
        disabledBackgroundColor = LocalAppColorScheme.current.typo,
        modifier = modifier,
        icon = icon,
        enabled = enabled,
    )
}

/**
 * Uses DynamicWalletAppTheme with its default arguments. The padding is read from LocalAppSizes
 * inside the theme's content lambda, so it uses the sizes visible there.
 */
@Preview(name = "P24", showBackground = true)
@Composable
private fun ButtonDark_P24_Preview() {
    DynamicWalletAppTheme {
        WalletButtonDark(
            onClick = {},
            text = "P24 Button",
            modifier = Modifier.fillMaxWidth()
                .padding(
                    LocalAppSizes.current.default
                )
        )
    }
}

/**
 * Same as ButtonDark_P24_Preview except for enabled = false, which shows the disabled background
 * and content colours. It shares the name "P24" with that preview, so the two differ only by
 * function name.
 */
@Preview(name = "P24", showBackground = true)
@Composable
private fun ButtonDark_Disabled_P24_Preview() {
    DynamicWalletAppTheme {
        WalletButtonDark(
            onClick = {},
            text = "P24 Button",
            modifier = Modifier.fillMaxWidth()
                .padding(
                    LocalAppSizes.current.default
                ),
            enabled = false,
        )
    }
}

/**
 * Passing isMOA = true is the only change to the theme call. The enabled background still comes
 * from the same fixed MicoColors value.
 */
@Preview(name = "MOA", showBackground = true)
@Composable
private fun ButtonDark_MOA_Preview() {
    DynamicWalletAppTheme(isMOA = true) {
        WalletButtonDark(
            onClick = {},
            text = "MOA Button",
            modifier = Modifier.fillMaxWidth()
                .padding(
                    LocalAppSizes.current.default
                )
        )
    }
}

/**
 * The disabled counterpart of ButtonDark_MOA_Preview, showing the disabled colours under isMOA =
 * true.
 */
@Preview(name = "MOA", showBackground = true)
@Composable
private fun ButtonDark_Disabled_MOA_Preview() {
    DynamicWalletAppTheme(isMOA = true) {
        WalletButtonDark(
            onClick = {},
            text = "MOA Button",
            modifier = Modifier.fillMaxWidth()
                .padding(
                    LocalAppSizes.current.default
                ),
            enabled = false
            )
    }
}
