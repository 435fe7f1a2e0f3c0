/*
 * Lays out a stateless form with a first-name field above a last-name field. Values and error
 * messages come in from the caller, and each edit is only reported back through
 * `onFirstNameUpdated` or `onLastNameUpdated`. The caller must therefore store the new text and
 * pass it back in, or the field keeps showing the old value. Two previews show the form without
 * and with error messages.
 */
package com.dravirix.moa.walletui.ui.screens.subviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.textfield.P24OutlineTextField
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

@Composable
fun PersonalizationFormView(
    firstName: String,
    firstNameErrorMessage: String?,
    lastName: String,
    lastNameErrorMessage: String?,
    onFirstNameUpdated: (String) -> Unit,
    onLastNameUpdated: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The callback is handed straight to the field, so every keystroke reaches the caller
        // unfiltered. Both fields pass the same limit of 60 characters, so a change to one usually
        // needs the same change to the other.
        P24OutlineTextField(
            value = firstName,
            onValueChange = onFirstNameUpdated,
            label = rememberLocalizedTextRes(textRes = WalletTextRes.ticket_persoinfo_firstname),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            errorMessage = firstNameErrorMessage,
            maxCharacterLimit = 60
        )
        // The gap comes from the theme's `LocalAppSizes`, so it tracks the theme's default
        // spacing. It uses a fresh `Modifier`, not the caller's, so caller modifiers only affect
        // the outer `Column`.
        Spacer(modifier = Modifier.height(LocalAppSizes.current.default))
        // `ImeAction.Done` on this last field, versus `Next` on the first, sets the keyboard's
        // action button to match the field's position in the form.
        P24OutlineTextField(
            value = lastName,
            onValueChange = onLastNameUpdated,
            label = rememberLocalizedTextRes(textRes = WalletTextRes.ticket_persoinfo_lastname),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            errorMessage = lastNameErrorMessage,
            maxCharacterLimit = 60
        )
    }
}

/**
 * Passing null for both error messages shows the form in its error-free state.
 */
@Preview
@Composable
fun Preview_FormRePersonalizationView() {
    DynamicWalletAppTheme {
        PersonalizationFormView(
            firstName = "Jane",
            firstNameErrorMessage = null,
            lastName = "Doe",
            lastNameErrorMessage = null,
            onFirstNameUpdated = {},
            onLastNameUpdated = {}
        )
    }
}

/**
 * Non-null error strings here show how each field renders its error message under the given input.
 */
@Preview
@Composable
fun Preview_FormRePersonalizationView_WithErrors() {
    DynamicWalletAppTheme {
        PersonalizationFormView(
            firstName = "Jane",
            firstNameErrorMessage = "Error null",
            lastName = "Doe",
            lastNameErrorMessage = "Error null",
            onFirstNameUpdated = {},
            onLastNameUpdated = {},
        )
    }
}
