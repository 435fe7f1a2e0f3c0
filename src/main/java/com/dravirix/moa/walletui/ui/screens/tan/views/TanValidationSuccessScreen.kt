package com.dravirix.moa.walletui.ui.screens.tan.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryButton
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.screens.subviews.SuccessView
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

@Composable
fun TanValidationSuccessScreen(
    onCloseAction: () -> Unit,
) {
    // Padding is applied before fillMaxSize, so the content area is the full screen minus the
    // default inset on every side.
    Column(
        modifier = Modifier
            .padding(all = LocalAppSizes.current.default)
            .fillMaxSize()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Center alignment acts only within this text's own width, since it has no fillMaxWidth
        // and the Column aligns children to the start.
        WalletText(
            text = rememberLocalizedTextRes(textRes = WalletTextRes.tan_infotext_validate_phone),
            style = LocalAppTypography.current.bodyMedium,
            textAlign = TextAlign.Center
        )

        VerticalSpacer(LocalAppSizes.current.big)

        SuccessView()

        VerticalSpacer(LocalAppSizes.current.big)

        // The fixed 12 dp bottom padding adds to the large spacer below, widening the gap above
        // the button.
        WalletText(
            text = rememberLocalizedTextRes(textRes = WalletTextRes.tan_validation_success),
            modifier = Modifier.padding(bottom = 12.dp),
            style = LocalAppTypography.current.bodyMedium
        )

        VerticalSpacer(LocalAppSizes.current.large)

        // The button is always enabled, so a tap at any time runs onCloseAction.
        WalletPrimaryButton(text = rememberLocalizedTextRes(textRes = WalletTextRes.tan_ok_button),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = LocalAppSizes.current.default),
            enabled = true,
            onClick = { onCloseAction.invoke() })

        // The weighted spacer takes all height left in the Column, pushing the support text to the
        // bottom edge; this works only because fillMaxSize bounds the Column's height.
        Spacer(modifier = Modifier.weight(1f))

        // Full width is needed here for the centered alignment to center across the screen.
        WalletText(
            text = rememberLocalizedTextRes(textRes = WalletTextRes.tan_infotext_contact_support),
            color = LocalAppColorScheme.current.disabled,
            style = LocalAppTypography.current.bodyMedium,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = LocalAppSizes.current.default),
            textAlign = TextAlign.Center

        )
    }
}

@DarkLightPreview
@Composable
private fun TanValidationSuccess_Preview() {
    // The preview is rendered with the theme flag set to true and an empty close action.
    DynamicWalletAppTheme(true) {
        Surface {
            TanValidationSuccessScreen {
            }
        }
    }
}
