/*
 * Draws the top banner of the P24 overview screen. A cropped background image fills a box, and a
 * row on top of it centres a logo with the burger-menu button at the right edge. The only input
 * besides the modifier is the callback run when that button is tapped. The preview shows the
 * header in the app theme with a no-op callback.
 */
package com.dravirix.moa.walletui.ui.screens.p24only

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import com.dravirix.moa.walletui.R
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.navigation.BurgerMenu
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

@Composable
fun P24OverviewHeaderView(
    onShowMenu: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The box takes its height from its children's minimum intrinsic heights. This gives the
    // background image's fillMaxSize a bounded height to fill.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
    ) {
        // Crop keeps the image's aspect ratio and cuts off whatever overflows the box.
        Image(
            painter = rememberIconResourceMapper().painterResourceFromEnum(IconResourceEnum.EVENTS_OVERVIEW_HEADER),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // The insets apply only to the row. The logo and button stay clear of the status bar and
        // cutout, while the background still reaches under them.
        Row(
            modifier = Modifier
                .statusBarsPadding()
                .displayCutoutPadding(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            // The weights 1 : 3.5 : 1 split the row's width. On 360dp that gives about 65dp, 229dp
            // and 65dp. The empty spacer balances the menu column so the logo stays centred.
            Spacer(modifier = Modifier.weight(1f))
            Column(
                modifier = Modifier
                    .weight(3.5f)
                    .padding(
                        top = LocalAppSizes.current.default,
                        bottom = LocalAppSizes.current.default * 2
                    )
                    .padding(horizontal = LocalAppSizes.current.default),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.doubleembleme_logo),
                    contentDescription = null,
                )
            }
            Column(
                modifier = Modifier
                    .weight(1f),
                horizontalAlignment = Alignment.End
            ) {
                // Keying remember on onShowMenu keeps the same wrapper lambda across
                // recompositions until the callback changes.
                BurgerMenu(remember(onShowMenu) { { onShowMenu() } })
            }
        }
    }
}

@Composable
fun P24OverviewHeaderPreview() {
    DynamicWalletAppTheme {
        P24OverviewHeaderView(onShowMenu = {})
    }
}
