package com.dravirix.moa.walletui.ui.screens.p24only

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravirix.moa.core.api.analytics.TrackingEventKey
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.walletBorder
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.MicoColors
import com.dravirix.moa.walletui.ui.utils.openBrowserWithUrl
import com.dravirix.moa.walletui.utilp24only.P24InfoProvider

@Composable
fun FAQButtonView(onTrackEvent: (TrackingEventKey) -> Unit, modifier: Modifier = Modifier) {
    // Read once here because the click lambda below runs outside composition, where the
    // CompositionLocal can't be read; the value is passed to getFAQLink so preview rendering gets
    // its own link.
    val isPreview = LocalInspectionMode.current
    val localcontext = LocalContext.current
    val a11y_banner_hint_faq = rememberLocalizedTextRes(WalletTextRes.a11y_banner_hint_faq)

    // Clip comes before border and background so both follow the rounded shape, and before
    // clickable so the ripple stays inside it.
    Column(
        modifier = modifier
            .clip(LocalAppShapes.current.medium)
            .walletBorder()
            .background(LocalAppColorScheme.current.faqBackground)
            .clickable(onClickLabel = a11y_banner_hint_faq) {
                localcontext.openBrowserWithUrl(
                    P24InfoProvider.getFAQLink(isPreview),
                    true
                )
                // The event is tracked only after the browser call returns; if that call throws,
                // no event is sent.
                onTrackEvent(TrackingEventKey.BANNER_FAQ)
            }
            .padding(
                end = LocalAppSizes.current.small,
            )
    ) {
        Row(
            modifier = Modifier.padding(
                start = LocalAppSizes.current.large,
                top = LocalAppSizes.current.default,
                bottom = LocalAppSizes.current.default
            ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // White text and tint are fixed rather than theme-driven, so they stay the same in
            // dark mode.
            val textColor = MicoColors.white

            // Text section (headline and description)
            Column(
                modifier = Modifier.weight(2f)
            ) {
                WalletText(
                    text = rememberLocalizedTextRes(WalletTextRes.banner_faq_headline),
                    color = textColor,
                    style = LocalAppTypography.current.h2
                )

                WalletText(
                    text = rememberLocalizedTextRes(WalletTextRes.banner_faq_description),
                    color = textColor,
                    style = LocalAppTypography.current.bodySmall
                )
            }

            // The chevron column has no weight, so it keeps its natural width and the text column
            // takes the rest of the row.
            Column(
                modifier = Modifier.padding(end = LocalAppSizes.current.default)
            ) {
                Icon(
                    painter = rememberIconResourceMapper().painterResourceFromEnum(IconResourceEnum.CHEVRON_RIGHT),
                    contentDescription = null,
                    modifier = Modifier.size(30.dp),
                    tint = textColor
                )
            }
        }
    }
}

/**
 * Light and dark previews show the banner colours in both UI modes.
 */
@Preview(showBackground = true, showSystemUi = true)
@Preview(
    showBackground = true,
    name = "Dark Mode Preview",
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
fun FAQButtonViewPreview() {
    DynamicWalletAppTheme {
        FAQButtonView(
            onTrackEvent = { },
        )
    }
}
