/*
 * Renders one selectable tab label. A feature toggle from the composition locals picks either
 * TabOptionBubble or the underline style defined here, and both receive the same arguments
 * unchanged. In the underline style, a selected tab shows its text in the indicator color with a
 * 4dp line along the bottom, while an unselected tab uses the disabled color and has no line. A
 * selected tab ignores both touch clicks and accessibility clicks. Two previews show a selected
 * and an unselected tab under two theme calls.
 */
package com.dravirix.moa.walletui.ui.screens.subviews

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.screens.p24only.bubbles.TabOptionBubble
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle

@Composable
fun TabOption(
    text: String,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    onClick: () -> Unit = {},
    onClickLabel: String? = null
) {
    // The toggle is read on every recomposition, so changing the provided value switches every tab
    // below that provider.
    if (LocalAppUIFeatureToggle.current.showTabBubble) {
        TabOptionBubble(text, modifier, isSelected, onClick, onClickLabel)
    } else {
        TabOptionMoa(text, modifier, isSelected, onClick, onClickLabel)
    }
}

@Composable
private fun TabOptionMoa(
    text: String,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    onClick: () -> Unit = {},
    onClickLabel: String? = null
) {
    // IntrinsicSize.Max sizes the column to the widest intrinsic width of its content, so the
    // underline spans the whole label box.
    Column(
        modifier = modifier
            .width(IntrinsicSize.Max)
            .clickable(
                enabled = !isSelected,
                onClick = onClick
            )
            .semantics { // Exposes the selection state and the click action to accessibility
                selected = isSelected
                // This accessibility action follows the same rule as clickable. It returns true
                // only when it actually calls onClick, and on a selected tab it reports the action
                // as not handled.
                onClick(onClickLabel) {
                    if (!isSelected) {
                        onClick()
                        true
                    } else false
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The text and the underline share this one color, so they always match.
        val textColor = if (isSelected) LocalAppColorScheme.current.tabIndicator
        else LocalAppColorScheme.current.disabled
        val tabSelectedModifier =
            if (isSelected) Modifier.drawBehind {
                // Underline indicator along the bottom edge
                val TAB_INDICATOR_STROKE = 4.dp
                // The line is centered half a stroke above the bottom so the stroke ends flush
                // with the box edge. For example, with a 48px height and a 4dp stroke at density 2
                // (8px), y is 44 and the stroke covers 40 to 48px. drawBehind paints this line
                // underneath the text.
                drawLine(
                    color = textColor,
                    start = Offset(0f, size.height - TAB_INDICATOR_STROKE.toPx() / 2),
                    end = Offset(size.width, size.height - TAB_INDICATOR_STROKE.toPx() / 2),
                    strokeWidth = TAB_INDICATOR_STROKE.toPx()
                )
            } else Modifier
        // The minimum width stops short labels from producing narrow tabs. Longer labels widen the
        // box beyond it.
        Box(
            modifier = Modifier
                .widthIn(min = LocalAppSizes.current.defaultTabBubbleWidth)
                .then(tabSelectedModifier),
            contentAlignment = Alignment.Center
        ) {
            // Text is limited to one line and ends with an ellipsis if the width is too small. Its
            // horizontal padding is the sum of two size tokens.
            WalletText(
                text = text,
                modifier = Modifier
                    .padding(
                        horizontal = LocalAppSizes.current.default + LocalAppSizes.current.mini,
                        vertical = LocalAppSizes.current.big
                    ),
                color = textColor,
                style = LocalAppTypography.current.bodyMedium,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

@Preview("2", showBackground = true, showSystemUi = false)
@Composable
private fun Preview_TabBubble() {
    // The default theme call is used, and the selected tab is listed first.
    DynamicWalletAppTheme {
        Column(verticalArrangement = Arrangement.spacedBy(LocalAppSizes.current.default)) {
            TabOption(
                text = "Label",
                isSelected = true,
            )
            TabOption(
                text = "Label 22222",
                isSelected = false,
            )
        }
    }
}

@Preview("2 EVE", showBackground = true, showSystemUi = false)
@Composable
private fun Preview_TabEve() {
    // This is the same pair with the theme called with true, for comparing the two looks side by
    // side.
    DynamicWalletAppTheme(true) {
        Column(verticalArrangement = Arrangement.spacedBy(LocalAppSizes.current.default)) {
            TabOption(
                text = "Label",
                isSelected = true,
            )
            TabOption(
                text = "Label 22222",
                isSelected = false,
            )
        }
    }
}
