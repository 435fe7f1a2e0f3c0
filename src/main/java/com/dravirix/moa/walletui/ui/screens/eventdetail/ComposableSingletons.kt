/*
 * Holds reusable composable lambdas for the event detail screen: a back arrow icon, shimmer
 * placeholders, theme-sized vertical spacers and a loading surface. Each is a val in a nested
 * object, so it is built once and every caller gets the same lambda instance. Theme values from
 * LocalAppSizes, LocalAppShapes and LocalAppColorScheme are read when the lambda composes, so they
 * follow the caller's theme. surfaceWrapper passes surfaceContent to Surface, which draws
 * EventLoadingContent.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.dravirix.moa.walletui.ui.common.DottedLineDivider
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.WalletColors
import com.valentinilk.shimmer.shimmer

object ComposableSingletons {

    object EventDetailScreenKt {
        // Empty content slot.
        internal val emptyContent: @Composable () -> Unit = {}

        /**
         * contentDescription is null, so accessibility services announce nothing for this icon;
         * the tint follows the theme's foreground color.
         */
        internal val backIcon: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
                tint = LocalAppColorScheme.current.foreground,
            )
        }

        /**
         * shimmer() comes first in the chain, so the whole padded column, with all three bars,
         * animates as one block.
         */
        internal val shimmerItem: @Composable LazyItemScope.() -> Unit = {
            Column(
                modifier = Modifier
                    .shimmer()
                    .fillMaxWidth()
                    .padding(LocalAppSizes.current.default),
            ) {
                VerticalSpacer(LocalAppSizes.current.big)
                // Three bars at 20.dp, 10.dp and 10.dp tall; the last is passed 0.4f where the
                // others get 1f.
                TextShimmerShape(20.dp, 1f)
                VerticalSpacer(10.dp)
                TextShimmerShape(10.dp, 1f)
                VerticalSpacer(10.dp)
                TextShimmerShape(10.dp, 0.4f)
            }
        }

        /**
         * The Int the list passes in, an index, is not read, so every placeholder row looks the
         * same.
         */
        internal val shimmerItems: @Composable LazyItemScope.(Int) -> Unit = {
            val itemHeight = 100.dp
            Row(
                modifier = Modifier
                    .padding(LocalAppSizes.current.default)
                    .shimmer()
                    .background(color = WalletColors.frenchGrey, shape = LocalAppShapes.current.medium)
                    .clip(shape = LocalAppShapes.current.medium)
                    .fillMaxWidth()
                    .height(itemHeight),
            ) {
                // A square of itemHeight by itemHeight (100.dp by 100.dp) at the row's start, left
                // empty and showing only the row's grey fill.
                Box(modifier = Modifier.size(itemHeight))
                DottedLineDivider(modifier = Modifier.fillMaxHeight())
            }
        }

        /**
         * spacerHuge811 and spacerHuge871 render the same space, as do the five spacerDefault
         * values; each is still its own lambda instance.
         */
        internal val spacerHuge811: @Composable LazyItemScope.() -> Unit = {
            VerticalSpacer(LocalAppSizes.current.huge)
        }

        internal val spacerDefault823: @Composable LazyItemScope.() -> Unit = {
            VerticalSpacer(LocalAppSizes.current.default)
        }

        internal val spacerHuge871: @Composable LazyItemScope.() -> Unit = {
            VerticalSpacer(LocalAppSizes.current.huge)
        }

        internal val spacerDefault886: @Composable LazyItemScope.() -> Unit = {
            VerticalSpacer(LocalAppSizes.current.default)
        }

        internal val spacerDefault913: @Composable LazyItemScope.() -> Unit = {
            VerticalSpacer(LocalAppSizes.current.default)
        }

        internal val spacerBig959: @Composable LazyItemScope.() -> Unit = {
            VerticalSpacer(LocalAppSizes.current.big)
        }

        internal val spacerDefault976: @Composable LazyItemScope.() -> Unit = {
            VerticalSpacer(LocalAppSizes.current.default)
        }

        internal val spacerDefault994: @Composable LazyItemScope.() -> Unit = {
            VerticalSpacer(LocalAppSizes.current.default)
        }

        internal val spacerLarge1021: @Composable LazyItemScope.() -> Unit = {
            VerticalSpacer(LocalAppSizes.current.large)
        }

        /**
         * Unlike the other spacers, this height is fixed and does not follow LocalAppSizes.
         */
        internal val spacer60: @Composable LazyItemScope.() -> Unit = {
            VerticalSpacer(60.dp)
        }

        /**
         * The modifier fills the available space over the theme background; the string and the
         * empty lambda go to EventLoadingContent's second and third parameters.
         */
        internal val surfaceContent: @Composable () -> Unit = {
            EventLoadingContent(
                Modifier
                    .background(color = LocalAppColorScheme.current.background)
                    .fillMaxSize(),
                "backButtonHint",
                {},
            )
        }

        internal val surfaceWrapper: @Composable () -> Unit = {
            Surface(content = surfaceContent)
        }
    }
}
