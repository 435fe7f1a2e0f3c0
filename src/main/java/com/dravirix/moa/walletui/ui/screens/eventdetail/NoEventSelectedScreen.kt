/*
 * Shows a placeholder for when no event is chosen. A blurred, cropped background image fills the
 * box, a half-transparent white layer washes it out, and a centered icon and prompt sit on top.
 * Sizes and the default color come from theme composition locals.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.WalletColors
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

/**
 * The contentColor default is read from the color scheme when the caller omits it, and it is
 * shared by the icon tint and the prompt text.
 */
@Composable
fun NoEventSelectedScreen(
    modifier: Modifier = Modifier,
    contentColor: Color = LocalAppColorScheme.current.alwaysPrimary
) {

    // Box draws its children in declaration order, so each later child covers the earlier ones.
    // contentAlignment centers the Column.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Image(
            painter = rememberIconResourceMapper().painterResourceFromEnum(IconResourceEnum.NO_CONTENT_EVENT),
            contentDescription = null,
            modifier = Modifier.fillMaxSize().blur(8.dp),
            contentScale = ContentScale.Crop
        )
        // Drawn after the image so it covers it. Alpha 0.5 lets half of the blurred picture show
        // through.
        Box(modifier= Modifier.fillMaxSize().background(WalletColors.white.copy(alpha = 0.5f)))
        Column(
            modifier =  Modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Sized by the logoScreenVSpacing size token.
            Icon(
                painter = rememberIconResourceMapper().painterResourceFromEnum(IconResourceEnum.TICKETS_NO_CONTENT),
                contentDescription = null,
                modifier = Modifier.size(LocalAppSizes.current.logoScreenVSpacing),
                tint = contentColor
            )
            // Separates the icon from the prompt by the theme's default spacing.
            VerticalSpacer(LocalAppSizes.current.default)
            WalletText("Please select an event", color = contentColor)
        }
    }

}

@Preview
@Composable
private fun Preview_NoEventSelectedScreen() {
    // The theme wrapper supplies the composition locals that the screen reads.
    DynamicWalletAppTheme(
        content = {
            NoEventSelectedScreen(
                modifier = androidx.compose.ui.Modifier
            )
        }
    )
}
