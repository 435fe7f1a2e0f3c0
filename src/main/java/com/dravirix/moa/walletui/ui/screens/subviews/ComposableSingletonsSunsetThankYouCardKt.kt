/*
 * Holds two composable lambdas as fields of one object: one wraps SunsetThankYouCard in padding
 * from the app's size theme, and the other lays out a centered column of white text around a
 * pulsing heart image. Both read LocalAppSizes and LocalAppTypography when they compose, so they
 * must run inside a composition that provides those locals. The second lambda is a ColumnScope
 * extension, so only a Column-based layout can call it as its content.
 */
package com.dravirix.moa.walletui.ui.screens.subviews

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import com.dravirix.moa.walletui.R
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

/**
 * Each lambda is a val of an object, so it is created once and reused instead of being rebuilt on
 * every recomposition.
 */
internal object `ComposableSingletons$SunsetThankYouCardKt` {
    // Preview content: the thank-you card with a big padding around it
    internal val `lambda$-986081929`: @Composable () -> Unit = {
        SunsetThankYouCard(
            Modifier.padding(LocalAppSizes.current.big)
        )
    }

    // Content of the sunset card: headline, description, pulsing heart and hint
    internal val `lambda$1083996981`: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(
                horizontal = LocalAppSizes.current.huge,
                vertical = LocalAppSizes.current.huge + LocalAppSizes.current.small
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // TextAlign.Center is needed because the column's alignment centers only the text
            // block; lines inside wrapped text would otherwise stay start-aligned.
            WalletText(
                text = rememberLocalizedTextRes(WalletTextRes.wallet_sunset_headline),
                color = Color.White,
                style = LocalAppTypography.current.h1,
                textAlign = TextAlign.Center
            )
            // A big gap separates the headline from the description, while the heart gets the
            // larger huge gap above and below.
            Spacer(
                modifier = Modifier.height(LocalAppSizes.current.big)
            )
            WalletText(
                text = rememberLocalizedTextRes(WalletTextRes.wallet_sunset_description),
                color = Color.White,
                style = LocalAppTypography.current.bodyLargeBold,
                textAlign = TextAlign.Center
            )
            Spacer(
                modifier = Modifier.height(LocalAppSizes.current.huge)
            )
            // With a huge of 24dp and a small of 8dp, for example, the heart is 24 × 5 + 8 = 128dp
            // square. A null contentDescription marks it as decorative for accessibility services.
            PulsingHeart(
                modifier = Modifier.size(LocalAppSizes.current.huge * 5 + LocalAppSizes.current.small),
                painter = painterResource(R.drawable.ic_heart),
                contentDescription = null
            )
            Spacer(
                modifier = Modifier.height(LocalAppSizes.current.huge)
            )
            // The hint uses bodyMedium, a lighter style than the bold description above it.
            WalletText(
                text = rememberLocalizedTextRes(WalletTextRes.wallet_sunset_hint),
                color = Color.White,
                style = LocalAppTypography.current.bodyMedium,
                textAlign = TextAlign.Center
            )
        }
    }
}
