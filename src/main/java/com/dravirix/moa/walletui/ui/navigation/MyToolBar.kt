/*
 * Builds two Compose pieces for the top of a wallet screen: an app bar that shows only a title,
 * and a round menu button that reports taps through a callback. Both read colors and spacing from
 * LocalAppColorScheme and LocalAppSizes, so they need a surrounding theme that provides these
 * locals, as the preview does.
 */
package com.dravirix.moa.walletui.ui.navigation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

/**
 * Wrapping in DynamicWalletAppTheme gives the theme locals values when the preview renders.
 */
@Preview
@Composable
private fun MyToolBarPreview() {
    DynamicWalletAppTheme {
        MyToolBar("Contacts")
    }
}

@Composable
fun MyToolBar(title: String) {
    // With a null navigation icon and empty actions, only the title shows.
    TopAppBar(
        title = { WalletText(text=title, color=LocalAppColorScheme.current.typo)},
        navigationIcon = null,
        actions = {},
        backgroundColor = LocalAppColorScheme.current.background,
        contentColor = LocalAppColorScheme.current.typo,
        elevation = 12.dp)
}


@Composable
fun BurgerMenu(onShowMenu: () -> Unit) {
    Column(modifier = Modifier.padding(LocalAppSizes.current.default)) {
        // Clip comes before background so the card color fills only the circle, not the square
        // bounds.
        Box(
            modifier = Modifier
            .padding(start = LocalAppSizes.current.small)
            .clip(CircleShape)
            .background(LocalAppColorScheme.current.cardBackground), contentAlignment = Alignment.Center)
        {
           // Only the icon is clickable, so taps on the circle's padding do nothing; the localized
           // menu headline serves as its accessibility label.
           Image(
                painter = rememberIconResourceMapper().painterResourceFromEnum(IconResourceEnum.MENU),
                contentDescription = rememberLocalizedTextRes(WalletTextRes.menu_headline),
                modifier = Modifier.clickable(onClick = { onShowMenu() }),
                colorFilter = ColorFilter.tint(LocalAppColorScheme.current.typoHeader)
            )
        }
    }
}
