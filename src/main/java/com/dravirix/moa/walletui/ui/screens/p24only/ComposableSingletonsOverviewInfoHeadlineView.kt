/*
 * Holds composable lambdas that render OverviewInfoHeadlineView for one MainTabIdentifier each,
 * with every headline lambda paired with a lambda that wraps it in a Surface; FUTURE has two
 * identical pairs and PAST has one.
 */
package com.dravirix.moa.walletui.ui.screens.p24only

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

import com.dravirix.moa.walletui.ui.screens.overview.MainTabIdentifier

@Suppress("FunctionName", "ktlint:standard:function-naming")
internal object ComposableSingletonsOverviewInfoHeadlineView {
    /**
     * Passes only the tab identifier, so any other parameters keep their defaults.
     */
    @JvmField
    val previewFutureHeadline: @Composable () -> Unit = {
        OverviewInfoHeadlineView(mainTabIdentifier = MainTabIdentifier.FUTURE)
    }

    @JvmField
    val previewFutureSurface: @Composable () -> Unit = {
        Surface {
            // Invoking the sibling field inside Surface draws the headline on the Surface's
            // background and content colors.
            previewFutureHeadline.invoke()
        }
    }

    @JvmField
    val previewFutureHeadlineAlt: @Composable () -> Unit = {
        OverviewInfoHeadlineView(mainTabIdentifier = MainTabIdentifier.FUTURE)
    }

    @JvmField
    val previewFutureSurfaceAlt: @Composable () -> Unit = {
        Surface {
            previewFutureHeadlineAlt.invoke()
        }
    }

    @JvmField
    val previewPastHeadline: @Composable () -> Unit = {
        OverviewInfoHeadlineView(mainTabIdentifier = MainTabIdentifier.PAST)
    }

    @JvmField
    val previewPastSurface: @Composable () -> Unit = {
        Surface {
            previewPastHeadline.invoke()
        }
    }
}
