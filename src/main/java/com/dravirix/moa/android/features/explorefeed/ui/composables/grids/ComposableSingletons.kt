package com.dravirix.moa.android.features.explorefeed.ui.composables.grids

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.features.explorefeed.ui.preview.ExploreFeedPreviewDataProvider
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType

// Memoized composable lambdas used by the Landscape2RowsSwiperXSGrid previews.
object `ComposableSingletons$Landscape2RowsSwiperXSGridKt` {
    /**
     * Each field wraps one preview body in composableLambdaInstance, with the key equal to the
     * number in its name and tracking disabled, so the same lambda instance is reused across
     * recompositions.
     */
    internal val `lambda$-1327094588`: @Composable () -> Unit =
        composableLambdaInstance(-1327094588, false) @Composable {
            // All callbacks are no-ops, since the previews only render the grid and never react to
            // clicks or impressions.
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

    @Suppress("ktlint:standard:property-name")
    internal val `lambda$-1029401546`: @Composable () -> Unit =
        composableLambdaInstance(-1029401546, false) @Composable {
            // Same content and PETROLBLUE layout as the first lambda, kept as a separate instance
            // with its own key.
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

    @Suppress("ktlint:standard:property-name")
    internal val `lambda$1911132326`: @Composable () -> Unit =
        composableLambdaInstance(1911132326, false) @Composable {
            // Uses the first dummy item set with the LIGHT layout, and is shown only inside the
            // Surface below.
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

    @Suppress("ktlint:standard:property-name")
    internal val `lambda$135421025`: @Composable () -> Unit =
        composableLambdaInstance(135421025, false) @Composable {
            // LocalColors.current is read inside the composable body because CompositionLocal
            // values resolve only during composition, and a theme provider higher up can supply
            // different colors.
            val colors =
                LocalColors.current
            // The Surface paints the page's primary background behind the LIGHT grid, taking its
            // content from the lambda above, so that field must be initialized before this one is
            // first invoked; object property order already guarantees that.
            Surface(color = colors.page.background.primary, content = `lambda$1911132326`)
        } as (@Composable () -> Unit)
}
