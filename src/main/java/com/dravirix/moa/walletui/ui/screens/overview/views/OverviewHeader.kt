package com.dravirix.moa.walletui.ui.screens.overview.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.WalletColors

@Composable
fun DravirixOverviewHeaderView(
    customerName: String?,
    isCalledFromErrorScreen: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            Image(
                modifier = Modifier.fillMaxSize(),
                painter = rememberIconResourceMapper().painterResourceFromEnum(
                    iconEnum = IconResourceEnum.EVENTS_OVERVIEW_HEADER
                ),
                contentDescription = null,
                alignment = remember {
                    // The alignment lambda ignores the image and layout sizes and uses only the
                    // space height; with Crop, an image taller than the box is offset upward by a
                    // quarter of that height, so the crop shows more of the lower part. Wrapping
                    // it in remember keeps the same Alignment instance across recompositions.
                    Alignment { _, space, _ ->
                        // Shift the image up by a quarter of the available height
                        IntOffset(0, -space.height / 4)
                    }
                },
                contentScale = ContentScale.Crop,
            )

            // Drawn after the image and before the text, so the shade dims the picture and keeps
            // the white name readable.
            DimBox(modifier = Modifier.fillMaxSize())

            // The close button appears only when the overview is opened from the error screen,
            // giving a way back to dismiss it.
            if (isCalledFromErrorScreen) {
                val description = rememberLocalizedTextRes(textRes = WalletTextRes.a11y_close)
                // Status bar and display cutout padding keep the button out of system areas, since
                // the header image is drawn edge to edge behind them.
                IconButton(
                    modifier = Modifier
                        .padding(
                            start = LocalAppSizes.current.mini
                        )
                        .statusBarsPadding()
                        .displayCutoutPadding()
                        .clearAndSetSemantics {
                            role = Role.Button
                            // The semantics action returns true to report the click as handled;
                            // both this and the regular onClick call the same onDismiss.
                            onClick(label = description, action = {
                                onDismiss()
                                true
                            })
                        },
                    onClick = { onDismiss() },
                ) {
                    Icon(
                        contentDescription = null,
                        painter = rememberIconResourceMapper().painterResourceFromEnum(
                            iconEnum = IconResourceEnum.CLOSE
                        ),
                        tint = WalletColors.basicInverted
                    )
                }
            }


            // Without a customer name the header shows only the dimmed image, as in the error
            // preview.
            if (customerName != null) {
                WalletText(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .statusBarsPadding()
                        .displayCutoutPadding(),
                    text = customerName,
                    color = WalletColors.white,
                    style = LocalAppTypography.current.h2
                )
            }

        }
    }
}

/**
 * A plain box filled with the image shade color, laid over the header image.
 */
@Composable
private fun DimBox(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.background(
            color = WalletColors.imageShade
        )
    )
}

@Preview(name = "OverviewHeader - EVE")
@Composable
fun OverviewHeaderEvePreview() {
    DynamicWalletAppTheme(true) {
        DravirixOverviewHeaderView(
            customerName = "Max Mustermann",
            isCalledFromErrorScreen = false,
            onDismiss = {},
        )
    }
}

@Preview(
    name = "OverviewHeader - EVE from error",
)
@Composable
fun OverviewHeaderEveFromErrorPreview() {
    DynamicWalletAppTheme(true) {
        DravirixOverviewHeaderView(
            customerName = null,
            isCalledFromErrorScreen = true,
            onDismiss = {},
        )
    }
}
