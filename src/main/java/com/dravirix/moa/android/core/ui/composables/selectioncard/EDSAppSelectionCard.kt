/*
 * Draws a tappable square image tile with an optional label beneath it, and marks selection with a
 * colored outer border and a check badge in the bottom-end corner. A transparent outer
 * OutlinedCard serves only as the selection frame. Inside it, a Box layers the clickable inner
 * card, which holds the async image, under the badge. Every size, color and text style is read
 * from the theme's composition locals, so the card must be composed inside the theme that provides
 * them, as the previews do with EDSAppTheme.
 */
package com.dravirix.moa.android.core.ui.composables.selectioncard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.R
import com.dravirix.moa.android.core.ui.composables.image.DravirixAsyncImage
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles

/**
 * Applied to the whole column, label included, so a disabled card is drawn at 10% opacity.
 */
private const val DISABLED_OPACITY_ALPHA = 0.1f

/**
 * The badge gets a 32dp slot, inset by xxs padding. It holds a 20dp circle with a 10dp check,
 * which leaves 5dp of circle on each side of the icon.
 */
private val CheckMarkOuterContainerSize = 32.dp
private val CheckMarkIconContainerSize = 20.dp
private val CheckMarkIconContainerIconSize = 10.dp

/**
 * Matches the widthDp of 111 in the preview annotations, so each previewed card fills its
 * preview's width.
 */
internal val PreviewCardWidth = 111.dp

/**
 * Composable that creates a visual element to be used for selection.
 * There is one image displayed within the component along with an optional text below
 *
 * @param label            optional text label to display below the selection image
 * @param imageUrl          url of the image that should be displayed
 * @param isSelected         flag to indicate whether this element is currently selected
 * @param modifier          the [Modifier] to be applied to the component
 * @param enabled           flag to indicate whether the selection card should be displayed disabled at all
 * @param labelMaxLines     maximum number of lines for the label
 * @param cacheImageToMemory cache the displayed image to memory, enabled by default
 * @param onClick           action to execute upon selection toggle
 */
@Composable
fun EDSAppSelectionCard(
    label: String?,
    imageUrl: String?,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    labelMaxLines: Int = Int.MAX_VALUE,
    cacheImageToMemory: Boolean = true,
    onClick: () -> Unit
) {
    // Disabling fades the whole card to 10% opacity and disables the inner card, so taps do not
    // reach the handler while disabled.
    val baseModifier = if (enabled) {
        modifier
    } else {
        modifier.alpha(DISABLED_OPACITY_ALPHA)
    }

    // Stacks the framed image above the label. Width comes only from the caller's modifier, and
    // the inner square takes its height from that width.
    Column(
        modifier = baseModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val dimens = LocalDimens.current
        // Has no onClick, so this card only frames the content. All its colors are transparent, so
        // only the border is visible. When unselected, the border keeps the same width but turns
        // transparent, so the layout does not shift between states.
        OutlinedCard(
            shape = RoundedCornerShape(dimens.container.radius.md),
            colors = CardDefaults.outlinedCardColors(
                containerColor = Color.Transparent,
                contentColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                disabledContentColor = Color.Transparent
            ),
            border = BorderStroke(
                width = dimens.container.border.s,
                color = if (isSelected) {
                    LocalColors.current.action.emphasized.border.selected.default
                } else {
                    Color.Transparent
                }
            )
        ) {
            // Lets the check badge overlay the image card. The badge places itself with align
            // rather than relying on this alignment.
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // Reads the same local again and shadows the outer dimens.
                val dimens = LocalDimens.current
                // Carries the click handler and the enabled state. The xxxs padding insets it
                // inside the selection border, leaving a gap between the two outlines.
                // aspectRatio(1f) then makes the height equal the width left after padding.
                OutlinedCard(
                    onClick = onClick,
                    enabled = enabled,
                    modifier = Modifier
                        .padding(dimens.container.padding.xxxs)
                        .aspectRatio(1f),
                    shape = RoundedCornerShape(dimens.container.radius.sm),
                    border = BorderStroke(
                        dimens.container.border.xs,
                        LocalColors.current.container.border.tertiary
                    )
                ) {
                    // Fills the square. cacheImageToMemory is passed through unchanged, and the
                    // fallback drawable is supplied as the error image.
                    DravirixAsyncImage(
                        imageData = imageUrl,
                        modifier = Modifier.fillMaxSize(),
                        errorImageRes = R.drawable.img_fallback_square,
                        cacheToMemory = cacheImageToMemory
                    )
                }
                // The badge is composed only while selected. It comes after the image card in the
                // Box, so it is drawn on top.
                if (isSelected) {
                    // Sizes the slot, then pads inside it, then pins it to the bottom-end corner
                    // of the image card.
                    CheckmarkIcon(
                        Modifier
                            .size(CheckMarkOuterContainerSize)
                            .padding(dimens.container.padding.xxs)
                            .align(Alignment.BottomEnd)
                    )
                }
            }
        }

        // A null label adds no text and no top gap, so the column ends at the card.
        label?.let {
            val dimens = LocalDimens.current
            // labelMaxLines defaults to Int.MAX_VALUE, so the label wraps without limit. The
            // horizontal xxxs padding lines the text up with the inner card's inset.
            EDSAppText(
                text = label,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimens.container.padding.xxxs)
                    .padding(top = dimens.container.gap.xxs),
                style = LocalTextStyles.current.label.emphasize.small,
                maxLines = labelMaxLines,
                color = LocalColors.current.content.primary
            )
        }
    }
}

