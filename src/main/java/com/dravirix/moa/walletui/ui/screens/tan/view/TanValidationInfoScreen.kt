/*
 * Renders the phone-number validation info screen: an explanation, the registered phone number, a
 * button that asks for validation, an optional error, and a support hint at the bottom. The screen
 * holds no state of its own. Everything it shows is read from TanValidationScreenState on each
 * recomposition, and a tap is only passed up through onValidatePhoneNumberRequest. The three
 * previews render it with only a phone number set, in RequestTAN, and in RequestTAN with an error.
 */
package com.dravirix.moa.walletui.ui.screens.tan.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.i18n.WalletTranslatable
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryButton
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberTranslatable
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.screens.tan.TanValidationScreenState
import com.dravirix.moa.walletui.ui.screens.tan.TanValidationState
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

private const val TAG = "TanValidationInfoScreen"

@Composable
internal fun TanValidationInfoScreen(
    uiState: TanValidationScreenState,
    onValidatePhoneNumberRequest: () -> Unit,
) {
    // The column fills the whole available area inside the default padding. This bounded height is
    // what lets the weighted spacer further down push the support text to the bottom edge.
    Column(
        modifier = Modifier
            .padding(all = LocalAppSizes.current.default)
            .fillMaxSize()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Unlike the texts below, this one has no fillMaxWidth. Center aligns its wrapped lines
        // against each other, while the block itself starts at the left because the column uses
        // Start alignment.
        WalletText(
            text = rememberLocalizedTextRes(WalletTextRes.tan_infotext_validate_phone),
            style = LocalAppTypography.current.bodyMedium,
            textAlign = TextAlign.Center,
        )

        VerticalSpacer(height = LocalAppSizes.current.big)

        WalletText(
            modifier = Modifier.fillMaxWidth(),
            text = rememberLocalizedTextRes(WalletTextRes.tan_registered_phone_number),
            style = LocalAppTypography.current.bodyMedium,
            textAlign = TextAlign.Center,
        )

        VerticalSpacer(height = LocalAppSizes.current.big)

        // The phone number is shown exactly as it is held in uiState, with no formatting or
        // masking applied here.
        WalletText(
            modifier = Modifier.fillMaxWidth(),
            text = uiState.tanPhoneNumber,
            style = LocalAppTypography.current.bodyMedium,
            textAlign = TextAlign.Center,
        )

        // The gap before the button is larger than the gaps between the texts above, and the
        // button's own top padding adds to it.
        VerticalSpacer(height = LocalAppSizes.current.large)

        // Loading and enabled come from different states: in InitTANRequest the button accepts
        // taps, and it spins while the TAN is requested (RequestTAN). In any other state it is
        // shown disabled and not loading.
        WalletPrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = LocalAppSizes.current.default),
            text = rememberLocalizedTextRes(WalletTextRes.tan_validate_now),
            onClick = { onValidatePhoneNumberRequest() },
            isLoading = uiState.tanValidationState is TanValidationState.RequestTAN,
            enabled = uiState.tanValidationState is TanValidationState.InitTANRequest,
        )

        // The spacer sits inside the let together with the error text. When
        // errorWalletTranslatable is null, neither is composed, so no empty gap is left under the
        // button.
        uiState.errorWalletTranslatable?.let { errorWalletTranslatable ->
            VerticalSpacer(height = LocalAppSizes.current.xl)

            WalletText(
                modifier = Modifier.fillMaxWidth(),
                text = rememberTranslatable(walletTranslatable = errorWalletTranslatable),
                color = LocalAppColorScheme.current.error,
                style = LocalAppTypography.current.bodyMedium,
                textAlign = TextAlign.Center,
            )
        }

        // The weighted spacer takes all height left over by the content above it, which pins the
        // support hint to the bottom. When that content already fills the column, the spacer
        // shrinks to zero, because the column does not scroll.
        Spacer(modifier = Modifier.weight(1f))

        // The support hint is drawn in the theme's disabled color so it reads as secondary to the
        // error and body texts.
        WalletText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = LocalAppSizes.current.default),
            text = rememberLocalizedTextRes(WalletTextRes.tan_infotext_contact_support),
            style = LocalAppTypography.current.bodyMedium,
            textAlign = TextAlign.Center,
            color = LocalAppColorScheme.current.disabled,
        )
    }
}

@Preview
@Composable
internal fun TanInfoScreen_Preview() = DynamicWalletAppTheme(true) {
    // Only the phone number is set, so the button's enabled and loading flags follow whatever
    // tanValidationState the state class defaults to.
    TanValidationInfoScreen(
        uiState = TanValidationScreenState(
            tanPhoneNumber = "+123456789"
        ),
        onValidatePhoneNumberRequest = {}
    )
}

@Preview
@Composable
internal fun TanInfoScreen_Request_Preview() = DynamicWalletAppTheme(true) {
    TanValidationInfoScreen(
        uiState = TanValidationScreenState(
            tanPhoneNumber = "+123456789",
            tanValidationState = TanValidationState.RequestTAN
        ),
        onValidatePhoneNumberRequest = {}
    )
}

@Preview
@Composable
internal fun TanInfoScreen_Error_Preview() = DynamicWalletAppTheme(true) {
    // The state is RequestTAN, so the button spins and is disabled while the error text is shown
    // beneath it.
    TanValidationInfoScreen(
        uiState = TanValidationScreenState(
            tanPhoneNumber = "+123456789",
            tanValidationState = TanValidationState.RequestTAN,
            errorWalletTranslatable = WalletTranslatable.StringResource("Error")
        ),
        onValidatePhoneNumberRequest = {}
    )
}
