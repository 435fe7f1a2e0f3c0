package com.dravirix.moa.android.features.explorefeed.ui.composables.grids

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.features.explorefeed.ui.preview.ExploreFeedPreviewDataProvider
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType

// Preview content for Landscape3RowsSwiperXSGrid with no-op callbacks
object ComposableSingletons {
    /**
     * Reads grid1Lambda only when this lambda runs, so it is already set by then even though it is
     * declared below. Hoisting that read into initialization would capture null. The Surface gives
     * the grid the theme's primary page background.
     */
    internal val surfaceLambda: @Composable () -> Unit = {
        Surface(color = localColors.current.page.background.primary, content = grid1Lambda)
    }
    /**
     * Each no-op callback is wrapped in remember so the same instance is passed on every
     * recomposition, and the grid never sees a changed parameter.
     */
    internal val grid1Lambda: @Composable () -> Unit = {
        Landscape3RowsSwiperXSGrid(
            items = ExploreFeedPreviewDataProvider.provideDummyItemsForGrid(),
            layoutType = ExploreFeedSwimGroupLayoutType.PETROLBLUE,
            onItemClicked = remember { { _, _ -> } },
            onItemImpression = remember { { _ -> } },
            onItemNotEligible = remember { { _, _ -> } },
            onProductInShortFormView = remember { {} },
            onNavToShortFormView = remember { {} },
        )
    }
    /**
     * Same no-op setup as grid1Lambda, but uses the second dummy item set.
     */
    internal val grid2Lambda: @Composable () -> Unit = {
        Landscape3RowsSwiperXSGrid(
            items = ExploreFeedPreviewDataProvider.provideDummyItemsForGrid2(),
            layoutType = ExploreFeedSwimGroupLayoutType.PETROLBLUE,
            onItemClicked = remember { { _, _ -> } },
            onItemImpression = remember { { _ -> } },
            onItemNotEligible = remember { { _, _ -> } },
            onProductInShortFormView = remember { {} },
            onNavToShortFormView = remember { {} },
        )
    }
    /**
     * Same items and callbacks as grid2Lambda.
     */
    internal val grid3Lambda: @Composable () -> Unit = {
        Landscape3RowsSwiperXSGrid(
            items = ExploreFeedPreviewDataProvider.provideDummyItemsForGrid2(),
            layoutType = ExploreFeedSwimGroupLayoutType.PETROLBLUE,
            onItemClicked = remember { { _, _ -> } },
            onItemImpression = remember { { _ -> } },
            onItemNotEligible = remember { { _, _ -> } },
            onProductInShortFormView = remember { {} },
            onNavToShortFormView = remember { {} },
        )
    }
}