/**
 * Centers a circular check badge inside whatever area the modifier gives it.
 */
@Composable
private fun CheckmarkIcon(modifier: Modifier = Modifier) {
    return Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        val dimens = LocalDimens.current
        val colors = LocalColors.current
        // radius.full rounds both the border and the background into a circle. The inverted border
        // color rings the filled selected background.
        Box(
            modifier = Modifier
                .border(
                    width = dimens.container.border.xs,
                    color = colors.action.emphasized.border.selected.inverted,
                    shape = RoundedCornerShape(dimens.container.radius.full)
                )
                .size(CheckMarkIconContainerSize)
                .background(
                    color = colors.action.emphasized.background.selected.default,
                    shape = RoundedCornerShape(dimens.container.radius.full)
                ),
            contentAlignment = Alignment.Center
        ) {
            // contentDescription is null, so accessibility services treat the check as decorative.
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                modifier = Modifier.size(CheckMarkIconContainerIconSize),
                tint = LocalColors.current.action.emphasized.content.selected.inverted
            )
        }
    }
}

/**
 * Unselected and enabled. imageUrl is null, so the image shows whatever DravirixAsyncImage renders
 * without data.
 */
@Preview(showBackground = true, widthDp = 111, heightDp = 145)
@Composable
private fun Preview_EDSApp_SelectionCard_unselected() {
    EDSAppTheme {
        EDSAppSelectionCard(
            modifier = Modifier.width(PreviewCardWidth),
            label = "Title",
            imageUrl = null,
            isSelected = false,
            enabled = true,
            onClick = {
            }
        )
    }
}

/**
 * Same setup with isSelected true, showing the selection border and check badge.
 */
@Preview(showBackground = true, widthDp = 111, heightDp = 145)
@Composable
private fun Preview_EDSApp_SelectionCard_selected() {
    EDSAppTheme {
        EDSAppSelectionCard(
            modifier = Modifier.width(PreviewCardWidth),
            label = "Title",
            imageUrl = null,
            isSelected = true,
            enabled = true,
            onClick = {
            }
        )
    }
}

/**
 * Same setup with enabled false, showing the faded card whose inner card ignores taps.
 */
@Preview(showBackground = true, widthDp = 111, heightDp = 145)
@Composable
private fun Preview_EDSApp_SelectionCard_disabled() {
    EDSAppTheme {
        EDSAppSelectionCard(
            modifier = Modifier.width(PreviewCardWidth),
            label = "Title",
            imageUrl = null,
            isSelected = false,
            enabled = false,
            onClick = {
            }
        )
    }
}
