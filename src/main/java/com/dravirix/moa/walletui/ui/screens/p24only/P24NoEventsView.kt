package com.dravirix.moa.walletui.ui.screens.p24only

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.screens.overview.MainTabIdentifier
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.utils.Log

@Composable
fun P24NoEventsView(
    modifier: Modifier = Modifier,
    mainTabIdentifier: MainTabIdentifier
) {
    Column(
        modifier = modifier, verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Defaults to the future headline and description; only PAST replaces them, so every other
        // tab, including UPCOMING, shows the future texts.
        var headline = rememberLocalizedTextRes(WalletTextRes.overview_no_content_future_headline)
        var description = rememberLocalizedTextRes(WalletTextRes.overview_no_content_future_description)

        when (mainTabIdentifier) {
            MainTabIdentifier.PAST -> {
                // The past texts are remembered only on the PAST branch, so a tab change alters
                // the composable call sequence here; the future texts stay remembered on every
                // path.
                headline = rememberLocalizedTextRes(WalletTextRes.overview_no_content_past_headline)
                description = rememberLocalizedTextRes(WalletTextRes.overview_no_content_past_description)
            }
            else -> {
                // Any tab other than PAST lands here and keeps the future texts; the log only
                // records which tab was given.
                Log.d(TAG, "type :$mainTabIdentifier, set to defaul")
            }
        }

        Column(
            horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top
        ) {
            // Headline and description both get the same bottom padding from the theme sizes, so
            // the gap below each follows LocalAppSizes.
            WalletText(
                modifier = Modifier.padding(bottom = LocalAppSizes.current.default),
                text = headline,
                color = LocalAppColorScheme.current.typoHeader,
                style = LocalAppTypography.current.h1
            )

            WalletText(
                modifier = Modifier.padding(bottom = LocalAppSizes.current.default),
                text = description,
                color = LocalAppColorScheme.current.typo,
                style = LocalAppTypography.current.bodyMedium
            )
        }
    }
}


@Composable
fun NoEventsViewPreview() {
    DynamicWalletAppTheme {
        // Preview with UPCOMING, which takes the default future texts.
        P24NoEventsView(mainTabIdentifier = MainTabIdentifier.UPCOMING)
    }
}

private const val TAG = "NoEventsView"
