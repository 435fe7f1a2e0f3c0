/*
 * Shows a full-width scrim banner whose height animates between zero when online and a height
 * derived from the status bar when offline, with a cloud-off icon and a one-line localized offline
 * message at its bottom. Each recomposition computes a target height from the status bar height
 * and a theme padding token. animateDpAsState then tweens toward that target over 500 ms, so the
 * banner slides rather than jumps. Its content is composed only while the animated height is above
 * zero.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.error

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.spacer.HorizontalSpacer
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles
import com.dravirix.moa.android.features.explorefeed.ui.checkout.ExploreFeedCheckoutState
import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.ExploreFeedLoading
import com.dravirix.moa.android.features.explorefeed.util.rememberStatusBarHeightDp

@Composable
fun OfflineBanner(
    modifier: Modifier = Modifier,
    hasInternetConnection: Boolean,
) {
    // The returned number is wrapped with .dp, so it is treated as a dp value, not as pixels.
    val statusBarHeightDp = rememberStatusBarHeightDp().dp

    val targetHeight = if (hasInternetConnection) {
        0.dp
    } else {
        // tall status bars give the banner twice their height; smaller ones also get the container padding
        when {
            // For example, a 24 dp status bar gives 48 dp plus the lg padding token, while a 60 dp
            // bar gives exactly 120 dp.
            statusBarHeightDp > 50.dp -> {
                statusBarHeightDp * 2
            }
            else -> {
                statusBarHeightDp * 2 + localDimens.current.container.padding.lg
            }
        }
    }
    // Animate banner visibility
    val height by animateDpAsState(
        targetValue = targetHeight,
        animationSpec = tween(durationMillis = 500),
    )

    // BottomCenter alignment keeps the row anchored to the bottom edge while the height grows or
    // shrinks.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(localColors.current.page.background.scrim)

            .height(
                height.value.dp
            ),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The row stays composed for the whole animation in either direction and is dropped only
        // once the height settles at exactly zero.
        if (height > 0.dp) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = localDimens.current.container.padding.xxs),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                // The icon is decorative (null description); the text beside it carries the
                // message.
                Icon(
                    imageVector = Icons.Default.CloudOff,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = localColors.current.input.content.error,
                )
                HorizontalSpacer(spacing = localDimens.current.container.gap.xs)
                // Long translations are cut to one line with an ellipsis.
                EDSAppText(
                    style = localTextStyles.current.label.default.large,
                    text = rememberLocalizedTextRes(TextRes.ExploreFeed.OFFLINE_BANNER),
                    maxLines = 1,
                    color = localColors.current.button.content.primary.default,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

@Composable
private fun OfflineBanner_Preview(
) {
    // The preview calls ExploreFeedLoading with hasInternetConnection set to false and a checkout
    // state built from fixed positional arguments.
    val state = ExploreFeedCheckoutState(null, false, 2)
    ExploreFeedLoading(
        checkoutState = state,
        hasInternetConnection = false,
        onShowBasket = {},
    )
}
