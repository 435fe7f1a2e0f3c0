/*
 * Shows the Google Wallet badge image centred in a box and passes taps to the caller's callback. A
 * preview renders it inside the app theme.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.detail.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme

/**
 * Adds clickable *Add to Google Wallet* image
 *
 * @param onClick - click listener
 * @param modifier - start up modifier
 */

@Composable
fun AddToGoogleWalletButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier sizes and places only the Box. The click handler sits on the Image, so
    // taps on any box area outside the image do nothing.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        val iconResourceMapper = rememberIconResourceMapper()
        // The null passed by position is the content description, so this image has no
        // accessibility label.
        Image(
            painter = iconResourceMapper.painterResourceFromEnum(iconResourceEnum = IconResourceEnum.GOOGLE_WALLET),
            null,
            modifier = Modifier.clickable(onClick = onClick),
        )
    }
}

@Preview
@Composable
private fun AddToGoogleWalletButton_Preview() {
    DynamicWalletAppTheme(true) {
        // The empty lambda lets the preview render without any click behaviour.
        AddToGoogleWalletButton(onClick = { })
    }
}
