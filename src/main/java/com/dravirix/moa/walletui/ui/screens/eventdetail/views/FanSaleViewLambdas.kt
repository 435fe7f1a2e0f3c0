package com.dravirix.moa.walletui.ui.screens.eventdetail.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

/**
 * Title and text come from localized resources rather than literals, so the view shows whatever
 * the current locale provides.
 */
internal val lambdaFanSaleView = @Composable {
    val title = com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes(
        com.dravirix.moa.walletui.i18n.WalletTextRes.detail_fansale_title
    )
    val text = com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes(
        com.dravirix.moa.walletui.i18n.WalletTextRes.detail_fansale_text
    )
    FanSaleView(
        title = title,
        text = text,
        onFanSaleLinkClick = remember { {} },
    )
}

/**
 * Same content as the unpadded variant. Here the view fills the width with small horizontal and
 * default vertical spacing read from the current LocalAppSizes.
 */
internal val lambdaFanSaleViewPadded = @Composable {
    val title = com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes(
        com.dravirix.moa.walletui.i18n.WalletTextRes.detail_fansale_title
    )
    val text = com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes(
        com.dravirix.moa.walletui.i18n.WalletTextRes.detail_fansale_text
    )
    FanSaleView(
        title = title,
        text = text,
        onFanSaleLinkClick = remember { {} },
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = LocalAppSizes.current.small,
                vertical = LocalAppSizes.current.default
            ),
    )
}
