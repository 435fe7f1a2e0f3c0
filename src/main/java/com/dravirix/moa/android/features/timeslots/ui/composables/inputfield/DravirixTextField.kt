/*
 * Draws a themed single input field: a flat card with an animated border holds the text, an
 * optional trailing icon and an optional hint, and an error line may appear under the card. A
 * remembered focus flag is written by the text field's focus callback and read by the hint logic,
 * so the hint and the editable text swap places as focus changes. The text is hoisted, so the
 * caller owns the value and must pass each edit back in. Three previews render the empty, hinted
 * and error states.
 */
package com.dravirix.moa.android.features.timeslots.ui.composables.inputfield

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.composables.spacer.HorizontalSpacer
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme
import com.dravirix.moa.android.features.timeslots.ui.theme.localColors
import com.dravirix.moa.android.features.timeslots.ui.theme.localShapes
import com.dravirix.moa.android.features.timeslots.ui.theme.localSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.localTypographies

/**
 * The caller's modifier is applied to the inner card, not to the outer column, so sizing or
 * padding from it leaves the error line below untouched. The default text style reads theme
 * composition locals, so a theme must be in scope when this is called.
 */
@Deprecated(message = "Replace With DRAVIRIX.Arc implementation")
@Composable
fun DravirixTextField(
    value: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    errorMessage: String? = null,
    singleLine: Boolean = true,
    hint: String? = null,
    textStyle: TextStyle = localTypographies.current.paragraph.medium.copy(color = localColors.current.content.page.alternateDefault),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default
) {
    // Starts false and lives only while this composable stays in composition.
    val state = remember { mutableStateOf(false) }
    // The border turns to the danger color for any non-null message, even an empty string, and
    // back to the normal border color when it is null. The change is animated rather than instant.
    val borderColor by animateColorAsState(
        label = "borderColorAnimation",
        targetValue = if (errorMessage != null) {
            localColors.current.content.container.danger
        } else {
            localColors.current.border.container.alternateDefault
        }
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
    ) {
        // This displays only the value passed in; a keystroke reaches the screen only after
        // onValueChanged leads the caller to recompose with the new text.
        BasicTextField(
            value = value,
            onValueChange = onValueChanged,
            modifier = Modifier.onFocusChanged {
                state.value = it.isFocused
            },
            decorationBox = { innerField ->
                Card(
                    modifier = modifier
                        .fillMaxWidth()
                        .height(TextFieldDefaults.MinHeight),
                    shape = localShapes.current.one,
                    colors = CardDefaults.cardColors(
                        containerColor = localColors.current.background.container.alternateListingDefault,
                        contentColor = localColors.current.content.page.alternateDefault
                    ),
                    elevation = CardDefaults.cardElevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp,
                        focusedElevation = 0.dp,
                        hoveredElevation = 0.dp,
                        draggedElevation = 0.dp,
                        disabledElevation = 0.dp
                    ),
                    border = BorderStroke(
                        localSpacing.current.s1,
                        borderColor
                    )
                ) {
                    // SpaceBetween keeps the text at the start and the icon at the end.
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(localSpacing.current.s8),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        if (hint != null) {
                            // The hint is shown only while the field is empty and unfocused
                            AnimatedContent(targetState = value.isNotEmpty() || state.value) {
                                if (!it) {
                                    // The hint uses the same style as the entered text, dimmed to
                                    // half opacity, so the swap keeps the text in the same place.
                                    DravirixText(
                                        style = textStyle,
                                        text = hint,
                                        modifier = Modifier.alpha(0.5f),
                                    )
                                } else {
                                    innerField()
                                }
                            }
                        } else {
                            // With no hint, the editable field is always shown.
                            innerField()
                        }
                        if (painter != null) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                HorizontalSpacer(spacing = localSpacing.current.s16)
                                // A null content description marks the icon as decorative for
                                // accessibility services.
                                Icon(
                                    painter = painter,
                                    contentDescription = null
                                )
                            }
                        }
                    }
                }
            },
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine
        )
        // The error text goes below the card and only when a message exists, with the same danger
        // color as the border.
        errorMessage?.let { error ->
            VerticalSpacer(spacing = localSpacing.current.s4)
            DravirixText(style = localTypographies.current.label.xSmall, text = error, color = localColors.current.content.container.danger)
        }
    }
}

/**
 * Each preview wraps the field in the theme because the default style and colors come from its
 * composition locals.
 */
@Preview
@Composable
private fun Preview_DravirixTextField() {
    DravirixAppDesignTheme {
        DravirixTextField(value = "", onValueChanged = { })
    }
}

@Preview
@Composable
private fun Preview_DravirixTextField_hint() {
    DravirixAppDesignTheme {
        DravirixTextField(value = "", onValueChanged = { }, hint = "Email adresse")
    }
}

/**
 * This preview shows the error state, with the danger border and the message below the card.
 */
@Preview
@Composable
private fun Preview_DravirixTextField_error() {
    DravirixAppDesignTheme {
        DravirixTextField(
            value = "",
            onValueChanged = { },
            hint = "Email adresse",
            errorMessage = "This field is required"
        )
    }
}
