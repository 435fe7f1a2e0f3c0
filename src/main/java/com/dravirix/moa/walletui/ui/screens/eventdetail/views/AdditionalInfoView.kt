/*
 * Draws a two-line label block. A localized additional-info headline, upper-cased and in the
 * secondary colour with small body style, sits above the caller's value, which uses the primary
 * colour and bold medium body style. The theme's tiny spacing separates the two lines. The
 * caller's modifier goes to the outer Column, which stacks its items from the top and aligns them
 * to the start.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import androidx.compose.runtime.remember

@Composable
fun AdditionalInfoView(
    modifier: Modifier = Modifier,
    value: String,
    primaryColor: Color,
    secondaryColor: Color,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val headline = rememberLocalizedTextRes(WalletTextRes.ticket_headline_additional_info)
        // Uppercased once per localized headline
        val upperHeadline = remember(headline) { headline.uppercase() }
        WalletText(
            text = upperHeadline,
            color = secondaryColor,
            style = LocalAppTypography.current.bodySmall,
        )
        VerticalSpacer(LocalAppSizes.current.tiny)
        // The value is shown exactly as passed in and is not upper-cased. Only the headline
        // changes case.
        WalletText(
            text = value,
            color = primaryColor,
            style = LocalAppTypography.current.bodyMediumBold,
        )
    }
}
