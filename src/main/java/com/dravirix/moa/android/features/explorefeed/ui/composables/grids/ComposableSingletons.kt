/*
 * Holds ready-made composable lambdas that render previews of four explore-feed grid and row
 * composables, each fed dummy items from ExploreFeedPreviewDataProvider and callbacks that do
 * nothing. Content lambdas call a grid with a chosen item set and ExploreFeedSwimGroupLayoutType.
 * Wrapper lambdas place one of them inside a Material3 Surface colored with the primary page
 * background from the current colors. Every lambda is stored in a val, so each is created once
 * when its object initializes and is then reused.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.grids

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.features.explorefeed.ui.preview.ExploreFeedPreviewDataProvider
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType
import androidx.compose.runtime.remember
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors

// Memoized composable lambdas used by the Landscape2RowsSwiperXSGrid previews.
object `ComposableSingletons$Landscape2RowsSwiperXSGridKt` {
    /**
     * Renders Landscape2RowsSwiperXSGrid with the second dummy item set and the PETROLBLUE layout
     * type; composableLambdaInstance wraps the block once, and the cast gives the property its
     * plain composable function type.
     */
    internal val `lambda$-1327094588`: @Composable () -> Unit =
        composableLambdaInstance(-1327094588, false) @Composable {
            // All five callbacks are empty, so clicks, impressions, favorite taps and show-all
            // taps in the preview have no effect.
            Landscape2RowsSwiperXSGrid(
                events =
                    ExploreFeedPreviewDataProvider
                        .provideDummyItemsForGrid2(),
                onItemClick = { _: Int, _: ExploreFeedExperienceItem ->
                },
                onItemImpressed = { _: Int, _: ExploreFeedExperienceItem ->
                },
                onItemFavoriteClick = {
                },
                gridLayoutType = ExploreFeedSwimGroupLayoutType.PETROLBLUE,
                onItemFavoriteClickAuthenticated = { },
                onShowAllClick = { },
            )
        } as (@Composable () -> Unit)

    /**
     * Builds the same grid call as the property above, with the same items, layout type and no-op
     * callbacks.
     */
    @Suppress("ktlint:standard:property-name")
    internal val `lambda$-1029401546`: @Composable () -> Unit =
        composableLambdaInstance(-1029401546, false) @Composable {
            Landscape2RowsSwiperXSGrid(
                events =
                    ExploreFeedPreviewDataProvider
                        .provideDummyItemsForGrid2(),
                onItemClick = { _: Int, _: ExploreFeedExperienceItem ->
                },
                onItemImpressed = { _: Int, _: ExploreFeedExperienceItem ->
                },
                onItemFavoriteClick = {
                },
                gridLayoutType = ExploreFeedSwimGroupLayoutType.PETROLBLUE,
                onItemFavoriteClickAuthenticated = { },
                onShowAllClick = { },
            )
        } as (@Composable () -> Unit)

    /**
     * Uses the first dummy item set and the LIGHT layout type, and serves as the content of the
     * Surface wrapper below.
     */
    @Suppress("ktlint:standard:property-name")
    internal val `lambda$1911132326`: @Composable () -> Unit =
        composableLambdaInstance(1911132326, false) @Composable {
            Landscape2RowsSwiperXSGrid(
                events =
                    ExploreFeedPreviewDataProvider
                        .provideDummyItemsForGrid(),
                onItemClick = { _: Int, _: ExploreFeedExperienceItem ->
                },
                onItemImpressed = { _: Int, _: ExploreFeedExperienceItem ->
                },
                onItemFavoriteClick = {
                },
                gridLayoutType = ExploreFeedSwimGroupLayoutType.LIGHT,
                onItemFavoriteClickAuthenticated = { },
                onShowAllClick = { },
            )
        } as (@Composable () -> Unit)

    /**
     * Wraps lambda$1911132326 in a Surface so the grid draws on the primary page background color.
     */
    @Suppress("ktlint:standard:property-name")
    internal val `lambda$135421025`: @Composable () -> Unit =
        composableLambdaInstance(135421025, false) @Composable {
            // LocalColors.current is read inside the composable body because a composition local
            // only has a value during composition, so the colors follow whatever value is provided
            // above this call.
            val colors =
                LocalColors.current
            // lambda$1911132326 is read when this block runs, not when the object initializes, so
            // the content is already set by the time it is used.
            Surface(color = colors.page.background.primary, content = `lambda$1911132326`)
        } as (@Composable () -> Unit)
}

