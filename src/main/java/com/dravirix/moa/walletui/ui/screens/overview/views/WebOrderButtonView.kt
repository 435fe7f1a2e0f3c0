/*
 * Renders a card inviting the user to start a web order: a centered headline, a centered
 * description and a full-width primary button, stacked top to bottom in one padded column. Text
 * comes from rememberLocalizedTextRes and styling from the Local* theme composition locals, so the
 * view has to be called inside a theme such as DynamicWalletAppTheme. Its only behavior is passing
 * the button's click to the caller's onClick lambda.
 */
package com.dravirix.moa.walletui.ui.screens.overview.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryButton
import com.dravirix.moa.walletui.ui.common.cards.WalletCard
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

/**
 * The caller's modifier is applied only to the outer card. The inner elements build their own
 * Modifier chains, so size or placement set by the caller never reaches the text or the button.
 */
@Composable
fun WebOrderButtonView(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    WalletCard(
        modifier = modifier,
    ) {
        // This padding keeps the content LocalAppSizes.default away from the card's edges. Start
        // alignment changes nothing visible, because every child fills the width and centers its
        // own text.
        Column(
            modifier = Modifier.padding(LocalAppSizes.current.default),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            WalletText(
                text = rememberLocalizedTextRes(WalletTextRes.weborder_button_headline),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = LocalAppSizes.current.default),
                style = LocalAppTypography.current.h2,
                color = LocalAppColorScheme.current.typoHeader,
                textAlign = TextAlign.Center
            )

            // The vertical padding here adds to the headline's bottom padding and the button's top
            // padding, so each gap between the three elements is twice LocalAppSizes.default.
            WalletText(
                text = rememberLocalizedTextRes(WalletTextRes.weborder_button_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = LocalAppSizes.current.default),
                style = LocalAppTypography.current.bodyMedium,
                color = LocalAppColorScheme.current.typo,
                textAlign = TextAlign.Center
            )

            // onClick is passed through unchanged, and the view keeps no state, so each tap
            // reaches the caller.
            WalletPrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = LocalAppSizes.current.default),
                text = rememberLocalizedTextRes(WalletTextRes.weborder_button_button),
                onClick = onClick
            )
        }
    }
}

@Preview
@Composable
fun WebOrderButtonView_P24_Preview() {
    // Uses the theme's default arguments with a no-op click.
    DynamicWalletAppTheme {
        WebOrderButtonView(
            onClick = { }
        )
    }
}

@Preview
@Composable
fun WebOrderButtonView_MOA_Preview() {
    // Same content with true passed as the theme's first argument, for comparison with the default
    // preview.
    DynamicWalletAppTheme(true) {
        WebOrderButtonView(
            onClick = { }
        )
    }
}
