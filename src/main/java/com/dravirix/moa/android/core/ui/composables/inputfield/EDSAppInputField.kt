package com.dravirix.moa.android.core.ui.composables.inputfield

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.R
import com.dravirix.moa.android.core.ui.composables.icon.EDSAppIcon
import com.dravirix.moa.android.core.ui.composables.spacer.HorizontalSpacer
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles

/**
 *  A text field allows users to add and edit text and enter information.
 *
 *  Variants: default, error(state),
 *  States: default, focused, error
 *
 *  @param value This parameter represents the current value of the input field. It is a read-only value that represents the current value of the input field.
 *  @param onValueChanged This parameter is a callback function that is invoked when the value of the input field changes. It is used to update the internal, mutable state of the input field.
 *  @param modifier It allows you to apply additional layout or appearance modifications to the component. For example, you can use it to set padding, alignment, or any other custom layout properties.
 *  @param label It represents the label for the input field. The label is displayed above the input field. If it is not provided, then the default value is null.
 *  @param hint It represents the hint for the input field. The hint is displayed below the input field. If it is not provided, then the default value is null.
 *  @param placeholder It represents the placeholder for the input field. The placeholder is displayed inside the input field when it is empty. If it is not provided, then the default value is null.
 *  @param leadingContent It represents the content that is displayed at the start / left of the input field. If it is not provided, then the default value is null.
 *  @param trailingContent It represents the content that is displayed at the end / right of the input field. If it is not provided, then the default value is null.
 *  @param singleLine It represents whether the text field is a single line or multiple lines text field. By default `singleLine` is set to true. If it is set to false, then the text field will be a multiple lines text field.
 *  @param hasError It represents whether the text field has error or not. By default, `hasError` is false.
 *  @param keyboardOptions Indicates the configuration for the keyboard which is displayed on the screen. This includes data such as the type of keyboard like phone pad and the action button on the keyboard.
 *  @param keyboardActions This is the callback that is triggered when the Action is called from the Keyboard.
 */
@Composable
fun EDSAppInputField(
    value: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    hint: String? = null,
    placeholder: String? = null,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    singleLine: Boolean = true,
    hasError: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default
) {
    // The public entry point passes every argument straight through, renaming leadingContent to
    // startContent and trailingContent to endContent; all layout and state live in
    // EDSAppInputFieldContent.
    EDSAppInputFieldContent(
        value = value,
        onValueChanged = onValueChanged,
        modifier = modifier,
        label = label,
        hint = hint,
        placeholder = placeholder,
        startContent = leadingContent,
        endContent = trailingContent,
        singleLine = singleLine,
        hasError = hasError,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions
    )
}


/**
 * Draws an optional label, a bordered text field with optional start and end content and a
 * placeholder, and an optional hint below. Focus is held as local remembered state, while value
 * stays owned by the caller: typed text shows only after onValueChanged feeds it back in.
 */
