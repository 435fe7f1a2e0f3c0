package com.dravirix.moa.walletui.ui.screens.ticket.actions.views

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

/**
 * Shows the image section for the PUSH icon on its own, wrapped in a Surface below.
 */
private val pushImageSection: @Composable () -> Unit = {
    TicketActionImageSection(IconResourceEnum.PUSH)
}

private val pushImageSurface: @Composable () -> Unit = {
    Surface(content = pushImageSection)
}

@Composable
fun TicketActionImageSection(icon: IconResourceEnum) {
    // The null content description marks the icon as decorative for accessibility services.
    // Padding comes after size, so it is taken from inside the 228 dp box: the icon shrinks
    // instead of the box growing.
    Icon(
        rememberIconResourceMapper()
            .painterResourceFromEnum(icon),
        null, Modifier
            .size(228.dp)
            .padding(
                bottom = LocalAppSizes.current.default,
            ),
        tint = LocalAppColorScheme.current.primary,
    )
}

@Preview
@Composable
private fun Preview_BulletSection() {
    DynamicWalletAppTheme {
        TicketActionImageSection(IconResourceEnum.TRANSFER_TICKET)
    }
}
