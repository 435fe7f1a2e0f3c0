/*
 * Renders a tappable card that shows a header and body text beside a right-pointing chevron, and
 * opens the given URL in a browser when tapped. The outer Column supplies the margin, shape,
 * border, accent background and click handling. An inner Row splits the width between a weighted
 * text column and the icon. Sizes, shapes, colors and typography are all read from composition
 * locals.
 */
package com.dravirix.moa.walletui.ui.screens.p24only

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.walletui.ui.walletBorder
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.utils.openBrowserWithUrl

@Composable
fun WebOrderView(
    header: String,
    text: String,
    url: String
) {
    val appColorscheme = LocalAppColorScheme.current
    val context = LocalContext.current
    // Modifier order matters here: the first padding is applied before clip and clickable, so it
    // acts as an outer margin that is neither shaded nor tappable. The clip comes before the
    // border and background so both follow the medium shape. The last padding spaces the content
    // inside the tappable area. The click lambda is remembered with context and url as keys, so it
    // is rebuilt only when one of them changes.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = LocalAppSizes.current.small,
                end = LocalAppSizes.current.small,
                top = LocalAppSizes.current.default,
                bottom = LocalAppSizes.current.default
            )
            .clip(LocalAppShapes.current.medium)
            .walletBorder()
            .background(appColorscheme.accent)
            .clickable(
                onClick = remember(context, url) {{ context.openBrowserWithUrl(url, true) }}
            )
            .padding(LocalAppSizes.current.default),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.padding(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives this column all the width the chevron leaves, so long text wraps
            // instead of pushing the icon out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // One modifier is shared by both texts, giving them the same start, end and bottom
                // spacing.
                val modifier = Modifier.padding(
                    start = LocalAppSizes.current.default,
                    end = LocalAppSizes.current.small,
                    bottom = LocalAppSizes.current.default
                )
                WalletText(header, modifier, style = LocalAppTypography.current.h2, color = appColorscheme.foreground)
                WalletText(text, modifier, style = LocalAppTypography.current.bodyMediumBold, color = appColorscheme.foreground)
            }
            // The chevron uses the foreground tint, matching the text color on the accent
            // background.
            Icon(
                painter = rememberIconResourceMapper().painterResourceFromEnum(IconResourceEnum.CHEVRON_RIGHT),
                contentDescription = "",
                tint = appColorscheme.foreground
            )
        }
    }
}

/**
 * The preview wraps the card in DynamicWalletAppTheme so the composition locals it reads resolve,
 * and passes sample strings.
 */
@Composable
@Preview()
fun WebOrderViewPreview() {
    DynamicWalletAppTheme(true) {
        WebOrderView(header = "header", text = "text", url = "")
    }
}
