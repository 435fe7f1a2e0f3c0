/*
 * Draws a small filled circle holding a forward arrow, for use beside other content. Every colour
 * and size comes from the app's composition locals, and the isMOA flag picks between two fixed
 * style sets. The two previews render the view under the theme with and without its explicit true
 * argument.
 */
package com.dravirix.moa.walletui.ui.screens.subviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.theme.WalletColors

@Composable
fun RoundArrowView() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When isMOA is true, the view uses the accent background, a white tint, a 25dp circle and
        // an 18dp icon; otherwise it uses primary, secondary, xl and large from the theme.
        val isMOA = LocalAppUIFeatureToggle.current.isMOA
        val backgroundColor = if (isMOA) LocalAppColorScheme.current.accent else LocalAppColorScheme.current.primary
        val tint = if (isMOA) WalletColors.white else LocalAppColorScheme.current.secondary
        val boxSize = if (isMOA) 25.dp else LocalAppSizes.current.xl
        val iconSize = if (isMOA) 18.dp else LocalAppSizes.current.large

        // Padding comes before size, so the start gap lies outside the circle and clip and
        // background cover only the boxSize area.
        Box(
            modifier = Modifier
                .padding(start = LocalAppSizes.current.small)
                .size(boxSize)
                .clip(CircleShape)
                .background(backgroundColor),
            contentAlignment = Alignment.Center
        ) {
            // A null contentDescription makes accessibility services skip the arrow as decorative,
            // and the auto-mirrored icon flips in right-to-left layouts.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowForwardIos,
                tint = tint,
                contentDescription = null,
                modifier = Modifier
                    .size(iconSize)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun RoundArrowView_MOA_Preview() {
    DynamicWalletAppTheme(true) {
        RoundArrowView()
    }
}

@Preview(showBackground = true)
@Composable
fun RoundArrowViewPreview() {
    DynamicWalletAppTheme {
        RoundArrowView()
    }
}
