package com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.features.explorefeed.ui.checkout.ExploreFeedCheckoutState
import com.dravirix.moa.android.features.explorefeed.ui.composables.shimmer.SwimGroupSkeleton

/**
 * Each property is a composable lambda with no captured state, so a single instance is stored here
 * and reused instead of being rebuilt on every recomposition.
 */
internal object `ComposableSingletons$ExploreFeedLoadingKt` {
    /**
     * Lays out one skeleton at full size on the primary page background, so the loading view
     * already fills the screen and its colour matches the page before content arrives.
     */
    val `lambda$_2013384818`: @Composable () -> Unit =
        {
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(color =
                            localColors.current.page.background
                                .primary,).padding(
                                    vertical = localDimens.current.container.gap.xxl,
                                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = { SwimGroupSkeleton() },
            )
        }

    /**
     * All five ExploreFeedLoading variants fix the checkout at step 2 with the sheet shown and
     * no-op callbacks, so they render the same loading state with no real handlers.
     */
    val `lambda$_73155323`: @Composable () -> Unit =
        {
            ExploreFeedLoading(
                homeState = ExploreFeedCheckoutState(step = 2),
                showBottomSheet = true,
                onShowHomeBottomSheet = { },
                onHideHomeBottomSheet = { },
            )
        }

    val `lambda$_1882200345`: @Composable () -> Unit =
        {
            ExploreFeedLoading(
                homeState = ExploreFeedCheckoutState(step = 2),
                showBottomSheet = true,
                onShowHomeBottomSheet = { },
                onHideHomeBottomSheet = { },
            )
        }

    /**
     * This variant and the two after it pass enableHomeScroll = false, which the two variants
     * above leave at its default.
     */
    val `lambda$_1920746233`: @Composable () -> Unit =
        {
            ExploreFeedLoading(
                homeState = ExploreFeedCheckoutState(step = 2),
                showBottomSheet = true,
                onShowHomeBottomSheet = { },
                onHideHomeBottomSheet = { },
                enableHomeScroll = false,
            )
        }

    val `lambda$_200952283`: @Composable () -> Unit =
        {
            ExploreFeedLoading(
                homeState = ExploreFeedCheckoutState(step = 2),
                showBottomSheet = true,
                onShowHomeBottomSheet = { },
                onHideHomeBottomSheet = { },
                enableHomeScroll = false,
            )
        }

    val `lambda$_1585945881`: @Composable () -> Unit =
        {
            ExploreFeedLoading(
                homeState = ExploreFeedCheckoutState(step = 2),
                showBottomSheet = true,
                onShowHomeBottomSheet = { },
                onHideHomeBottomSheet = { },
                enableHomeScroll = false,
            )
        }
}
