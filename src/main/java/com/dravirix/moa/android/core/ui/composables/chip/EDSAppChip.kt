/*
 * Draws a pill-shaped chip: an optional leading icon slot, a one-line label and an optional
 * trailing icon slot in a Row. The container, content and border colors animate between the
 * disabled, pressed and enabled values of the given colors. A remembered MutableInteractionSource
 * is shared with the clickable modifier to track presses. The content color reaches the label and
 * icons through LocalContentColor. When maxLength is set, the first maxLength characters are
 * measured in the label's style, and the chip's width is capped at that width plus the padding and
 * slot sizes. Three previews show the unselected, overflowing selected and short selected states.
 */
package com.dravirix.moa.android.core.ui.composables.chip

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.android.core.ui.R
import com.dravirix.moa.android.core.ui.composables.icon.EDSAppIcon
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.color.dravirixEncore
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles

/**
 * Material 3 chip composable.
 *
 * @param text The label text of the chip.
 * @param onClick Callback invoked when the chip is clicked.
 * @param modifier Modifier for styling or placement.
 * @param isSelected Whether the chip is selected or unselected.
 * @param maxLength Maximum number of characters to display before truncating the text.
 * @param leadingIcon Optional leading icon.
 * @param trailingIcon Optional trailing icon (e.g. arrow or close).
 * @param enabled Whether the chip is interactive.
 * @param colors Color scheme for the chip (defaults based on selected state).
 */