@Composable
internal fun EDSAppInputFieldContent(
    value: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    hint: String? = null,
    placeholder: String? = null,
    startContent: (@Composable () -> Unit)? = null,
    endContent: (@Composable () -> Unit)? = null,
    singleLine: Boolean = true,
    hasError: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default
) {
    // Handle the state of the Focus of the View
    var isFocused by remember { mutableStateOf(false) }

    // animate border color over state changes
    val borderColorAnimationTarget = if (hasError) {
        // Error wins over focus: with hasError true the border stays the error color whether or
        // not the field is focused, and focus only chooses between focus and default when there is
        // no error.
        localColors.current.input.border.error
    } else {
        if (isFocused) localColors.current.input.border.focus
        else localColors.current.input.border.default
    }
    // animateColorAsState fades between targets rather than jumping. Its label only names the
    // animation for tooling and has no effect on the drawn color.
    val animatedBorderColor by animateColorAsState(
        targetValue = borderColorAnimationTarget,
        label = "borderColorAnimation"
    )

    // animate content color over state changes
    val contentColorAnimationTarget = if (hasError) {
        // Same priority as the border: error first, then focus, then default. This color is used
        // for both the typed text and the cursor brush below.
        localColors.current.input.content.error
    } else {
        if (isFocused) localColors.current.input.content.focus
        else localColors.current.input.content.default
    }
    val animatedContentColor by animateColorAsState(
        targetValue = contentColorAnimationTarget,
        label = "contentColorAnimation"
    )

    // IntrinsicSize.Min lets the Column size itself to its children's minimum height, so label,
    // field and hint stack tightly without stretching to fill a larger parent.
    Column(
        modifier = modifier
            .height(intrinsicSize = IntrinsicSize.Min)
    ) {
        // Label Above the Input Field
        if (label != null) {
            // The label always uses the default content color, so it does not follow the error or
            // focus state the way the text, border and hint do.
            EDSAppText(
                style = localTextStyles.current.label.default.medium,
                text = label,
                color = localColors.current.input.content.default
            )
            VerticalSpacer(localDimens.current.container.gap.xxs)
        }

        // Focus is tracked here, on the text field itself, not on the Card in the decoration box;
        // isFocused drives both animated colors and whether the placeholder shows, so moving this
        // modifier to a wrapper would stop the placeholder from hiding on focus.
        BasicTextField(
            value = value,
            modifier = Modifier
                .onFocusChanged { focusState ->
                    isFocused = focusState.isFocused
                },
            textStyle = localTextStyles.current.paragraph.default.medium.copy(color = animatedContentColor),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            onValueChange = onValueChanged,
            singleLine = singleLine,
            cursorBrush = SolidColor(animatedContentColor),
        ) { innerTextField ->
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(TextFieldDefaults.MinHeight),
                shape = RoundedCornerShape(localDimens.current.container.radius.sm), // TODO: check corner radius
                colors = CardDefaults.cardColors(
                    containerColor = localColors.current.input.background.default,
                    contentColor = localColors.current.input.content.default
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
                    width = localDimens.current.container.border.s,
                    color = animatedBorderColor
                )
            ) {
                // fillMaxSize fills the Card, whose height is fixed at
                // TextFieldDefaults.MinHeight, so the padding and vertical centering of start and
                // end content are measured against that fixed height. With singleLine false, extra
                // lines must fit inside this height.
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            all = localDimens.current.container.padding.xs
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Start Content
                    if (startContent != null) {
                        // The gap sits after startContent, so it appears only when start content
                        // exists, and no empty gap is left before the text.
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            startContent()
                            HorizontalSpacer(spacing = localDimens.current.container.gap.md)
                        }
                    }

                    // Text with Placeholder if Empty
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Display Placeholder if empty
                        if (!isFocused && value.isEmpty() && placeholder != null) {
                            EDSAppText(
                                style = localTextStyles.current.paragraph.default.medium,
                                text = placeholder,
                                color = localColors.current.input.content.inactive
                            )
                        }
                        // innerTextField must be called exactly once inside the decoration box;
                        // leaving it out would leave nothing editable on screen.
                        innerTextField()
                    }

                    // End Content
                    if (endContent != null) {
                        // The gap sits before endContent for the same reason: without end content
                        // the text area reaches the padded edge.
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            HorizontalSpacer(spacing = localDimens.current.container.gap.md)
                            endContent()
                        }
                    }
                }
            }
        }

        // Hint
        if (hint != null) {
            // Unlike the field, the hint has no focus color: it switches only between error and
            // default.
            val hintColorAnimationTarget = if (hasError) {
                localColors.current.input.content.error
            } else {
                localColors.current.input.content.default
            }
            // This animation is created only while hint is non-null, so its state starts fresh
            // each time a hint appears.
            val animatedHintTextColor by animateColorAsState(
                targetValue = hintColorAnimationTarget,
                label = "hintTextColorAnimation"
            )
            VerticalSpacer(spacing = localDimens.current.container.gap.xxs)
            EDSAppText(
                modifier = Modifier
                    .fillMaxWidth(),
                style = localTextStyles.current.label.default.large,
                color = animatedHintTextColor,
                text = hint
            )
        }

    }
}

