package com.dravirix.moa.android.features.explorefeed.ui.composables.grids

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.features.explorefeed.ui.preview.ExploreFeedPreviewDataProvider
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType

@Suppress("ktlint")
public object `ComposableSingletons$Portrait2RowsSwiperSGridKt` {
  /**
   * Kept in a val so one lambda instance is reused on every recomposition. All click callbacks are
   * no-ops, so this renders the grid only.
   */
  internal val `lambda$_1121404650`:
      @Composable
      () -> Unit = @Composable {
    Portrait2RowsSwiperSGrid(ExploreFeedPreviewDataProvider.provideDummyItemsForGrid(),
        layoutType=ExploreFeedSwimGroupLayoutType.LIGHT, onItemClick = { _, _ -> }, onResultClick = { _, _ -> }, onResultClickS2 = {}, onResultClickS3 = {}, onSeeAllClick = {}, )  }

  internal val `lambda$904567377`:
      @Composable
      () -> Unit = @Composable {
    // Wrapping in Surface draws the grid over the theme's primary page background from
    // localColors.
    Surface(color = localColors.current.page.background.primary, content = `lambda$_1121404650`)
  }

  internal val `lambda$1242005492`:
      @Composable
      () -> Unit = @Composable {
    Portrait2RowsSwiperSGrid(ExploreFeedPreviewDataProvider.provideDummyItemsForGrid2(),
        layoutType=ExploreFeedSwimGroupLayoutType.LIGHT, onItemClick = { _, _ -> }, onResultClick = { _, _ -> }, onResultClickS2 = {}, onResultClickS3 = {}, onSeeAllClick = {}, )  }

  /**
   * Same data set and arguments as the lambda above, so both render identically.
   */
  internal val `lambda$465152694`:
      @Composable
      () -> Unit = @Composable {
    Portrait2RowsSwiperSGrid(ExploreFeedPreviewDataProvider.provideDummyItemsForGrid2(),
        layoutType=ExploreFeedSwimGroupLayoutType.LIGHT, onItemClick = { _, _ -> }, onResultClick = { _, _ -> }, onResultClickS2 = {}, onResultClickS3 = {}, onSeeAllClick = {}, )  }

}
