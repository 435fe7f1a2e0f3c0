/*
 * Renders the TAN entry screen as a Compose column: an explanatory text, the phone number the TAN
 * went to, a numeric input field, buttons to submit or request a new TAN, an optional error line
 * and a support notice pushed to the bottom. The typed TAN lives only in local remembered state,
 * while the caller's TanValidationScreenState drives what is enabled, loading or shown as an
 * error. Submitting hands the current text out through onValidateTanRequest. The input field
 * registers an autofill node for SMS one-time codes, feeding it the field's window bounds and
 * requesting or cancelling autofill as focus changes.
 */
package com.dravirix.moa.walletui.ui.screens.tan.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.i18n.WalletTranslatable
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryButton
import com.dravirix.moa.walletui.ui.common.buttons.secondary.WalletSecondaryButton
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberTranslatable
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.common.textfield.InputTextField
import com.dravirix.moa.walletui.ui.screens.tan.TanValidationScreenState
import com.dravirix.moa.walletui.ui.screens.tan.TanValidationState.RequestedTAN
import com.dravirix.moa.walletui.ui.screens.tan.TanValidationState.ValidateTAN
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

private const val TAG = "TanInfoScreen"

/**
 * Every interactive element is enabled only while tanValidationState equals RequestedTAN, so once
 * validation starts (ValidateTAN) the field and both buttons lock and the primary button shows its
 * loading state instead.
 */
@Composable
internal fun TanValidationContent(
    state: TanValidationScreenState,
    onValidateTanRequest: (String) -> Unit,
    onRequestNewTan: () -> Unit,
) {
    // Starts empty and is written both by typing and by the autofill callback; remember keeps it
    // across recompositions only, so it is not saved across configuration changes.
    var tan by remember { mutableStateOf("") }

    // Brings the theme's size values into scope, so default, big, large and xl below resolve to
    // LocalAppSizes fields.
    with(LocalAppSizes.current) {
        // The column fills the whole available size, which is what lets the weighted Spacer
        // further down push the support text to the bottom edge.
        Column(
            modifier = Modifier
                .padding(default)
                .fillMaxSize()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            WalletText(
                text = rememberLocalizedTextRes(WalletTextRes.tan_infotext_tan_sent),
                modifier = Modifier.fillMaxWidth(),
                style = LocalAppTypography.current.bodyMedium,
                textAlign = TextAlign.Center
            )
            VerticalSpacer(big)
            // Shows tanPhoneNumber exactly as the state supplies it, with no formatting applied
            // here.
            WalletText(
                text = state.tanPhoneNumber,
                style = LocalAppTypography.current.bodyMedium,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
            VerticalSpacer(big)
            WalletText(
                text = rememberLocalizedTextRes(WalletTextRes.tan_input_tan_hint),
                style = LocalAppTypography.current.bodyMedium,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
            VerticalSpacer(big)
            // Lets the system fill in the TAN received by SMS
            val node = AutofillNode(
                autofillTypes = listOf(AutofillType.SmsOtpCode), onFill = { tan = it })
            val autofill = LocalAutofill.current
            val autofillTree = LocalAutofillTree.current
            // Adding the node to the tree lets the autofill framework find it by its id, so a
            // delivered code reaches onFill and lands in tan.
            autofillTree += node
            // On each layout pass onGloballyPositioned copies the field's window rectangle into
            // node.boundingBox, which autofill needs to place its suggestion; KeyboardType.Number
            // only suggests digits and does not reject other characters.
            InputTextField(
                value = tan,
                onValueUpdated = { tan = it },
                enabled = state.tanValidationState == RequestedTAN,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { node.boundingBox = it.boundsInWindow() }
                    .onFocusChanged {
                        // LocalAutofill can be null, for example when no autofill service is
                        // available, and then focus changes simply do nothing.
                        autofill?.run {
                            // Requesting on focus gain and cancelling on focus loss keeps the
                            // autofill request tied to the moment this field is actually focused.
                            if (it.isFocused) {
                                requestAutofillForNode(node)
                            } else {
                                cancelAutofillForNode(node)
                            }
                        }
                    })
            VerticalSpacer(large)
            // Enabled needs RequestedTAN and a length above 3: "123" keeps it disabled and "1234"
            // enables it. There is no upper bound or digit check here, and the click sends tan
            // unchanged.
            WalletPrimaryButton(
                text = rememberLocalizedTextRes(WalletTextRes.tan_ok_button),
                onClick = { onValidateTanRequest.invoke(tan) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = default),
                enabled = state.tanValidationState == RequestedTAN && tan.length > 3,
                isLoading = state.tanValidationState is ValidateTAN
            )
            VerticalSpacer(large)
            // Requesting a new TAN leaves the typed text in place, because nothing here clears
            // tan.
            WalletSecondaryButton(
                text = rememberLocalizedTextRes(WalletTextRes.tan_request_new_tan),
                onClick = { onRequestNewTan.invoke() },
                enabled = state.tanValidationState == RequestedTAN,
                modifier = Modifier.fillMaxWidth()
            )
            // The error line, with its extra xl gap, appears only when errorWalletTranslatable is
            // non-null; rememberTranslatable turns it into display text.
            state.errorWalletTranslatable?.let { error ->
                VerticalSpacer(xl)
                WalletText(
                    text = rememberTranslatable(error),
                    color = LocalAppColorScheme.current.error,
                    style = LocalAppTypography.current.bodyMedium,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center
                )
            }
            // Takes all leftover height in the column, so the support notice sits at the bottom
            // whenever the content above is shorter than the screen.
            Spacer(modifier = Modifier.weight(1f))
            WalletText(
                text = rememberLocalizedTextRes(WalletTextRes.tan_infotext_contact_support),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = default),
                color = LocalAppColorScheme.current.disabled,
                style = LocalAppTypography.current.bodyMedium,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Shows the validating state: the field and both buttons are disabled and the primary button
 * receives isLoading true.
 */
@Preview
@Composable
fun TanValidationScreen_Preview() {
    DynamicWalletAppTheme(true) {
        TanValidationContent(state =
            TanValidationScreenState(
                tanPhoneNumber = "+00 000 000 00 00",
                tanValidationState = ValidateTAN,
                errorWalletTranslatable= null,
            ),
            onRequestNewTan = {},
            onValidateTanRequest = {}
        )
    }
}

/**
 * Same validating state, with the error line rendered below the buttons.
 */
@Preview
@Composable
fun TanValidationScreen_Error_Preview() {
    DynamicWalletAppTheme(true) {
        TanValidationContent(state =
        TanValidationScreenState(
            tanPhoneNumber = "+00 000 000 00 00",
            tanValidationState = ValidateTAN,
            errorWalletTranslatable = WalletTranslatable.StringResource("Tan is not correct"),
        ),
            onRequestNewTan = {},
            onValidateTanRequest = {}
        )
    }
}

/**
 * Shows the requested state with an empty field, so the inputs are active but the primary button
 * stays disabled until at least four characters are entered.
 */
@Preview
@Composable
fun TanValidationScreen_Validate_Preview() {
    DynamicWalletAppTheme(true) {
        TanValidationContent(state =
        TanValidationScreenState(
            tanPhoneNumber = "+00 000 000 00 00",
            tanValidationState = RequestedTAN,
            errorWalletTranslatable = null,
        ),
            onRequestNewTan = {},
            onValidateTanRequest = {}
        )
    }
}
