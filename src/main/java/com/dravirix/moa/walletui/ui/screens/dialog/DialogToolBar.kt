package com.dravirix.moa.walletui.ui.screens.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

/**
 * Shows a title row for dialogs with an optional close control; onDismiss is called only from the
 * text or X control, and when showNoCloseAndXButton is false no control is shown at all.
 */
@Composable
fun DialogToolBar(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    showClose: Boolean = false,
    showNoCloseAndXButton: Boolean = true,
) {
    val appSizes = LocalAppSizes.current
    val appTypography = LocalAppTypography.current
    val appColorScheme = LocalAppColorScheme.current

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = appSizes.default, top = appSizes.large, end = appSizes.default),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // A blank title is treated like null, so whitespace-only text never renders an empty
        // heading.
        if (!title.isNullOrBlank()) {
            WalletText(
                text = title,
                style = appTypography.h1,
                color = appColorScheme.typo,
                modifier = Modifier
                    .weight(1f)
                    .then(Modifier.padding(end = appSizes.mini))
            )
        } else {
            // Without a title a tiny weighted spacer keeps the row's weight distribution, so the X
            // column's weight of 1 still claims nearly all width and aligns the button to the end.
            Spacer(modifier = Modifier.weight(0.01f))
        }

        // This spacer is always added, so with a title the title gets almost all free width and
        // the close control is pushed to the end by SpaceBetween.
        Spacer(modifier = Modifier.weight(0.01f))
        if (showNoCloseAndXButton) {
            if (showClose) {
                // The text close variant has no weight, so it only takes its own width and the
                // title keeps the rest of the row.
                Column(
                    modifier = Modifier.then(Modifier.padding()),
                    horizontalAlignment = Alignment.End,
                ) {
                    val closeText = rememberLocalizedTextRes(WalletTextRes.button_close)
                    WalletText(
                        text = closeText,
                        style = appTypography.bodyMedium,
                        color = appColorScheme.typo,
                        modifier = Modifier
                            .then(
                                Modifier
                                    .padding(top = appSizes.mini, end = appSizes.mini)
                                    .clickable { onDismiss() },
                            ),
                    )
                }
            } else {
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.End,
                ) {
                    // The X button only appears when showNoCloseAndXButton is true and showClose
                    // is false; a blank or null title still leaves it right-aligned because its
                    // column takes the remaining weight.
                    Box(
                        modifier = Modifier
                            .padding(start = appSizes.small)
                            .border(1.dp, appColorScheme.typo, CircleShape)
                            .clip(CircleShape)
                            .background(appColorScheme.cardBackground),
                        contentAlignment = Alignment.Center,
                    ) {
                        val closePainter = rememberIconResourceMapper().painterResourceFromEnum(
                            iconResource = IconResourceEnum.CLOSE,
                        )
                        // The image's content description is the back label while the click label
                        // is the close label, so screen readers announce both strings for this one
                        // control.
                        val backTemp = rememberLocalizedTextRes(WalletTextRes.a11y_button_back)
                        val closeTemp = rememberLocalizedTextRes(WalletTextRes.a11y_close)
                        Image(
                            colorFilter = ColorFilter.tint(appColorScheme.typo),
                            painter = closePainter,
                            contentDescription = backTemp,
                            modifier = Modifier
                                .clip(CircleShape)
                                .clickable(onClickLabel = closeTemp) { onDismiss() },

                            )
                    }
                }
            }
        }
    }
}

@PreviewMultiTheme(showBackground = true)
@Composable
fun DialogToolBarClosePreview() {
    DynamicWalletAppTheme {
        val colorsize = LocalAppColorScheme.current
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorsize.card)
                .padding()
                .border(0.5.dp, colorsize.cardBackground)
        ) {
            DialogToolBar(
                title = "Title",
                showClose = true,
                showNoCloseAndXButton = true,
                onDismiss = {}
            )
        }
    }
}

@PreviewMultiTheme(showBackground = true)
@Composable
fun DialogToolBarNoClosePreview() {
    DynamicWalletAppTheme {
        val colorsize = LocalAppColorScheme.current
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorsize.card)
                .padding()
                .border(0.5.dp, colorsize.cardBackground)
        ) {
            DialogToolBar(
                title = "Title",
                showClose = false,
                showNoCloseAndXButton = true,
                onDismiss = {}
            )
        }
    }
}

@PreviewMultiTheme(showBackground = true)
@Composable
fun DialogToolBarPreview() {
    DynamicWalletAppTheme {
        val colorsize = LocalAppColorScheme.current
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorsize.card)
                .padding()
                .border(0.5.dp, colorsize.cardBackground)
        ) {
            // Without showClose the default false applies, but showNoCloseAndXButton false hides
            // every close control, so only the title renders.
            DialogToolBar(
                title = "Title",
                showNoCloseAndXButton = false,
                onDismiss = {}
            )
        }
    }
}

@PreviewMultiTheme(showBackground = true)
@Composable
fun DialogToolBarPreview_noTitle() {
    DynamicWalletAppTheme {
        val colorsize = LocalAppColorScheme.current
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorsize.card)
                .padding()
                .border(0.5.dp, colorsize.cardBackground)
        ) {
            DialogToolBar(
                showNoCloseAndXButton = false,
                onDismiss = {}
            )
        }
    }
}
