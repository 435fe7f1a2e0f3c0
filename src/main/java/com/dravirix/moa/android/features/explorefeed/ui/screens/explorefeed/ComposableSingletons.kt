/*
 * Holds ready-made composable lambdas for the explore feed's loading and error states. The first
 * object keeps plain `@Composable` lambdas: one draws a full-size column holding a swim-group
 * skeleton, and the rest call `ExploreFeedLoading` with a fixed checkout state and no-op
 * callbacks. The second object builds lambdas with `composableLambdaInstance` that take the
 * `Composer` and a changed bitmask directly. Its outer lambda renders `ExploreFeedScaffold` and
 * passes the inner lambda as the scaffold content, which in turn draws `ExploreFeedError` under
 * the scaffold's top inset.
 */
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
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import com.dravirix.moa.android.features.explorefeed.ui.composables.error.ExploreFeedError
import com.dravirix.moa.android.features.explorefeed.ui.composables.wrappers.ExploreFeedScaffold

internal object `ComposableSingletons$ExploreFeedLoadingKt` {
    /**
     * The background comes before the padding in the modifier chain, so the page colour also fills
     * the xxl vertical gap. Children stack from the top-left.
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
     * Calls the loading screen with checkout step 2, the bottom sheet shown and show/hide
     * callbacks that do nothing. The next lambda passes the same arguments.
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
     * Same arguments as above plus `enableHomeScroll = false`, so the feed under the sheet cannot
     * scroll. The two lambdas that follow repeat this call exactly.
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

// Shared composable lambdas of the explore feed screen: a scaffold showing the error content.
internal object `ComposableSingletons$ExploreFeedScreenKt` {
    /**
     * Object properties initialise in declaration order, so this lambda is built before
     * `lambda$-611969140`. It reads that property only when invoked, which happens after the
     * object is fully initialised.
     */
    internal val `lambda$-599373160`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -599373160,
        false
    ) { composer: Composer, changed: Int ->
        var mixin: Int = changed

        // Records source-location data for Compose tooling. The string is passed through
        // unchanged.
        sourceInformation(composer, "C521@25958L3,517@25809L392:ExploreFeedScreen.kt#hqj1t9")
        // Runs the body unless the low two changed bits equal 0x02. For example, changed = 0x02
        // gives 0x02 == 0x02, so the composer may skip, while changed = 0 always executes.
        if (composer.shouldExecute(mixin and 0x03 != 0x02, mixin and 0x01)) {
            // Trace events are emitted only while a system trace is recording, and each start is
            // paired with the `traceEventEnd` below.
            if (isTraceInProgress()) {
                traceEventStart(
                    -599373160,
                    mixin,
                    -0x01,
                    "com.dravirix.moa.android.features.explorefeed.ui.screens" +
                            ".explorefeed.ComposableSingletons" +
                            "\$ExploreFeedScreenKt.lambda\$-599373160.<anonymous>" +
                            " (ExploreFeedScreen.kt:517)"
                )
            }

            // Ticket count 2 with the scaffold visible; the refund callback is a no-op.
            ExploreFeedScaffold(
                state = ExploreFeedCheckoutState(ticketCount = 2),
                isVisible = true,
                onRefundOption = {},
                content = `lambda$-611969140`
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the output from the previous composition instead of re-running the
            // scaffold.
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    internal val `lambda$-611969140`: Function3<PaddingValues, Composer, Int, Unit> = composableLambdaInstance(
        -611969140,
        false
    ) { innerPadding: PaddingValues, composer: Composer, changed: Int ->
        var mixin: Int = changed

        sourceInformation(composer, "CN(innerPadding)526@26175L2,524@26044L147:ExploreFeedScreen.kt#hqj1t9")
        // When the caller left the padding's two bits (0x06) at zero, the composer is asked
        // whether `innerPadding` changed. The answer is recorded as 0x04 for changed or 0x02 for
        // unchanged.
        if (mixin and 0x06 == 0x00) {
            mixin = mixin or if (composer.changed(innerPadding)) {
                0x04
            } else {
                0x02
            }
        }

        // With changed = 0 and unchanged padding, mixin becomes 0x02, and 0x02 and 0x13 = 0x02,
        // which differs from 0x12, so the body still runs. Skipping needs bit 0x10 set alongside
        // 0x02, with 0x04 clear.
        if (composer.shouldExecute(mixin and 0x13 != 0x12, mixin and 0x01)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -611969140,
                    mixin,
                    -0x01,
                    "com.dravirix.moa.android.features.explorefeed.ui.screens" +
                            ".explorefeed.ComposableSingletons\$ExploreFeedScreenKt" +
                            ".lambda\$-611969140.<anonymous> (ExploreFeedScreen.kt:524)"
                )
            }

            // Only the scaffold's top inset is applied, so the bottom and side insets are not
            // used. Retry does nothing.
            ExploreFeedError(
                modifier = Modifier.padding(
                    top = innerPadding.calculateTopPadding()
                ),
                onRetryClicked = {}
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Reached only when nothing changed and the composer allows skipping.
            composer.skipToGroupEnd()
        }
    } as Function3<PaddingValues, Composer, Int, Unit>
}
