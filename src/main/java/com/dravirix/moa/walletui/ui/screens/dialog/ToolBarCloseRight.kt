/*
 * Draws a full-width toolbar strip in a caller-chosen colour, with one circular close button at
 * its trailing edge that calls the caller's dismiss callback. Spacing comes from the theme sizes
 * in LocalAppSizes.
 */
package com.dravirix.moa.walletui.ui.screens.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

@Composable
fun ToolBarCloseRight(
    backgroundColor: Color,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    val appSizes = LocalAppSizes.current

    // The caller's modifier is applied before fillMaxWidth, background and padding. Padding is
    // large at start and top, default at the end and zero at the bottom, so nothing is added below
    // the button.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(appSizes.large, appSizes.large, appSizes.default, 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Takes the leading space so the close button sits at the end of the row.
        Spacer(modifier = Modifier.weight(0.01f))
        // Clipping before clickable draws the press indication inside the circle rather than as a
        // square.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .clickable(onClick = onDismiss)
        ) {
            // With an empty modifier the icon takes the painter's own size, and the localized
            // description lets screen readers announce the button.
            Image(
                painter = rememberIconResourceMapper().painterResourceFromEnum(IconResourceEnum.CLOSE),
                contentDescription = rememberLocalizedTextRes(WalletTextRes.a11y_close),
                modifier = Modifier
            )
        }
    }
}

@Composable
fun ToolBarCloseRightPreview() {
    // The bar is wrapped in the app theme so that LocalAppSizes and the icon and text lookups
    // resolve as they do at runtime.
    DynamicWalletAppTheme {
        ToolBarCloseRight(
            backgroundColor = Color.White,
            onDismiss = {}
        )
    }
}