/* Text Field Composable Preview Section --> Start */
@Preview(showSystemUi = true)
@Composable
private fun Preview_EDSAppInputField() {
    // The previews call EDSAppInputFieldContent inside EDSAppTheme so the local theme values for
    // colors, dimensions and text styles are provided.
    EDSAppTheme {
        EDSAppInputFieldContent(
            value = "",
            onValueChanged = {},
            modifier = Modifier
                .padding(
                    horizontal = localDimens.current.container.padding.md
                ),
            label = "Input Field",
            placeholder = "Enter Text"
        )
    }
}

@Preview(showSystemUi = true)
@Composable
private fun Preview_EDSAppInputField_error() {
    EDSAppTheme {
        // Shows the error state with text present, so the placeholder is hidden and the text uses
        // the error content color.
        EDSAppInputFieldContent(
            value = "Some Text",
            onValueChanged = {},
            modifier = Modifier
                .padding(
                    horizontal = localDimens.current.container.padding.md
                ),
            label = "Input Field",
            placeholder = "Enter Text",
            hasError = true
        )
    }
}

@Preview(showSystemUi = true)
@Composable
private fun Preview_EDSAppInputField_hint() {
    EDSAppTheme {
        // Shows a hint under an empty field, in the default color because hasError is false.
        EDSAppInputFieldContent(
            value = "",
            onValueChanged = {},
            modifier = Modifier
                .padding(
                    horizontal = localDimens.current.container.padding.md
                ),
            label = "Input Field",
            placeholder = "Enter Text",
            hint = "Hint: Must be something..."
        )
    }
}

@Preview(showSystemUi = true)
@Composable
private fun Preview_EDSAppInputField_startIconOnly() {
    EDSAppTheme {
        // With only start content, the gap comes after the icon and the text runs to the end
        // padding.
        EDSAppInputFieldContent(
            value = "",
            onValueChanged = {},
            modifier = Modifier
                .padding(
                    horizontal = localDimens.current.container.padding.md
                ),
            label = "Input Field",
            placeholder = "Enter Text",
            hint = "Hint: Must be something...",
            startContent = {
                EDSAppIcon(painter = painterResource(id = R.drawable.icon_placeholder))
            }
        )
    }
}

@Preview(showSystemUi = true)
@Composable
private fun Preview_EDSAppInputField_endIconOnly() {
    EDSAppTheme {
        // With only end content, the gap comes before the icon.
        EDSAppInputFieldContent(
            value = "",
            onValueChanged = {},
            modifier = Modifier
                .padding(
                    horizontal = localDimens.current.container.padding.md
                ),
            label = "Input Field",
            placeholder = "Enter Text",
            hint = "Hint: Must be something...",
            endContent = {
                EDSAppIcon(painter = painterResource(id = R.drawable.icon_placeholder))
            }
        )
    }
}

@Preview(showSystemUi = true)
@Composable
private fun Preview_EDSAppInputField_startAndEndIcon() {
    EDSAppTheme {
        // Both slots are filled, so the text Box, weighted 1f, takes whatever width remains
        // between them.
        EDSAppInputFieldContent(
            value = "",
            onValueChanged = {},
            modifier = Modifier
                .padding(
                    horizontal = localDimens.current.container.padding.md
                ),
            label = "Input Field",
            placeholder = "Enter Text",
            hint = "Hint: Must be something...",
            startContent = {
                EDSAppIcon(painter = painterResource(id = R.drawable.icon_placeholder))
            },
            endContent = {
                EDSAppIcon(painter = painterResource(id = R.drawable.icon_placeholder))
            }
        )
    }

}

@Preview(showSystemUi = true)
@Composable
private fun Preview_EDSAppInputField_placeholder() {
    EDSAppTheme {
        // Without a label, the Column starts directly with the field and no top spacer is added.
        EDSAppInputFieldContent(
            value = "",
            onValueChanged = {},
            modifier = Modifier
                .padding(
                    horizontal = localDimens.current.container.padding.md
                ),
            placeholder = "Enter Text",
            hint = "Hint: Must be something...",
            startContent = {
                EDSAppIcon(painter = painterResource(id = R.drawable.icon_placeholder))
            },
            endContent = {
                EDSAppIcon(painter = painterResource(id = R.drawable.icon_placeholder))
            }
        )
    }
}
/* Text Field Composable Preview Section <-- End */
