/*
 * A single-line text input for the wallet UI: an optional translated label on top, a bordered card
 * holding the editable text, and an optional error message below. The value is controlled by the
 * caller. Each edit goes out through onValueUpdated, and the text shown is whatever comes back in
 * value. Whether an error is set drives two things: the animated border color and the error text
 * under the field. A remembered focus flag turns focus changes into one onFocusLost call for each
 * real loss of focus. Two previews render the field in the MOA theme.
 */
package com.dravirix.moa.walletui.ui.common.textfield

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravirix.moa.walletui.i18n.WalletTranslatable
import com.dravirix.moa.walletui.i18n.asTranslatable
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.common.i18n.rememberTranslatable
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.FormErrorText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

/**
 * Padding/Margin of root field should be set from outside
 */
@Composable
fun DravirixWebTextField(
    value: String,
    onValueUpdated: (String) -> Unit,
    label: WalletTranslatable? = null,
    modifier: Modifier = Modifier,
    onFocusLost: () -> Unit = { },
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Done
    ),
    errorWalletTranslatable: WalletTranslatable? = null
) {

    // The border color animates rather than jumps when errorWalletTranslatable switches between
    // null and non-null. It is read through borderColor.value inside the decoration box, so each
    // frame of the transition reaches the card border.
    val borderColor = animateColorAsState(
        targetValue = if (errorWalletTranslatable != null) {
            LocalAppColorScheme.current.error
        } else {
            LocalAppColorScheme.current.cardOutline
        },
        label = "borderColorAnimation"
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label and its mini spacer are added only when a label is given, so a field without a
        // label starts directly with the card.
        if (label != null) {
            WalletText(
                rememberTranslatable(label),
                color = LocalAppColorScheme.current.typo,
                style = LocalAppTypography.current.bodySmall
            )
            VerticalSpacer(height = LocalAppSizes.current.mini)
        }
        val textColor = LocalAppColorScheme.current.typo
        val textStyle = LocalAppTypography.current.bodyMedium.copy(color = textColor)
        // hadFocus is remembered across recompositions. Example: focusing sets it to true, and
        // blurring resets it to false and calls onFocusLost. A repeated unfocused event then does
        // nothing, while a later focus and blur fire the callback again.
        var hadFocus by remember { mutableStateOf(false) }
        // The caller's modifier is applied only to the Column, so outer padding or size given by
        // the caller is applied once.
        BasicTextField(value = value, onValueChange = onValueUpdated,
            modifier = Modifier
                .onFocusChanged {
                    // Runs on every focus change; onFocusLost fires only when the field loses a
                    // focus it actually had, not on the initial unfocused state.
                    if (it.hasFocus) {
                        hadFocus = true
                    } else if (hadFocus) {
                        hadFocus = false
                        onFocusLost()
                    }
                },
            singleLine = true,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            decorationBox = { innerTextField ->
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = TextFieldDefaults.MinHeight),
                    shape = RoundedCornerShape(size = LocalAppSizes.current.small),
                    backgroundColor = LocalAppColorScheme.current.cardBackground,
                    border = BorderStroke(
                        width = 1.dp,
                        color = borderColor.value
                    ),
                    elevation = 0.dp
                ) {
                    // Padding inside the card keeps the text off the border. CenterStart keeps the
                    // single line vertically centered when the card is taller than the text,
                    // because of the minimum height.
                    Box(
                        modifier = Modifier.padding(all = LocalAppSizes.current.small),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // BasicTextField requires the decoration box to call innerTextField
                        // exactly once, since it is the actual editable text.
                        innerTextField()
                    }
                }
            }
        )

        // This uses the same condition that selects the error border color, so the red border and
        // the message appear and disappear together.
        if (errorWalletTranslatable != null) {
            VerticalSpacer(height = LocalAppSizes.current.mini)
            FormErrorText(errorMessage = errorWalletTranslatable)
        }
    }
}

/**
 * Preview with an empty value and all defaults: no label, no error, and the card outline border
 * color.
 */
@Preview
@Composable
private fun Preview_NoLabelNoError() {
    DynamicWalletAppTheme(isMOA = true) {
        DravirixWebTextField(value = "", onValueUpdated = {})
    }
}

/**
 * Preview with both a label and an error, so the border takes the error color and the message
 * shows below the card.
 */
@Preview
@Composable
private fun Preview_DravirixWebTextField() {
    DynamicWalletAppTheme(isMOA = true) {
        DravirixWebTextField(
            value = "", onValueUpdated = {},
            label = "Your Email".asTranslatable(),
            errorWalletTranslatable = "Invalid Value".asTranslatable()
        )
    }
}