@Composable
fun EDSAppChip(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    maxLength: Int? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    enabled: Boolean = true,
    colors: EDSAppChipColors = EDSAppChipDefaults.colors(isSelected)
) {
    val dimens = LocalDimens.current
    val density = LocalDensity.current
    // Remembered so the same source survives recomposition; the clickable below feeds it presses,
    // and collectIsPressedAsState turns those into isPressed.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val shape = RoundedCornerShape(dimens.container.radius.full)
    // Size of the square icon slot: used for the leading slot, for the inner trailing box, and for
    // the leading term of the width cap.
    val slotSize = (dimens.container.padding.md + dimens.container.padding.xxxs)

    val emphasizedMedium = LocalTextStyles.current.label.emphasize.medium

    val textMeasurer = rememberTextMeasurer()

    val hasLeading = leadingIcon != null
    val hasTrailing = trailingIcon != null

    // Compute max width if maxLength is set
    val calculatedMaxWidth = remember(text, emphasizedMedium, maxLength, hasLeading, hasTrailing, dimens, density) {
        // A null maxLength gives a null cap, and the Row gets no width limit; take returns the
        // whole text when maxLength exceeds its length and throws for a negative value.
        maxLength?.let {
            val truncatedText = text.take(it)

            // Measured in pixels, so the padding terms are also converted to pixels before
            // summing.
            val textWidth = textMeasurer.measure(
                text = truncatedText,
                style = emphasizedMedium
            ).size.width

            // Equals the trailing slot's outer width set further down, so the cap reserves exactly
            // that slot.
            val endPaddingDp = (dimens.container.padding.lg + dimens.container.padding.xxxs)
            // Covers the Row's xxxs padding on both sides plus the label Box's xxs horizontal
            // padding on both sides.
            val innerPaddingDp = (dimens.container.padding.xxxs * 2 + dimens.container.padding.xxs * 2)

            // Pixel terms are summed and converted back once; for example, 100 px of text plus 24
            // px of inner padding at density 2 gives a cap of 62 dp with no icons.
            with(density) {
                (
                    textWidth +
                        innerPaddingDp.roundToPx() +
                        (if (hasLeading) slotSize.roundToPx() else 0) +
                        (if (hasTrailing) endPaddingDp.roundToPx() else 0)
                    ).toDp()
            }
        }
    }

    // Disabled is checked first, so it wins over a press; otherwise the pressed color holds only
    // while the press lasts.
    val containerColor by animateColorAsState(
        targetValue = when {
            !enabled -> colors.containerColorDisabled
            isPressed -> colors.containerColorPressed
            else -> colors.containerColorEnabled
        },
        label = "chipContainerColor"
    )

    // Same precedence as the container color; this value becomes LocalContentColor for the label
    // and icons.
    val contentColor by animateColorAsState(
        targetValue = when {
            !enabled -> colors.contentColorDisabled
            isPressed -> colors.contentColorPressed
            else -> colors.contentColorEnabled
        },
        label = "chipContentColor"
    )

    // Same precedence again, so all three colors change together on the same state changes.
    val borderColor by animateColorAsState(
        targetValue = when {
            !enabled -> colors.borderColorDisabled
            isPressed -> colors.borderColorPressed
            else -> colors.borderColorEnabled
        },
        label = "chipBorderColor"
    )

    // The order matters: clip comes before background so the fill follows the rounded shape, and
    // padding comes last so the whole padded area stays clickable with no visual indication.
    Row(
        modifier = modifier
            .then(if (calculatedMaxWidth != null) Modifier.widthIn(max = calculatedMaxWidth) else Modifier)
            .defaultMinSize(minHeight = dimens.container.padding.xl)
            .clip(shape)
            .background(containerColor)
            .border(
                width = dimens.container.border.xs,
                color = borderColor,
                shape = shape
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick
            )
            .padding(dimens.container.padding.xxxs),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icons that read LocalContentColor, as the previews do, pick up the animated content
        // color without being passed it.
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            // Leading icon
            leadingIcon?.let {
                Box(
                    modifier = Modifier.size(slotSize),
                    contentAlignment = Alignment.Center
                ) {
                    it()
                }
            }

            // Text with optional truncation
            Box(
                modifier = Modifier.padding(
                    horizontal = dimens.container.padding.xxs,
                ),
                contentAlignment = Alignment.TopStart
            ) {
                // The label's width is bounded by the Row's cap, not by cutting the string, so it
                // always receives the full text.
                EDSAppText(
                    text = text,
                    style = emphasizedMedium,
                    maxLines = 1,
                    color = LocalContentColor.current
                )
            }

            // Trailing icon
            trailingIcon?.let {
                // The outer box is wider than the icon slot and centers a slotSize box inside it,
                // leaving room after the icon that the width cap accounts for through
                // endPaddingDp.
                Box(
                    modifier = Modifier.size(
                        width = (dimens.container.padding.lg + dimens.container.padding.xxxs),
                        height = (slotSize)
                    ),
                    contentAlignment = Alignment.Center
                ) {
                    Box(
                        modifier = Modifier.size(slotSize),
                        contentAlignment = Alignment.Center
                    ) {
                        it()
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun Preview_EDSAppChip_Unselected() {
    EDSAppTheme(dravirixEncore) {
        // No maxLength and no icons, so there is no width cap and the default unselected colors
        // apply.
        EDSAppChip(
            text = "Chip",
            isSelected = false,
            onClick = { },
            modifier = Modifier
                .background(LocalColors.current.page.background.secondary)
                .padding(20.dp)
        )
    }
}

@Preview
@Composable
private fun Preview_EDSAppChip_Selected_Overflow() {
    EDSAppTheme(dravirixEncore) {
        // The cap is measured from only the first eight characters plus both icon slots, so the
        // long label is laid out in a narrower width than it needs.
        EDSAppChip(
            text = "Selected Chip with Select Chip Lenght",
            maxLength = 8,
            isSelected = true,
            leadingIcon = {
                EDSAppIcon(
                    painter = painterResource(R.drawable.ic_check),
                    tint = LocalContentColor.current,
                )
            },
            trailingIcon = {
                EDSAppIcon(
                    painter = painterResource(R.drawable.ic_close),
                    tint = LocalContentColor.current
                )
            },
            onClick = { },
            modifier = Modifier
                .background(LocalColors.current.page.background.secondary)
                .padding(20.dp)
        )
    }
}

@Preview
@Composable
private fun Preview_EDSAppChip_Selected() {
    EDSAppTheme(dravirixEncore) {
        // "Chip" is shorter than maxLength, so take returns it whole and the cap equals the chip's
        // natural width.
        EDSAppChip(
            text = "Chip",
            maxLength = 8,
            isSelected = true,
            leadingIcon = {
                EDSAppIcon(
                    painter = painterResource(R.drawable.ic_check),
                    tint = LocalContentColor.current,
                )
            },
            trailingIcon = {
                EDSAppIcon(
                    painter = painterResource(R.drawable.ic_close),
                    tint = LocalContentColor.current
                )
            },
            onClick = { },
            modifier = Modifier
                .background(LocalColors.current.page.background.secondary)
                .padding(20.dp)
        )
    }
}
