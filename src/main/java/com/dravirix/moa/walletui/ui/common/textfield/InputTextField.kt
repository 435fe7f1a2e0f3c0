package com.dravirix.moa.walletui.ui.common.textfield

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.dravirix.moa.walletui.i18n.WalletTranslatable
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.FormErrorText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

/**
 * Text field for Strings. Basic settings are given to simplify form interactions.
 *
 * @param value String: The value currently hold by the text field to be shown
 * @param enabled Boolean: If clickable and thus allowed to enter new input values
 * @param onValueUpdated ((String) -> Unit): Callback whenever the value is updated
 * @param modifier Modifier: Modifier added to the text field for further custom configs
 * @param onFocusLost (() -> Unit): Callback whenever the text field loses the focus (could be used to validate the text input.)
 * @param keyboardOptions KeyboardOptions: Field kind specific keyboard to be shown
 * @param errorWalletTranslatable WalletTranslatable?: Optional wallet translatable describing the error message. Gives info if the configured field is currently in a valid state and the error string in case that not true.
 */
@Composable
fun InputTextField(
    value: String,
    enabled: Boolean = true,
    onValueUpdated: (String) -> Unit,
    modifier: Modifier = Modifier,
    onFocusLost: () -> Unit = {},
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Done
    ),
    errorWalletTranslatable: WalletTranslatable? = null
) {
    // Rendering animation segment
    val borderColor by animateColorAsState(
        targetValue = if (errorWalletTranslatable != null) {
            // A non-null error switches the outline to the error color, and animateColorAsState
            // fades between the two instead of jumping.
            LocalAppColorScheme.current.error
        } else {
            // Without an error the outline falls back to the normal card outline color.
            LocalAppColorScheme.current.cardOutline
        },
        label = "borderColorAnimation"
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top spacing mirrors the mini gap placed above the error text.
        VerticalSpacer(height = LocalAppSizes.current.mini)

        // Local settings
        val onFocusChange: (FocusState) -> Unit = remember(onFocusLost) {
            { focusState: FocusState ->
                if (!focusState.hasFocus) {
                    // Runs on every focus change where neither the field nor any child holds
                    // focus, so validation happens when the user leaves the field rather than on
                    // each keystroke.
                    onFocusLost()
                }
            }
        }
        // Keyed on onValueUpdated so the same lambda instance is reused across recompositions
        // until the caller passes a new callback.
        val onValueChange: (String) -> Unit = remember(onValueUpdated) {
            { updatedValue: String ->
                onValueUpdated(updatedValue)
            }
        }
        // The theme's body style is copied with the typo color so the entered text follows the
        // active color scheme.
        val textStyle: TextStyle =
            LocalAppTypography.current.bodyMedium.copy(color = LocalAppColorScheme.current.typo)
        // singleLine keeps the field to one line, and readOnly stays false, so only enabled
        // decides whether input is accepted.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.onFocusChanged(onFocusChange),
            enabled = enabled,
            readOnly = false,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            singleLine = true,
            decorationBox = { innerTextField ->
                Card(
                    modifier = Modifier.fillMaxWidth().heightIn(min = TextFieldDefaults.MinHeight),
                    shape = RoundedCornerShape(LocalAppSizes.current.small),
                    backgroundColor = LocalAppColorScheme.current.cardBackground,
                    border = BorderStroke(1.dp, borderColor),
                    elevation = 0.dp
                ) {
                    // CenterStart keeps a single-line entry vertically centred within the minimum
                    // card height.
                    Box(
                        modifier = Modifier.padding(LocalAppSizes.current.small),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // The editable text must be placed exactly once inside the decoration box,
                        // or BasicTextField shows no input.
                        innerTextField()
                    }
                }
            }
        )

        // Spacer and message are added only while an error is present, so the column grows by that
        // height exactly when the border turns red.
        errorWalletTranslatable?.let { error ->
            VerticalSpacer(height = LocalAppSizes.current.mini)
            FormErrorText(errorMessage = error)
        }
    }
}



@Composable
private fun Preview_InputTextField() {
    // Renders the field inside the theme with a sample value and no error, so the border shows the
    // outline color.
    DynamicWalletAppTheme(true) {
        InputTextField(
            value = "Example",
            onValueUpdated = {  }
        )
    }
}
