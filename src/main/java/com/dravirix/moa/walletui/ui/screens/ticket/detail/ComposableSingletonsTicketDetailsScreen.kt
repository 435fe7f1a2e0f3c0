/*
 * Holds one composable list-item lambda that draws the transferred-holder section heading: an xl
 * vertical gap, then the localised heading text in bodyMediumBold with default horizontal padding.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

/**
 * The lambda has a LazyItemScope receiver, so it can only run inside a lazy list and can serve as
 * item content there.
 */
internal object `ComposableSingletons$TicketDetailsScreenKt` {
    // List item with the "transferred holder" heading
    internal val `lambda$-641274637`: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(LocalAppSizes.current.xl)
        val text = rememberLocalizedTextRes(WalletTextRes.ticket_info_transferred_holder)
        WalletText(text, Modifier.padding(horizontal = LocalAppSizes.current.default), style = LocalAppTypography.current.bodyMediumBold)
    }
}
