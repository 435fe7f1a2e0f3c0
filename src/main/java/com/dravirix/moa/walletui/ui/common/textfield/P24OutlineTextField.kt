/*
 * Renders a themed outlined text input with an optional animated error line and character counter
 * beneath it. The caller owns the text: each edit goes to onValueChange, cut to maxCharacterLimit
 * when one is set, and the field shows whatever value the caller passes back. A non-null
 * errorMessage marks the field as in error and also turns the counter red. The previews cover the
 * plain, counter-only and counter-plus-error cases.
 */
package com.dravirix.moa.walletui.ui.common.textfield

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

@Composable
fun P24OutlineTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    colors: TextFieldColors = with(LocalAppColorScheme.current) {
        // Default colours come from the app colour scheme; the label uses typo when focused and
        // cardOutline when unfocused, and the border uses cardOutline in both states.
        TextFieldDefaults.outlinedTextFieldColors(
            textColor = typo,
            disabledTextColor = typo,
            cursorColor = interaction,
            focusedBorderColor = cardOutline,
            unfocusedBorderColor = cardOutline,
            focusedLabelColor = typo,
            unfocusedLabelColor = cardOutline,
        )
    },
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    errorMessage: String? = null,
    maxCharacterLimit: Int? = null,
    isEnabled: Boolean = true
) {
    Column(modifier = modifier) {

        OutlinedTextField(
            value = value,
            onValueChange = { newValue ->
                if (maxCharacterLimit != null) {
                    // Keeps only the first maxCharacterLimit characters, so pasting 120 characters
                    // with a limit of 100 reaches the caller as the first 100; the limit must not
                    // be negative, because take throws for negative counts.
                    onValueChange(newValue.take(maxCharacterLimit))
                } else
                    onValueChange(newValue)
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = isEnabled,
            colors = colors,
            isError = errorMessage != null,
            singleLine = singleLine,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            textStyle = LocalAppTypography.current.bodyMedium,
            label = {
                WalletText(
                    text = label,
                    color = LocalAppColorScheme.current.typo,
                )
            },
        )

        // SpaceBetween puts the first visible child at the start and the last at the end, so the
        // error sits on the left and the counter on the right.
        Row(
            Modifier.fillMaxWidth(),
            Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            AnimatedVisibility(visible = errorMessage != null) {
                ErrorMessage(errorMessage)
            }

            AnimatedVisibility(visible = errorMessage != null || maxCharacterLimit != null) {
                Spacer(Modifier.weight(1f))
            }

            AnimatedVisibility(visible = maxCharacterLimit != null) {

                // The counter is red while an error is shown and otherwise uses the field's text
                // colour for its enabled state, fading between the two.
                val counterTextColor by animateColorAsState(
                    targetValue = if (errorMessage != null) Color.Red
                    else colors.textColor(isEnabled).value,
                    label = "CounterTextColorAnimation"
                )

                CharacterCounter(
                    textColor = counterTextColor,
                    characterCount = value,
                    maxCharacters = maxCharacterLimit ?: 0
                )
            }
        }
    }
}

/**
 * Falls back to an empty string because its parent keeps it on screen during the exit animation
 * after errorMessage has become null.
 */
@Composable
private fun ErrorMessage(
    errorMessage: String?,
    modifier: Modifier = Modifier
) {
    WalletText(
        errorMessage ?: "",
        modifier = modifier,
        color = Color.Red,
        style = LocalAppTypography.current.bodySmall
    )
}

@Composable
private fun CharacterCounter(
    textColor: Color,
    characterCount: String,
    maxCharacters: Int,
    modifier: Modifier = Modifier,
) {

    // Animates the length so the number counts through the values in between, for example 10 to
    // 15. A value longer than the limit that the caller passes in is counted as it is, giving
    // 120/100.
    val animatedCharCount by animateIntAsState(
        targetValue = characterCount.length,
        label = "animatedCharCounter"
    )

    val counterText = "$animatedCharCount/$maxCharacters"

    WalletText(
        counterText,
        modifier = modifier,
        color = textColor,
        style = LocalAppTypography.current.bodySmall
    )
}

/**
 * Renders the field with only a value and a label, so neither the error line nor the counter
 * appears.
 */
@Preview
@Composable
private fun Preview_P24OutlineTextField_default() = DynamicWalletAppTheme {
    P24OutlineTextField(
        value = "Content Text",
        onValueChange = {},
        label = "Label"
    )
}

@Preview
@Composable
private fun Preview_P24OutlineTextField_with_counter() = DynamicWalletAppTheme {
    P24OutlineTextField(
        value = "This is a very long sample text.",
        onValueChange = {},
        label = "Label",
        maxCharacterLimit = 100
    )
}

/**
 * With both an error and a limit set, the counter appears on the right in red, next to the error
 * text.
 */
@Preview
@Composable
private fun Preview_P24OutlineTextField_counter_and_error() = DynamicWalletAppTheme {
    P24OutlineTextField(
        value = "This is a very long sample text.",
        onValueChange = {},
        label = "Label",
        maxCharacterLimit = 100,
        errorMessage = "Error Message"
    )
}
