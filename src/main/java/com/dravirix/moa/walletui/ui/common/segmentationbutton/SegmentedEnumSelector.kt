/*
 * Draws a labelled row of tappable segments, one per constant of an enum, for picking a single
 * value. The caller owns the selection: it passes the current constant in and receives taps
 * through a callback, so the highlight only moves when the caller recomposes with a new value.
 * Each segment takes its shape from its position, its fill and text colour from whether it equals
 * the selection, and a divider on its end edge unless it is last. Two previews render the selector
 * with a small private test enum under two theme settings.
 */
package com.dravirix.moa.walletui.ui.common.segmentationbutton

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.cards.WalletCard
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import kotlin.enums.EnumEntries

/**
 * Segments appear in the order of entries, and a null selected highlights none of them. Tapping a
 * segment hides any software keyboard and then reports that constant through onSelected; nothing
 * here stores it.
 */
@Composable
fun <T : Enum<T>> SegmentedEnumSelector(
    entries: EnumEntries<T>,
    selected: T?,
    onSelected: (T) -> Unit,
    valueLabel: (T) -> WalletTextRes,
    label: WalletTextRes,
    modifier: Modifier = Modifier
) {
    // Read once during composition so the click lambdas below can use it when a tap happens later.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Takes the material text field minimum as its own minimum height, so it is never shorter than
    // a default text field.
    Column(
        modifier = modifier.heightIn(min = TextFieldDefaults.MinHeight),
        horizontalAlignment = Alignment.Start
    ) {
        WalletText(
            text = rememberLocalizedTextRes(label),
            style = LocalAppTypography.current.bodySmall
        )

        VerticalSpacer(LocalAppSizes.current.mini)

        // The full-width box centres the card horizontally under the start-aligned label.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // Max intrinsic height gives the row a definite height equal to its tallest segment,
            // which bounds the height that fill-height children such as the dividers take.
            WalletCard(modifier = Modifier.height(IntrinsicSize.Max)) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Each segment gets weight 1, so with three entries each takes a third of the
                    // row width whatever the length of its label.
                    entries.forEachIndexed { index, option ->
                        val isSelected = option == selected
                        // Only the outer ends are rounded: with three entries, index 0 rounds its
                        // start corners, index 2 its end corners and index 1 stays rectangular.
                        // Because when takes the first matching branch, a single entry is both
                        // index 0 and lastIndex and gets the first shape.
                        val shape = when (index) {
                            0 -> RoundedCornerShape(
                                topStart = LocalAppSizes.current.default,
                                topEnd = LocalAppSizes.current.zero,
                                bottomEnd = LocalAppSizes.current.zero,
                                bottomStart = LocalAppSizes.current.default
                            )
                            entries.lastIndex -> RoundedCornerShape(
                                topStart = LocalAppSizes.current.zero,
                                topEnd = LocalAppSizes.current.default,
                                bottomEnd = LocalAppSizes.current.default,
                                bottomStart = LocalAppSizes.current.zero
                            )
                            else -> RectangleShape
                        }
                        // White text sits on the accent fill of the selected segment; the others
                        // use the theme's typo colour over the card.
                        val itemColor = if (isSelected) {
                            Color.White
                        } else {
                            LocalAppColorScheme.current.typo
                        }
                        // This value is the surface fill, not a border: the accent colour for the
                        // selected segment, transparent for the rest so the card shows through.
                        val borderColor = if (isSelected) {
                            LocalAppColorScheme.current.accent
                        } else {
                            Color.Transparent
                        }
                        Surface(
                            modifier = Modifier
                                .weight(1f)
                                .clickable {
                                    // Hiding the keyboard before the callback closes it as soon as
                                    // a segment is tapped, even if a text field elsewhere had
                                    // focus.
                                    keyboardController?.hide()
                                    onSelected(option)
                                },
                            shape = shape,
                            color = borderColor,
                            contentColor = itemColor
                        ) {
                            // Label and divider share this box; the divider is aligned centre-end
                            // so it sits on the boundary with the next segment.
                            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                                WalletText(
                                    text = rememberLocalizedTextRes(valueLabel(option)),
                                    modifier = Modifier.padding(
                                        vertical = LocalAppSizes.current.default
                                    ),
                                    color = itemColor
                                )
                                // Separator after every segment except the last one
                                if (index == 0 && index != entries.lastIndex || index != entries.lastIndex) {
                                    // The condition reduces to index != entries.lastIndex, since
                                    // the first clause already implies the second.
                                    VerticalDivider(
                                        modifier = Modifier.align(Alignment.CenterEnd),
                                        thickness = 1.dp,
                                        color = LocalAppColorScheme.current.cardOutline
                                    )
                                }

                            }

                        }
                    }
                }
            }
        }
    }
}


/**
 * Renders the selector inside the default theme call with the first constant selected.
 */
@Preview
@Composable
private fun Preview_SegmentedEnumSelector_P24() {
    DynamicWalletAppTheme {
        Box(
            modifier = Modifier.fillMaxSize().background(LocalAppColorScheme.current.screenBackground)
        ) {
            // Every segment label and the field label are the first WalletTextRes constant, so the
            // preview shows layout and selection rather than real text.
            SegmentedEnumSelector(
                entries = TestStatus.entries,
                selected = TestStatus.V1,
                onSelected = { },
                valueLabel = { WalletTextRes.entries.first() },
                label = WalletTextRes.entries.first()
            )
        }
    }
}

/**
 * Same content as the other preview, but with true passed to the theme.
 */
@Preview
@Composable
private fun Preview_SegmentedEnumSelector_MOA() {
    DynamicWalletAppTheme(true) {
        Box(
            modifier = Modifier.fillMaxSize().background(LocalAppColorScheme.current.screenBackground)
        ) {
            SegmentedEnumSelector(
                entries = TestStatus.entries,
                selected = TestStatus.V1,
                onSelected = { },
                valueLabel = { WalletTextRes.entries.first() },
                label = WalletTextRes.entries.first()
            )
        }
    }
}

/**
 * Two constants give one first and one last segment, so both rounded end shapes and exactly one
 * divider appear in the previews.
 */
private enum class TestStatus(val value: String) {
    V1("Wert1"), V2("Wert2")
}
