package com.dravirix.moa.walletui.ui.screens.ticket.detail.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryButton
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

/**
 * Not referenced anywhere in this file.
 */
private const val TAG = "TanValidationRequiredView"

/**
 * Shows the headline, hint and start button; textColor is applied to both texts, and the button
 * only forwards its click to onStartValidation.
 */
@Composable
fun TanValidationRequiredView(
    textColor: Color,
    onStartValidation: () -> Unit,
) {
    val appSizes = LocalAppSizes.current
    // Padding is applied before fillMaxSize, so the default inset sits inside the full-size area;
    // fillMaxHeight adds nothing once fillMaxSize has claimed both axes.
    Column(
        modifier = Modifier
            .padding(appSizes.default)
            .fillMaxSize()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Tan validation headline
        WalletText(
            text = rememberLocalizedTextRes(WalletTextRes.tan_validation_hint_headline),
            modifier = Modifier.fillMaxWidth(),
            color = textColor,
            style = LocalAppTypography.current.bodyLargeBold,
            textAlign = TextAlign.Center,

            )
        // This spacer plus the hint's own vertical padding puts two default gaps above the hint
        // text, while the button below adds only a top padding of one.
        VerticalSpacer(height = appSizes.default)
        // Tan validation hint text
        WalletText(
            text = rememberLocalizedTextRes(WalletTextRes.tan_validation_hint_text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = appSizes.default),
            color = textColor,
            style = LocalAppTypography.current.bodyMedium,
            textAlign = TextAlign.Center
        )

        // Tan validation start button
        WalletPrimaryButton(
            rememberLocalizedTextRes(WalletTextRes.tan_validation_hint_button_start),
            { onStartValidation.invoke() },
            Modifier
                .fillMaxWidth()
                .padding(top = appSizes.default),
            true,
            null,
            false
        )
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun Preview_TanValidationRequiredView_MOA() {
    // Previews only the dark variant, taking the text color from the theme's primary text token.
    DynamicWalletAppTheme(isMOA = true) {
        TanValidationRequiredView(
            textColor = localColors.current.text.primary,
            onStartValidation = {}
        )
    }
}
