/*
 * Shows a full-screen error state for the explore feed, with a centred title, a one-line
 * description and a retry button that calls onRetry. The device type sets both the horizontal
 * padding and how much of the width the button takes. Tablets also check orientation. Previews
 * render it under the default theme, under two forced colour schemes and at several screen sizes.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.error

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewScreenSizes

import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareButtonHierarchy
import com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareButton
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.theme.EDSAppForceColorScheme
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.color.dravirixEncore
import com.dravirix.moa.android.core.ui.theme.tokens.color.fnacEncore
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles
import com.dravirix.moa.android.core.ui.windowsize.DeviceType
import com.dravirix.moa.android.core.ui.windowsize.rememberDeviceType
import com.dravirix.moa.android.core.ui.composables.helpers.isLandscape
import com.dravirix.moa.android.features.explorefeed.util.swimgroupPadding

/**
 * These are fractions of the width left after padding that the retry button fills; 1f spans the
 * whole row for every non-tablet device type.
 */
private const val BASE_FRACTION = 1f
private const val FRACTION_LANDSCAPE = 0.3f
private const val FRACTION_PORTRAIT = 0.5f

@Composable
internal fun ExploreFeedError(
    onRetry: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The same deviceType feeds both the padding and the button fraction, so the two always agree
    // for a given device.
    val deviceType = rememberDeviceType()
    val swimGroupPadding = swimgroupPadding(deviceType = deviceType)
    // On tablets the retry button only takes part of the width
    val fraction = when (deviceType) {
        // Tablet and LargeTablet share one rule: with 1000dp of usable width, landscape gives a
        // 300dp button and portrait gives 500dp.
        DeviceType.Tablet,
        DeviceType.LargeTablet -> if (isLandscape()) FRACTION_LANDSCAPE else FRACTION_PORTRAIT
        else -> BASE_FRACTION
    }
    // The background is applied before the padding, so it fills the whole area, margins included;
    // the centred arrangement keeps the block in the middle vertically.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = LocalColors.current.page.background.primary)
            .padding(horizontal = swimGroupPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // maxLines = 1 keeps the title to a single line, so a longer localized title is cut short
        // rather than wrapped.
        EDSAppText(
            style = LocalTextStyles.current.title.default.xSmall,
            text = rememberLocalizedTextRes(TextRes.ExploreFeed.ERROR_TITLE),
            maxLines = 1,
            color = LocalColors.current.content.primary,
            textAlign = TextAlign.Center
        )
        VerticalSpacer(spacing = LocalDimens.current.container.gap.xxxs)
        EDSAppText(
            style = LocalTextStyles.current.paragraph.default.medium,
            text = rememberLocalizedTextRes(TextRes.ExploreFeed.ERROR_DESCRIPTION),
            maxLines = 1,
            color = LocalColors.current.content.secondary,
            textAlign = TextAlign.Center
        )
        // The wider gap sets the button apart from the two text lines above it.
        VerticalSpacer(spacing = LocalDimens.current.container.gap.xxl)
        // Because of the column padding, the fraction is measured against the padded width, not
        // the full screen.
        EDSAppSquareButton(
            hierarchy = EDSAppSquareButtonHierarchy.PRIMARY,
            text = rememberLocalizedTextRes(TextRes.ExploreFeed.ERROR_BUTTON_TITLE),
            onClick = onRetry,
            modifier = Modifier.fillMaxWidth(fraction = fraction)
        )
    }
}

@Preview
@Composable
private fun ExploreFeedError_Preview() {
    EDSAppTheme {
        ExploreFeedError(onRetry = { })
    }
}

/**
 * Forces a specific colour scheme so its tokens can be checked against this layout.
 */
@Preview
@Composable
private fun ExploreFeedError_Preview_DravirixEncore() {
    EDSAppForceColorScheme(dravirixEncore) {
        ExploreFeedError(onRetry = { })
    }
}

@Preview
@Composable
private fun ExploreFeedError_Preview_FnacEncore() {
    EDSAppForceColorScheme(fnacEncore) {
        ExploreFeedError(onRetry = { })
    }
}

/**
 * Renders at several screen sizes, with no theme wrapper, so the padding and button width can be
 * compared across devices.
 */
@PreviewScreenSizes
@Composable
private fun ExploreFeedError_Preview_ScreenSizes() {
    ExploreFeedError(onRetry = { })
}
