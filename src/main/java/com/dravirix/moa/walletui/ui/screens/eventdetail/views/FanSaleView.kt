package com.dravirix.moa.walletui.ui.screens.eventdetail.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.walletBorder
import com.dravirix.moa.walletui.ui.common.buttons.WalletButtonWhite
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.theme.WalletColors

/**
 * Card with a header, body text and a full-width button; the whole surface is clipped to the
 * theme's medium shape, so border and background follow the rounded corners. contentColor applies
 * to both texts but not to the button.
 */
@Composable
fun FanSaleView(header: String, text: String, onFanSaleClicked: () -> Unit, modifier: Modifier = Modifier, contentColor: Color = LocalAppColorScheme.current.foreground) {

    // Background depends on the UI feature toggle: the MOA theme supplies its own colour, every
    // other mode uses a fixed dark blue regardless of the active colour scheme.
    val background = if (LocalAppUIFeatureToggle.current.isMOA) {
        LocalAppColorScheme.current.alwaysPrimary
    } else {
        Color(0xFF324679)
    }

    // Clip comes before border and background so that neither draws outside the rounded shape.
    Column(
        modifier = modifier
            .clip(LocalAppShapes.current.medium)
            .walletBorder()
            .background(background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Shared by header and body so both texts start at the same inset; the end padding is
        // smaller than the start.
        val textModifier = Modifier.padding(start = LocalAppSizes.current.default, top = LocalAppSizes.current.default, end = LocalAppSizes.current.small)
        Row(
            modifier = Modifier.padding(start = 4.dp, top = 4.dp, bottom = LocalAppSizes.current.small),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 lets this column take all width left in the row, so long text wraps instead
            // of pushing past the card edge.
            Column(modifier = Modifier.weight(1F), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Row(horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                    // The only weighted child in its row, so the header takes the row's remaining
                    // width.
                    WalletText(header, textModifier.then(Modifier.weight(10F)), contentColor, LocalAppTypography.current.h2)
                }
                WalletText(text, textModifier, contentColor, LocalAppTypography.current.bodyMedium)
                Box(
                    modifier = Modifier.padding(
                        start = LocalAppSizes.current.default,
                        top = LocalAppSizes.current.default,
                        end = LocalAppSizes.current.default,
                        bottom = LocalAppSizes.current.default
                    ),
                    contentAlignment = Alignment.TopStart
                ) {
                    val buttonText = rememberLocalizedTextRes(WalletTextRes.detail_fansale_button_text)

                    // Button content colour follows the same toggle as the card background: accent
                    // in MOA mode, black otherwise.
                    val cardContentColor = if (LocalAppUIFeatureToggle.current.isMOA) {
                        LocalAppColorScheme.current.accent
                    } else {
                        WalletColors.black
                    }

                    WalletButtonWhite(
                        onClick = { onFanSaleClicked() },
                        buttonText = buttonText,
                        modifier = Modifier.fillMaxWidth(),
                        contentColor = cardContentColor,
                        useBorder = true
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun FanSaleView_MOA_Preview() {
    // Renders the MOA branch of both toggle checks; the other preview uses the theme default for
    // comparison.
    DynamicWalletAppTheme(isMOA = true) {
        FanSaleView(
            header = "Lorem ipsum dolor",
            text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
            onFanSaleClicked = {})
    }
}

@Preview
@Composable
fun FanSaleView_P24_Preview() {
    DynamicWalletAppTheme {
        FanSaleView(
            header = "Lorem ipsum dolor",
            text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
            onFanSaleClicked = {}
        )
    }
}
