/*
 * Draws the info headline for the overview screen: a title marked as an accessibility heading,
 * followed by a description. The text is chosen by tab. rememberInfoText looks up the localized
 * strings and returns them as a pair, which OverviewInfoHeadlineView lays out in a top-aligned,
 * start-aligned column. The background and text colours come from the app theme locals. Three
 * previews render the view for the FUTURE and PAST tabs, and for FUTURE with the theme's isMOA
 * flag set.
 */
package com.dravirix.moa.walletui.ui.screens.p24only

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.screens.overview.MainTabIdentifier
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

@Composable
fun OverviewInfoHeadlineView(
    mainTabIdentifier: MainTabIdentifier,
    modifier: Modifier = Modifier
) {
    // The title resolves to the same header string for every tab; only the description differs.
    val (title, description) = rememberInfoText(mainTabIdentifier)
    // The background is appended to the caller's modifier, so sizing the caller passes in, such as
    // fillMaxWidth in the previews, also sizes the coloured area.
    Column(
        modifier = modifier.background(LocalAppColorScheme.current.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        WalletText(
            text = title,
            modifier = Modifier
                .semantics {
                    // The description matches the visible text, so screen readers announce the
                    // title unchanged.
                    contentDescription = title
                    // This marks the title as a heading, which lets accessibility services jump to
                    // it when moving between headings.
                    heading()
                }
                .padding(bottom = LocalAppSizes.current.default),
            style = LocalAppTypography.current.specialTitle,
            color = LocalAppColorScheme.current.typoHeader
        )
        // The description has no semantics block and is read as ordinary text after the heading.
        WalletText(
            text = description,
            modifier = Modifier
                .padding(bottom = LocalAppSizes.current.default),
            style = LocalAppTypography.current.bodyLargeExtraLineHeight,
            color = LocalAppColorScheme.current.typo
        )
    }
}

/**
 * Both branches call rememberLocalizedTextRes in the same order, so the composition structure
 * stays stable when the identifier changes.
 */
@Composable
private fun rememberInfoText(identifier: MainTabIdentifier): Pair<String, String> =
    when (identifier) {
        MainTabIdentifier.PAST -> {
            Pair(
                rememberLocalizedTextRes(WalletTextRes.overview_info_header),
                rememberLocalizedTextRes(WalletTextRes.overview_info_description_past),
            )
        }

        else -> {
            Pair(
                rememberLocalizedTextRes(WalletTextRes.overview_info_header),
                rememberLocalizedTextRes(WalletTextRes.overview_info_description_upcoming),
            )
        }
    }

@Preview
@Composable
fun OverviewInfoHeadlineViewFuturePreview() {
    DynamicWalletAppTheme {
        OverviewInfoHeadlineView(
            mainTabIdentifier = MainTabIdentifier.FUTURE,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Preview
@Composable
fun OverviewInfoHeadlineViewPastPreview() {
    DynamicWalletAppTheme {
        OverviewInfoHeadlineView(
            mainTabIdentifier = MainTabIdentifier.PAST,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * This is the same as the FUTURE preview, but the theme is built with isMOA set to true.
 */
@Preview
@Composable
fun OverviewInfoHeadlineViewFuture_MOA_Preview() {
    DynamicWalletAppTheme(
        isMOA = true
    ) {
        OverviewInfoHeadlineView(
            mainTabIdentifier = MainTabIdentifier.FUTURE,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
