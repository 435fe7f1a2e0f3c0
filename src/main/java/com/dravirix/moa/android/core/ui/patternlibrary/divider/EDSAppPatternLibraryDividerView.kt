/*
 * Renders a scrollable catalogue page that shows the divider component in four usage patterns:
 * light solid lines between list rows, emphasized solid lines between padded sections, a dotted
 * line between two seat entries, and dot markers beside status labels. The public composable wraps
 * one titled pattern section in a vertically scrolling column and calls the four private sample
 * builders in a fixed order, with a medium gap between each. The private builders have no layout
 * of their own, so their children go straight into the content of EDSAppPatternSection. All
 * spacing comes from the container gap tokens read through LocalDimens.
 */
package com.dravirix.moa.android.core.ui.patternlibrary.divider

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.android.core.ui.composables.divider.EDSAppDivider
import com.dravirix.moa.android.core.ui.composables.divider.EDSDividerLineType
import com.dravirix.moa.android.core.ui.composables.divider.EDSDividerStyle
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.patternlibrary.EDSAppPatternSection
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles

/**
 * The caller's modifier comes first and verticalScroll is appended to it, so any size the caller
 * sets applies to the scrolling column. Like any Compose vertical scroll, this fails at runtime if
 * placed inside a parent that already scrolls vertically.
 */
@Composable
fun EDSAppPatternLibraryDividerView(
    modifier: Modifier = Modifier
) {
    val gap = LocalDimens.current.container.gap
    // rememberScrollState keeps the scroll position across recompositions of this page.
    val scrollState = rememberScrollState()

    Column(modifier = modifier.verticalScroll(scrollState)) {
        EDSAppPatternSection(
            key = "DividerSection",
            title = "Divider",
            modifier = Modifier.fillMaxWidth()
        ) {
            // Four samples take three gap.md spacers: one between each pair, and none after the
            // last.
            ListItemSeparators()
            VerticalSpacer(spacing = gap.md)
            SectionSeparators()
            VerticalSpacer(spacing = gap.md)
            TicketTearLine()
            VerticalSpacer(spacing = gap.md)
            StatusDots()
        }
    }
}

/**
 * Three rows with two dividers between them and no spacers, so each light divider sits directly
 * against the text above and below it.
 */
@Composable
private fun ListItemSeparators() {
    val gap = LocalDimens.current.container.gap

    EDSAppText(
        style = LocalTextStyles.current.label.emphasize.medium,
        text = "List item separators"
    )

    VerticalSpacer(spacing = gap.xxs)

    EDSAppText(
        style = LocalTextStyles.current.label.default.large,
        text = "Order #12345 — 2 tickets"
    )

    EDSAppDivider(
        modifier = Modifier.fillMaxWidth(),
        lineType = EDSDividerLineType.SOLID,
        style = EDSDividerStyle.LIGHT
    )

    EDSAppText(
        style = LocalTextStyles.current.label.default.large,
        text = "Order #12346 — 1 ticket"
    )

    EDSAppDivider(
        modifier = Modifier.fillMaxWidth(),
        lineType = EDSDividerLineType.SOLID,
        style = EDSDividerStyle.LIGHT
    )

    EDSAppText(
        style = LocalTextStyles.current.label.default.large,
        text = "Order #12347 — 4 tickets"
    )
}

/**
 * Unlike the list sample, each emphasized divider has a gap.xs spacer on both sides, which sets
 * the section headings apart from the lines.
 */
@Composable
private fun SectionSeparators() {
    val gap = LocalDimens.current.container.gap

    EDSAppText(
        style = LocalTextStyles.current.label.emphasize.medium,
        text = "Section separators"
    )

    VerticalSpacer(spacing = gap.xxs)

    EDSAppText(
        style = LocalTextStyles.current.label.default.large,
        text = "Personal information"
    )

    VerticalSpacer(spacing = gap.xs)

    // Three headings need two dividers, and each divider is framed by two spacers, so this sample
    // uses four gap.xs spacers in total.
    EDSAppDivider(
        modifier = Modifier.fillMaxWidth(),
        lineType = EDSDividerLineType.SOLID,
        style = EDSDividerStyle.EMPHASIZED
    )

    VerticalSpacer(spacing = gap.xs)

    EDSAppText(
        style = LocalTextStyles.current.label.default.large,
        text = "Payment details"
    )

    VerticalSpacer(spacing = gap.xs)

    EDSAppDivider(
        modifier = Modifier.fillMaxWidth(),
        lineType = EDSDividerLineType.SOLID,
        style = EDSDividerStyle.EMPHASIZED
    )

    VerticalSpacer(spacing = gap.xs)

    EDSAppText(
        style = LocalTextStyles.current.label.default.large,
        text = "Order summary"
    )
}

/**
 * Shows the DOTTED line type in DEFAULT style between two seat entries, padded with gap.xs like
 * the section separators.
 */
@Composable
private fun TicketTearLine() {
    val gap = LocalDimens.current.container.gap

    EDSAppText(
        style = LocalTextStyles.current.label.emphasize.medium,
        text = "Ticket tear line"
    )

    VerticalSpacer(spacing = gap.xxs)

    EDSAppText(
        style = LocalTextStyles.current.label.default.large,
        text = "Cat 1 — Row 12, Seat 5"
    )

    VerticalSpacer(spacing = gap.xs)

    EDSAppDivider(
        modifier = Modifier.fillMaxWidth(),
        lineType = EDSDividerLineType.DOTTED,
        style = EDSDividerStyle.DEFAULT
    )

    VerticalSpacer(spacing = gap.xs)

    EDSAppText(
        style = LocalTextStyles.current.label.default.large,
        text = "Cat 1 — Row 12, Seat 6"
    )
}

/**
 * The DOT line type is placed without fillMaxWidth inside a Row, so it sizes itself and sits
 * inline before a label. EMPHASIZED marks Active and DEFAULT marks Pending.
 */
@Composable
private fun StatusDots() {
    val gap = LocalDimens.current.container.gap

    EDSAppText(
        style = LocalTextStyles.current.label.emphasize.medium,
        text = "Status dots"
    )

    VerticalSpacer(spacing = gap.xxs)

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        EDSAppDivider(
            lineType = EDSDividerLineType.DOT,
            style = EDSDividerStyle.EMPHASIZED
        )
        // The Row uses Arrangement.Start with no spacing, so the leading space in the label text
        // is the only gap between the dot and the word.
        EDSAppText(
            style = LocalTextStyles.current.label.default.large,
            text = " Active"
        )
    }

    // Only gap.xxs separates the two status rows, which keeps them visually grouped.
    VerticalSpacer(spacing = gap.xxs)

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        EDSAppDivider(
            lineType = EDSDividerLineType.DOT,
            style = EDSDividerStyle.DEFAULT
        )
        EDSAppText(
            style = LocalTextStyles.current.label.default.large,
            text = " Pending"
        )
    }
}

/**
 * Renders the whole page inside EDSAppTheme with the default modifier.
 */
@Preview
@Composable
private fun Preview_EDSAppPatternLibraryDividerView() {
    EDSAppTheme {
        EDSAppPatternLibraryDividerView()
    }
}
