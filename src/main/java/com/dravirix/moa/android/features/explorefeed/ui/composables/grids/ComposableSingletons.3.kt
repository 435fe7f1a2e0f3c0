package com.dravirix.moa.android.features.explorefeed.ui.composables.grids

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.features.explorefeed.ui.preview.ExploreFeedPreviewDataProvider
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType

/**
 * Holds one composable lambda per preview so each is created once and reused across recompositions
 * instead of being rebuilt on every call.
 */
internal object `ComposableSingletons$Portrait1RowSwiperMRowKt` {

    /**
     * Preview body with empty callbacks, so taps and swipes do nothing; only layout and rendering
     * of the dummy grid items are exercised.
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
     * Wraps the preview above in a Surface so it draws on the theme's primary page background
     * instead of a transparent one.
     */
    val `lambda$938007223`: @Composable () -> Unit = {
        Surface(color = LocalColors.current.page.background.primary, content = `lambda$-663537412`)
    }

    /**
     * Same grid as the first preview but fed with the second dummy data set.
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
