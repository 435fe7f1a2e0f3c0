/*
 * Shows a rounded banner that reports whether a reconciliation succeeded or failed, plus two
 * previews covering both outcomes. The flag picks a BannerStyle holding a background, an icon enum
 * and a text resource. A Row then draws the icon, a spacer and the localized text from that style.
 * Colors, shapes, sizes and typography come from composition locals, which the previews supply by
 * wrapping the banner in DynamicWalletAppTheme.
 */
package com.dravirix.moa.walletui.ui.screens.subviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.dividers.HorizontalSpacer
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

@Composable
fun ReconciliationBanner(modifier: Modifier = Modifier, isSuccess: Boolean) {
    // Both branches use the same actionBackground, so success and failure differ only in icon
    // (CHECKMARK vs INFO) and message, not in color.
    val style =
        if (isSuccess) {
            BannerStyle(
                background = LocalAppColorScheme.current.actionBackground,
                icon = IconResourceEnum.CHECKMARK,
                textRes = WalletTextRes.bubble_reconciliation_success,
            )
        } else {
            BannerStyle(
                background = LocalAppColorScheme.current.actionBackground,
                icon = IconResourceEnum.INFO,
                textRes = WalletTextRes.bubble_reconciliation_failure,
            )
        }

    // Modifier order matters: the first two paddings come before clip and background, so they form
    // an outer margin (sides and bottom, none on top). The final padding comes after background,
    // so it insets the content inside the colored shape.
    Row(
        modifier =
            modifier
                .padding(horizontal = LocalAppSizes.current.default)
                .padding(bottom = LocalAppSizes.current.default)
                .clip(LocalAppShapes.current.medium)
                .background(style.background)
                .padding(LocalAppSizes.current.default),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The enum is turned into a drawable id through the remembered mapper. A null
        // contentDescription leaves the icon without a spoken label, so the text beside it carries
        // the message.
        Icon(
            painter = painterResource(
                rememberIconResourceMapper()
                    .resourceIdFromEnum(style.icon),
            ),
            contentDescription = null,
            modifier = Modifier.size(LocalAppSizes.current.huge),
            tint = LocalAppColorScheme.current.actionForeground,
        )
        HorizontalSpacer(spacing = LocalAppSizes.current.default)
        // The text shares actionForeground with the icon tint, so both render in the same color.
        WalletText(
            text = rememberLocalizedTextRes(textRes = style.textRes),
            color = LocalAppColorScheme.current.actionForeground,
            style = LocalAppTypography.current.bodyLargeBold,
        )
    }
}

@Preview
@Composable
private fun PreviewReconciliationBannerSuccessLight() {
    // Uses the default Modifier, so only the banner's own padding and clipping show in the
    // preview.
    DynamicWalletAppTheme {
        ReconciliationBanner(isSuccess = true)
    }
}

@Preview
@Composable
private fun PreviewReconciliationBannerFailureLight() {
    DynamicWalletAppTheme {
        ReconciliationBanner(isSuccess = false)
    }
}
