/*
 * Renders a month header for an overview list. OverviewMonthView splits the title at spaces into a
 * left part and a right part. It builds a spoken description from a localized sessions label plus
 * the full title. It then passes all three to one of two private layouts, chosen by the
 * isMonthViewFull feature toggle. Both layouts place the two parts at opposite ends of a row, mark
 * the header as a semantic heading, and take colors, sizes and typography from the theme's
 * composition locals.
 */
package com.dravirix.moa.walletui.ui.screens.overview.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.utils.Log

private const val TAG = "OverviewMonthView"

@Composable
fun OverviewMonthView(title: String, modifier: Modifier = Modifier) {
    Log.d(TAG, "--> OverviewHeaderView :")
    // String.split always returns at least one element, so an empty title yields an empty left
    // part. For "2024 Februar" the left part is "2024".
    val leftAlignedText = title.split(" ").let { if (it.isNotEmpty()) it[0] else "" }
    // Only the second token is kept: "2024 Februar" gives "Februar", and any further words are
    // dropped. With two spaces in a row, the second token is an empty string.
    val rightAlignedText = title.split(" ").let { if (it.count() > 1) it[1] else "" }
    // Screen readers hear this text, for example the sessions label followed by " 2024 Februar",
    // instead of the two visible parts.
    val sessionSectionHeaderContentDescription = rememberLocalizedTextRes(WalletTextRes.a11y_tabs_sessions) + " " + title

    // When the toggle is on, the header is a column with a thick divider. When it is off, it is a
    // single row on the card background.
    if (LocalAppUIFeatureToggle.current.isMonthViewFull) {
        P24MonthYearHeader(
            sessionSectionHeaderContentDescription,
            leftAlignedText,
            rightAlignedText,
            modifier
        )
    } else {
        DravirixMonthYearHeader(
            sessionSectionHeaderContentDescription,
            leftAlignedText,
            rightAlignedText,
            modifier
        )
    }
}

@Composable
private fun P24MonthYearHeader(
    sessionSectionHeaderContentDescription: String,
    leftAlignedText: String,
    rightAlinedText: String,
    modifier: Modifier = Modifier
) {

    Column(
        modifier = modifier
            .background(LocalAppColorScheme.current.background)
            .semantics {
                // The description and heading role sit on the outer container, so the header is
                // announced as one heading.
                contentDescription = sessionSectionHeaderContentDescription
                heading()
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pushes the first text to the start edge and the second text to the end
        // edge.
        Row(
            modifier = Modifier.fillMaxWidth().padding(
                LocalAppSizes.current.mini
            ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            WalletText(
                leftAlignedText,
                style = LocalAppTypography.current.overviewSeperator,
            )
            WalletText(
                rightAlinedText,
                style = LocalAppTypography.current.overviewSeperator,
                textAlign = TextAlign.End
            )
        }
        // The spacer has no content and only padding, so it takes the mini size on each side as
        // vertical gap before the divider.
        Spacer(modifier = Modifier.padding(LocalAppSizes.current.mini))
        // A 4 dp rule in the typo color closes the header.
        Divider(
            color = LocalAppColorScheme.current.typo,
            thickness = 4.dp
        )
    }
}

@Composable
private fun DravirixMonthYearHeader(
    sessionSectionHeaderContentDescription: String,
    leftAlignedText: String,
    rightAlignedText: String,
    modifier: Modifier = Modifier
) {

    // Padding is applied after the background, so the card color fills the padded area too.
    Row(
        modifier = modifier
            .background(LocalAppColorScheme.current.cardBackground)
            .padding(LocalAppSizes.current.default)
            .semantics {
                contentDescription = sessionSectionHeaderContentDescription
                heading()
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        WalletText(
            leftAlignedText,
            color = LocalAppColorScheme.current.primary,
            style = LocalAppTypography.current.overviewSeperator,
        )
        // The start padding keeps a gap between the two texts when the row is too narrow for
        // SpaceBetween to separate them.
        WalletText(
            rightAlignedText,
            modifier = Modifier.padding(
                start = LocalAppSizes.current.default
            ),
            color = LocalAppColorScheme.current.primary,
            style = LocalAppTypography.current.overviewSeperator,
            textAlign = TextAlign.End,
        )
    }
}

@Suppress("UnusedPrivateMember", "FunctionNaming")
@com.dravirix.moa.walletui.ui.common.annotation.PreviewEveTheme
@Composable
fun OverviewMonthViewEvePreview() {
    DynamicWalletAppTheme(true) {
        Column {
            // The title is split the same way, so "2024" appears on the left and "Februar" on the
            // right.
            OverviewMonthView(title = "2024 Februar")
        }
    }
}

@Suppress("UnusedPrivateMember", "FunctionNaming")
@com.dravirix.moa.walletui.ui.common.annotation.PreviewP24Theme
@Composable
fun OverviewMonthViewP24Preview() {
    DynamicWalletAppTheme {
        Column {
            // This preview renders the same header with an English month under the other theme
            // annotation.
            OverviewMonthView(title = "2024 February")
        }
    }
}
