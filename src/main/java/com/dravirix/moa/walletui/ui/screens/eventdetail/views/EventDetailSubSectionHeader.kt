/*
 * Draws a sub-section heading for the event detail screen: one padded line of text on the card
 * background colour, with a preview.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

/**
 * The style defaults to the theme's h2 typography. The caller's modifier is applied before the
 * background, so any padding the caller adds falls outside the coloured area.
 */
@Composable
fun EventDetailSubSectionHeader(
    text: String,
    style: TextStyle = LocalAppTypography.current.h2,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.background(color = LocalAppColorScheme.current.cardBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The padding sits on the text inside the column, so the card background also fills the
        // padded space around the text.
        WalletText(text, Modifier.padding(LocalAppSizes.current.default), style, LocalAppColorScheme.current.primary)
    }
}

@Preview
@Composable
private fun Preview_EventDetailSubSectionHeader() {
    DynamicWalletAppTheme(true) {
        // Only the text is passed, so the preview shows the default h2 style.
        EventDetailSubSectionHeader("Date—Time")
    }
}
