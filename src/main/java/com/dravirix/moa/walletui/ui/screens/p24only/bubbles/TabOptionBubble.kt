/*
 * Draws a pill-shaped, single-line tab option that swaps its primary and secondary theme colours
 * when it is selected. When selected, it also shows a small downward triangle beneath the pill.
 * TabOptionBubble derives three animated colours from the selection flag and passes the background
 * one to Triangle, so the pointer matches the pill fill even mid-animation. A selected bubble
 * ignores taps, and its accessibility click action reports that nothing was handled, so selection
 * changes only when the caller flips isSelected. Previews render both states across themes, screen
 * sizes and font scales.
 */
package com.dravirix.moa.walletui.ui.screens.p24only.bubbles

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp

import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

/**
 * Stateless: the caller owns the selection and must update isSelected in response to onClick,
 * because the bubble only reflects the flag. onClickLabel is the spoken name of the click action
 * and may be null.
 */
@Composable
internal fun TabOptionBubble(
    text: String,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    onClick: () -> Unit = {},
    onClickLabel: String? = null,
) {
    // The two theme colours trade roles. Selected means a primary fill with secondary text;
    // unselected means a secondary fill with primary text and a primary outline.
    val inactiveColor = LocalAppColorScheme.current.secondary
    val activeColor = LocalAppColorScheme.current.primary

    // One tween is remembered and shared, so all three colour animations run in step over the same
    // 300 ms and the spec is not rebuilt on recomposition.
    val animationSpec = remember {
        tween<Color>(
            durationMillis = 300,
        )
    }
    val activeTextColor by animateColorAsState(
        targetValue = if (isSelected) inactiveColor else activeColor,
        animationSpec = animationSpec,
        label = "activeTextColorAnimation"
    )
    val activeBackgroundCircleColor by animateColorAsState(
        targetValue = if (isSelected) activeColor else inactiveColor,
        animationSpec = animationSpec,
        label = "activeBackgroundColorAnimation"
    )
    // The border is drawn only while unselected. On deselection it appears at once and fades from
    // secondary to primary; on selection it is removed immediately instead of fading.
    val activeBorderColor by animateColorAsState(
        targetValue = if (isSelected) inactiveColor else activeColor,
        animationSpec = animationSpec,
        label = "activeBorderColorAnimation"
    )

    // IntrinsicSize.Max sizes the column to its widest child, the pill, so the triangle's
    // fillMaxWidth centres it under the pill instead of stretching the column.
    Column(
        modifier = modifier
            .width(IntrinsicSize.Max)
            .clickable(
                enabled = !isSelected,
                onClick = onClick,
            )
            .semantics(
                properties = {
                    selected = isSelected
                    onClick(label = onClickLabel, action = {
                        if (!isSelected) {
                            // This accessibility action mirrors clickable's enabled flag: it runs
                            // onClick only when unselected and otherwise returns false to signal
                            // that the action was not handled.
                            onClick()
                            true
                        } else
                            false
                    })
                },
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // widthIn keeps short labels at least defaultTabBubbleWidth wide, while longer labels
        // widen the pill. Clipping comes before background so the fill gets the rounded ends.
        Box(
            modifier = Modifier
                .widthIn(
                    min = LocalAppSizes.current.defaultTabBubbleWidth
                )
                .clip(CircleShape)
                .background(activeBackgroundCircleColor)
                .then(
                    if (!isSelected) {
                        Modifier.border(
                            border = BorderStroke(1.dp, activeBorderColor),
                            shape = CircleShape
                        )
                    } else
                        Modifier
                ),
            contentAlignment = Alignment.Center
        ) {
            // Horizontal padding is default plus mini, wider than the vertical default. Text that
            // does not fit on one line is ellipsized only when the parent limits the width.
            WalletText(
                text = text,
                modifier = Modifier.padding(
                    horizontal = LocalAppSizes.current.default + LocalAppSizes.current.mini,
                    vertical = LocalAppSizes.current.default
                ),
                color = activeTextColor,
                style = LocalAppTypography.current.bodyExtraSmallBold,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }

        if (isSelected) {
            // The triangle uses its own modifier, so the caller's size, padding or click handling
            // applies only to the whole bubble. It is filled with the animated background
            // colour so it matches the selected bubble.
            Triangle(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(LocalAppSizes.current.small),
                color = activeBackgroundCircleColor
            )
        }
    }
}

// Downward-pointing triangle drawn below the selected bubble
@Composable
private fun Triangle(
    modifier: Modifier = Modifier,
    color: Color,
) {
    // The triangle's base width comes from the large size, not from the canvas width, so the
    // pointer keeps the same size however wide the pill grows.
    val extensionLength = LocalAppSizes.current.large
    Canvas(
        modifier = modifier,
        onDraw = {
            val extensionLengthPx = extensionLength.toPx()
            val rect = Rect(topLeft = Offset(0f, 0f), bottomRight = Offset(size.width, size.height))
            val path = Path().apply {
                // The apex sits at the bottom centre, and the base corners sit at centre ± half
                // the extension length. For example, a 24 px extension puts the corners at centre
                // − 12 and centre + 12.
                moveTo(rect.center.x, size.height)
                // A y of -1 places the base one pixel above the canvas, which Canvas does not
                // clip, so the fill overlaps the pill's bottom edge.
                lineTo(rect.center.x - extensionLengthPx / 2, -1f) // Extend the top point
                lineTo(rect.center.x + extensionLengthPx / 2, -1f) // Extend the top point
                close()
            }
            drawPath(
                path = path,
                color = color
            )
        }
    )
}


/**
 * Previews combine light and dark themes with several screen sizes and font scales, which
 * exercises the minimum width and the single-line ellipsis.
 */
@PreviewLightDark
@PreviewScreenSizes
@PreviewFontScale
@Composable
private fun Preview_TabBubble() {
    DynamicWalletAppTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(LocalAppSizes.current.default),
        ) {
            TabOptionBubble(text = "Unselected", isSelected = false)
            TabOptionBubble(
                text = "Selected",
                isSelected = true
            )
            // The trailing spaces stay in the label and count toward its measured width.
            TabOptionBubble(
                text = "Unselected wide   ",
                isSelected = false
            )
        }
    }
}