// Preview content for Landscape3RowsSwiperXSGrid with no-op callbacks
object ComposableSingletons {
    /**
     * grid1Lambda is declared below this property, which still works because this body reads it
     * only when the Surface is composed, after the whole object has initialized.
     */
    internal val surfaceLambda: @Composable () -> Unit = {
        Surface(color = localColors.current.page.background.primary, content = grid1Lambda)
    }
    /**
     * Each no-op callback is wrapped in remember, so Landscape3RowsSwiperXSGrid receives the same
     * lambda instances on every recomposition of this preview.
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
     * Same PETROLBLUE setup as grid1Lambda, but fed the second dummy item set.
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
     * Passes the same arguments as grid2Lambda: the second item set, PETROLBLUE and remembered
     * no-op callbacks.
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

/**
 * Preview lambdas for Portrait1RowSwiperMRow, all using the LIGHT layout type and passing
 * arguments by position.
 */
internal object `ComposableSingletons$Portrait1RowSwiperMRowKt` {

    /**
     * The arguments are positional, so the four callbacks and the layout type must stay in the
     * order in which Portrait1RowSwiperMRow declares its parameters; the first two callbacks take
     * two arguments and the last two take at most one.
     */
    val `lambda$-663537412`: @Composable () -> Unit = {
        val feed = ExploreFeedPreviewDataProvider.provideDummyItemsForGrid()
        val type = ExploreFeedSwimGroupLayoutType.LIGHT
        Portrait1RowSwiperMRow(
            feed,
            { _, _ ->

            },
            { _, _ ->

            },
            {

            },
            {

            },
            type,
        )
    }

    /**
     * Places lambda$-663537412 on the primary page background; that content property is read only
     * when this block is composed.
     */
    val `lambda$938007223`: @Composable () -> Unit = {
        Surface(color = LocalColors.current.page.background.primary, content = `lambda$-663537412`)
    }

    /**
     * Same call as lambda$-663537412, but with the second dummy item set.
     */
    val `lambda$-2007104230`: @Composable () -> Unit = {
        val feed = ExploreFeedPreviewDataProvider.provideDummyItemsForGrid2()
        val type = ExploreFeedSwimGroupLayoutType.LIGHT
        Portrait1RowSwiperMRow(
            feed,
            { _, _ ->

            },
            { _, _ ->

            },
            {

            },
            {

            },
            type,
        )
    }

    /**
     * Passes the same arguments as lambda$-2007104230.
     */
    val `lambda$2131186784`: @Composable () -> Unit = {
        val feed = ExploreFeedPreviewDataProvider.provideDummyItemsForGrid2()
        val type = ExploreFeedSwimGroupLayoutType.LIGHT
        Portrait1RowSwiperMRow(
            feed,
            { _, _ ->

            },
            { _, _ ->

            },
            {

            },
            {

            },
            type,
        )
    }
}

@Suppress("ktlint")
public object `ComposableSingletons$Portrait2RowsSwiperSGridKt` {
  internal val `lambda$_1121404650`:
      @Composable
      () -> Unit = @Composable {
    // The item list is the only positional argument and everything after it is named, so the five
    // no-op callbacks can be reordered without changing the call.
    Portrait2RowsSwiperSGrid(ExploreFeedPreviewDataProvider.provideDummyItemsForGrid(),
        layoutType=ExploreFeedSwimGroupLayoutType.LIGHT, onItemClick = { _, _ -> }, onResultClick = { _, _ -> }, onResultClickS2 = {}, onResultClickS3 = {}, onSeeAllClick = {}, )  }

  internal val `lambda$904567377`:
      @Composable
      () -> Unit = @Composable {
    // Shows lambda$_1121404650, the variant with the first item set, on the primary page
    // background read through localColors.
    Surface(color = localColors.current.page.background.primary, content = `lambda$_1121404650`)
  }

  internal val `lambda$1242005492`:
      @Composable
      () -> Unit = @Composable {
    // Uses the second dummy item set with the LIGHT layout type and the same no-op callbacks as
    // the first variant.
    Portrait2RowsSwiperSGrid(ExploreFeedPreviewDataProvider.provideDummyItemsForGrid2(),
        layoutType=ExploreFeedSwimGroupLayoutType.LIGHT, onItemClick = { _, _ -> }, onResultClick = { _, _ -> }, onResultClickS2 = {}, onResultClickS3 = {}, onSeeAllClick = {}, )  }

  internal val `lambda$465152694`:
      @Composable
      () -> Unit = @Composable {
    // Passes the same arguments as lambda$1242005492.
    Portrait2RowsSwiperSGrid(ExploreFeedPreviewDataProvider.provideDummyItemsForGrid2(),
        layoutType=ExploreFeedSwimGroupLayoutType.LIGHT, onItemClick = { _, _ -> }, onResultClick = { _, _ -> }, onResultClickS2 = {}, onResultClickS3 = {}, onSeeAllClick = {}, )  }

}
