/*
 * Draws a non-editable value inside a bordered card that looks like a text field, with an optional
 * label above and an optional hint below. The card's border colour animates between the danger and
 * primary tokens as hasError changes. Inside the card, one row lays out optional leading content,
 * the value or placeholder text, and optional trailing content. Every size, colour and text style
 * is read from the theme's local token providers, so the field has to be composed inside
 * EDSAppTheme, as both previews do.
 */
package com.dravirix.moa.android.core.ui.composables.inputfield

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.composables.spacer.HorizontalSpacer
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles

/**
 * A read-only input field (no cursor).
 * When [label] is provided, it is rendered above the field with a small gap. When [hint] is provided, it is shown below.
 * [placeholder] is displayed in place of the text when [text] is empty; uses input.content.inactive color.
 */
@Composable
fun EDSAppReadOnlyTextField(
    text: String,
    modifier: Modifier = Modifier,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    label: String? = null,
    placeholder: String? = null,
    hint: String? = null,
    hasError: Boolean = false
) {
    // animateColorAsState tweens toward the new target rather than switching at once, so toggling
    // hasError fades the border between the primary and danger colours across a few frames.
    val borderColor by animateColorAsState(
        targetValue = if (hasError) localColors.current.container.border.danger else localColors.current.container.border.primary,
        label = "borderColorAnimation"
    )
    // The caller's modifier is not applied to this outer column. It goes only to the card, so
    // padding or size passed in changes the card box and not the label and hint.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label and the gap after it are emitted together, so a null label leaves no stray
        // spacing above the card.
        if (label != null) {
            EDSAppText(
                text = label,
                style = localTextStyles.current.label.default.medium,
                color = localColors.current.input.content.default
            )
            VerticalSpacer(spacing = localDimens.current.container.gap.xxs)
        }
        // The card's height is fixed at TextFieldDefaults.MinHeight, so content taller than that
        // is clipped rather than growing the field. Every elevation state is set to 0.dp, so the
        // outline comes only from the border and the card never shows a shadow when pressed or
        // focused.
        Card(
            modifier = modifier
                .fillMaxWidth()
                .height(TextFieldDefaults.MinHeight),
            shape = RoundedCornerShape(localDimens.current.container.radius.sm),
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
                width = localDimens.current.container.border.xs,
                color = borderColor
            )
        ) {
            // fillMaxSize makes the row take the card's fixed height, and CenterVertically keeps
            // the text and any slot content on the card's centre line.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(localDimens.current.container.padding.xs),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The md gap is placed after the leading slot, between it and the text, and is
                // left out entirely when there is no leading content.
                if (leadingContent != null) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        leadingContent()
                        HorizontalSpacer(spacing = localDimens.current.container.gap.md)
                    }
                }
                // The placeholder is shown only when both conditions hold. For example, text ""
                // with placeholder "Placeholder" shows "Placeholder" in the inactive colour, while
                // text "" with a null placeholder renders an empty string in the default colour.
                // The null check also smart-casts placeholder to String for the branch below.
                val showPlaceholder = text.isEmpty() && placeholder != null
                // weight(1f) gives the text all width left over after the slots, which pushes
                // trailing content to the card's right edge.
                EDSAppText(
                    text = if (showPlaceholder) placeholder else text,
                    style = localTextStyles.current.paragraph.default.medium,
                    modifier = Modifier.weight(1f),
                    color = if (showPlaceholder) localColors.current.input.content.inactive else localColors.current.input.content.default
                )
                // This mirrors the leading slot, with the md gap placed before the trailing
                // content instead of after it.
                if (trailingContent != null) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        HorizontalSpacer(spacing = localDimens.current.container.gap.md)
                        trailingContent()
                    }
                }
            }
        }
        // The hint is drawn in the input error colour and is preceded by the same xxs gap that
        // follows the label.
        if (hint != null) {
            VerticalSpacer(spacing = localDimens.current.container.gap.xxs)
            EDSAppText(
                text = hint,
                style = localTextStyles.current.label.default.large,
                color = localColors.current.input.content.error
            )
        }
    }
}

/**
 * This preview has non-empty text, so the placeholder stays hidden and the border uses the primary
 * colour.
 */
@Preview
@Composable
private fun Preview_App_ReadOnlyTextField() {
    EDSAppTheme {
        EDSAppReadOnlyTextField(
            text = "Value",
            label = "Label",
            placeholder = "Placeholder"
        )
    }
}

/**
 * Empty text with hasError set shows the placeholder, the danger border and the hint together.
 */
@Preview
@Composable
private fun Preview_App_ReadOnlyTextField_error() {
    EDSAppTheme {
        EDSAppReadOnlyTextField(
            text = "",
            label = "Label",
            placeholder = "Placeholder",
            hint = "Error message",
            hasError = true
        )
    }
}
