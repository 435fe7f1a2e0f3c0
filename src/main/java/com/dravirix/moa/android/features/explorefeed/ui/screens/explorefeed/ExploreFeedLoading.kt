/*
 * Renders the explore feed's loading screen inside ExploreFeedScaffold, passing the checkout
 * state, basket and debug callbacks and the connectivity flag straight through to it. When
 * useCircularProgressLoader is set, it draws a centred spinner over a vertical gradient. Otherwise
 * it draws a skeleton of shimmer placeholders over the same gradient: two banners, a title bar and
 * a horizontal row of cards. Sizes come from the theme dimensions and from the device type, which
 * chooses a two-column tablet grid or a stacked phone column and scales the banner and title
 * sizes. The private previews render both modes under two forced colour schemes.
 */
package com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.composables.helpers.scaleByDeviceType
import com.dravirix.moa.android.core.ui.composables.helpers.scaleDp
import com.dravirix.moa.android.core.ui.composables.loading.BoxShimmerShape
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.theme.EDSAppForceColorScheme
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.localShapes
import com.dravirix.moa.android.core.ui.theme.tokens.color.dravirixEncore
import com.dravirix.moa.android.core.ui.theme.tokens.color.fnacEncore
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.windowsize.DeviceType
import com.dravirix.moa.android.core.ui.windowsize.rememberDeviceType
import com.dravirix.moa.android.features.explorefeed.ui.checkout.ExploreFeedCheckoutState
import com.dravirix.moa.android.features.explorefeed.ui.composables.wrappers.ExploreFeedScaffold
import com.dravirix.moa.android.features.explorefeed.util.gridContentPadding

/**
 * Shared zero width, used so that small phones get no gap below the banners.
 */
private val ZERO_DP = 0.dp

/**
 * The suppression covers the single body that builds both loading variants and the whole skeleton
 * tree. useCircularProgressLoader defaults to the spinner, so callers must pass false to get the
 * shimmer skeleton.
 */
@Suppress("LongMethod")
@Composable
fun ExploreFeedLoading(
    checkoutState: ExploreFeedCheckoutState,
    hasInternetConnection: Boolean,
    onShowBasket: () -> Unit,
    onShowDebugMenu: (() -> Unit)? = null,
    useCircularProgressLoader: Boolean = true
) {
    val dimensions = localDimens.current
    val shape = RoundedCornerShape(dimensions.container.radius.md)
    val gradientCorporate = localColors.current.gradient.corporate
    // Keyed on the three gradient colours, so the stop array is rebuilt only when the theme's
    // corporate gradient changes and not on every recomposition. The stops sit at 0, 0.5 and 1,
    // which gives a start, a middle and an end colour.
    val colorStops = remember(
        gradientCorporate.zero,
        gradientCorporate.fifty,
        gradientCorporate.hundred
    ) {
        arrayOf(
            ZERO to gradientCorporate.zero,
            FIFTY to gradientCorporate.fifty,
            HUNDRED to gradientCorporate.hundred
        )
    }
    val deviceType = rememberDeviceType()
    // The scale factor feeds only bannerHeight and textWidth below. The other dimensions are used
    // unscaled.
    val scaleFactor = scaleByDeviceType(deviceType = deviceType)
    // Used as the vertical space after the banners: none on a small phone, the xxl gap on every
    // other device type.
    val scaledHorizontalPadding: Dp = when (deviceType) {
        DeviceType.SmallPhone -> ZERO_DP
        else -> dimensions.container.gap.xxl
    }
    // Horizontal inset for the banners, the title bar and the card row, so that all three line up
    // on the same edge.
    val horizontalPadding = gridContentPadding(deviceType = deviceType)
    val gridItemSpacing = dimensions.container.gap.md

    // The base sizes (224dp banner, 250dp title) are adjusted for the device type through scaleDp.
    val bannerHeight: Dp = scaleDp(BASE_BANNER_HEIGHT, scaleFactor)
    val textWidth: Dp = scaleDp(BASE_LARGE_TEXT_WIDTH, scaleFactor)

    ExploreFeedScaffold(
        checkoutState = checkoutState,
        onShowBasket = onShowBasket,
        onShowDebugMenu = onShowDebugMenu,
        hasInternetConnection = hasInternetConnection
    ) { paddingValues ->
        if (useCircularProgressLoader) {
            // Spinner mode ignores paddingValues, so the gradient fills the whole scaffold content
            // area, including any area the scaffold reserves at the top.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(
                        Brush.linearGradient(
                            colorStops = *colorStops,
                            start = Offset(ZERO, ZERO),
                            end = Offset(ZERO, Float.POSITIVE_INFINITY)
                        )
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The size and stroke come from the private constants at the end of the file. The
                // colour is fixed and does not follow the theme.
                CircularProgressIndicator(
                    modifier = Modifier.size(circularProgressIndicatorSize),
                    strokeWidth = circularProgressIndicatorStrokeWidth,
                    color = Color(0xFFFABB00)
                )
            }
        } else {
            // Unlike the spinner, the skeleton applies the scaffold's top padding, so the
            // placeholders start below the scaffold's top area. The gradient is drawn before the
            // padding, so it still covers that area.
            LazyColumn(
                Modifier
                    .fillMaxWidth()
                    .background(
                        Brush.linearGradient(
                            colorStops = *colorStops,
                            start = Offset(ZERO, ZERO),
                            end = Offset(ZERO, Float.POSITIVE_INFINITY)
                        )
                    )
                    .padding(top = paddingValues.calculateTopPadding()),
            ) {
                // Everything sits in one lazy item, so the skeleton composes as a single block.
                // The LazyColumn only provides vertical scrolling.
                item {
                    // BoxWithConstraints exposes maxWidth after the horizontal padding, and the
                    // banner height is derived from that width.
                    BoxWithConstraints(
                        modifier = Modifier
                            .padding(
                                horizontal = horizontalPadding
                            )
                    ) {
                        val columns = 2
                        // Tablets split the width into two columns minus one gap. For example,
                        // with maxWidth 800dp and a 16dp gap, each column is (800-16)/2 = 392dp
                        // wide, so the height is 392/1.6 = 245dp. Phones use the full width, so
                        // 360dp gives 360/1.6 = 225dp.
                        val itemHeight = if (deviceType == DeviceType.Tablet || deviceType == DeviceType.LargeTablet) {
                            // This Compose item padding above sets the Row width
                            val rowWidth = maxWidth
                            val columnWidth = (rowWidth - gridItemSpacing) / columns
                            columnWidth / BANNER_ASPECT
                        } else maxWidth / BANNER_ASPECT

                        if (deviceType == DeviceType.Tablet || deviceType == DeviceType.LargeTablet) {
                            // The grid's height is fixed to the computed itemHeight and scrolling
                            // is turned off, so it shows exactly one row of two banners inside the
                            // outer LazyColumn without nesting scrollable content.
                            LazyVerticalGrid(
                                columns = GridCells.Fixed(columns),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(itemHeight),
                                horizontalArrangement = Arrangement.spacedBy(gridItemSpacing),
                                userScrollEnabled = false,
                            ) {
                                // The literal 2 matches the columns value, so the two placeholders
                                // fill a single row.
                                items(2) {
                                    BoxShimmerShape(
                                        modifier = Modifier
                                            .aspectRatio(BANNER_ASPECT, matchHeightConstraintsFirst = false)
                                            .heightIn(min = bannerHeight)
                                            .fillMaxWidth(),
                                        shape = shape
                                    )
                                }
                            }
                        } else {
                            // Phone layout
                            Column {
                                // On phones the two banners are stacked vertically, each at full
                                // width and at the height derived from the aspect ratio.
                                BoxShimmerShape(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(itemHeight),
                                    shape = shape
                                )
                                VerticalSpacer(spacing = gridItemSpacing)

                                BoxShimmerShape(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(itemHeight),
                                    shape = shape
                                )
                            }
                        }
                    }
                    // This spacing uses the device-dependent value and sits between the banners
                    // and the title placeholder.
                    VerticalSpacer(scaledHorizontalPadding)

                    // this simulates the moduleTitle
                    BoxShimmerShape(
                        modifier = Modifier
                            .width(textWidth)
                            .height(textShimmerHeight)
                            .padding(start = horizontalPadding),
                        shape = localShapes.current.full
                    )
                    // The md gap separates the title placeholder from the card row, the same gap
                    // used between banners.
                    VerticalSpacer(spacing = gridItemSpacing)

                    // this simulates a fake list of danglingShowsModule
                    val swiperCardWidth: Dp = BASE_SWIPER_WIDTH
                    // The card size uses the base constants directly and is not scaled by device
                    // type, unlike the banner height and title width.
                    val swiperCardHeight: Dp = BASE_SWIPER_HEIGHT
                    val defaultItemsCount = 10
                    // Ten fixed-size placeholders are more than typically fit across the screen,
                    // so the row appears to continue past the edge. contentPadding insets the
                    // first and last cards without clipping the scroll.
                    LazyRow(
                        contentPadding = PaddingValues(horizontal = horizontalPadding),
                        horizontalArrangement = Arrangement.spacedBy(dimensions.container.gap.xs),
                        content = {
                            items(defaultItemsCount) {
                                BoxShimmerShape(
                                    modifier = Modifier
                                        .width(swiperCardWidth)
                                        .height(swiperCardHeight),
                                    shape = shape
                                )
                            }
                        }
                    )

                    // Bottom padding closes the skeleton block after the card row.
                    VerticalSpacer(dimensions.container.padding.lg)
                    EDSAppTheme {}
                }
            }
        }
    }
}

@Preview(name = "Preview Circular Progress Indicator DravirixEncore")
@Composable
private fun Preview_CircularProgressIndicator_DravirixEncore() {
    // EDSAppForceColorScheme applies a given colour scheme so that the preview renders with that
    // palette's gradient.
    EDSAppForceColorScheme(dravirixEncore) {
        ExploreFeedLoading(
            checkoutState = ExploreFeedCheckoutState(),
            hasInternetConnection = true,
            useCircularProgressLoader = true,
            onShowBasket = {}
        )
    }
}

@Preview(name = "Preview Circular Progress Indicator FnacEncore")
@Composable
private fun Preview_CircularProgressIndicator_FnacEncore() {
    // This preview shows the same spinner mode as the previous one, under the other forced colour
    // scheme.
    EDSAppForceColorScheme(fnacEncore) {
        ExploreFeedLoading(
            checkoutState = ExploreFeedCheckoutState(),
            hasInternetConnection = true,
            useCircularProgressLoader = true,
            onShowBasket = {}
        )
    }
}

@Preview(name = "Preview Shimmer DravirixEncore")
@Composable
private fun Preview_Shimmer_DravirixEncore() {
    EDSAppForceColorScheme(dravirixEncore) {
        // Passing false for useCircularProgressLoader selects the shimmer skeleton instead of the
        // spinner.
        ExploreFeedLoading(
            checkoutState = ExploreFeedCheckoutState(),
            hasInternetConnection = true,
            useCircularProgressLoader = false,
            onShowBasket = {}
        )
    }
}

@Preview(name = "Preview Shimmer FnacEncore")
@Composable
private fun Preview_Shimmer_FnacEncore() {
    EDSAppForceColorScheme(fnacEncore) {
        ExploreFeedLoading(
            checkoutState = ExploreFeedCheckoutState(),
            hasInternetConnection = true,
            useCircularProgressLoader = false,
            onShowBasket = {}
        )
    }
}

/**
 * This preview uses the same arguments as the DravirixEncore shimmer preview. Only the preview name
 * differs.
 */
@Preview(name = "Preview Shimmer ScreenSizes")
@Composable
private fun Preview_Shimmer_ScreenSizes() {
    EDSAppForceColorScheme(dravirixEncore) {
        ExploreFeedLoading(
            checkoutState = ExploreFeedCheckoutState(),
            hasInternetConnection = true,
            useCircularProgressLoader = false,
            onShowBasket = {}
        )
    }
}

/**
 * These sizes are used only by the spinner and the title placeholder.
 */
private val circularProgressIndicatorSize: Dp = 60.dp
private val circularProgressIndicatorStrokeWidth: Dp = 6.dp
private val textShimmerHeight: Dp = 28.dp
/**
 * Base values before scaling. The swiper width and height are used unscaled for the card row.
 */
private val BASE_BANNER_HEIGHT: Dp = 224.dp
private val BASE_LARGE_TEXT_WIDTH: Dp = 250.dp
private val BASE_SWIPER_WIDTH: Dp = 177.dp
private val BASE_SWIPER_HEIGHT: Dp = 224.dp
/**
 * Used both as the first gradient stop fraction and as the zero coordinates of the gradient
 * offsets.
 */
private const val ZERO = 0f
private const val FIFTY = 0.5f
private const val HUNDRED = 1f
/**
 * Width divided by height for the banner placeholders, so each banner's height is its width
 * divided by 1.6.
 */
private const val BANNER_ASPECT = 1.6f
private const val GRID_CELLS = 2
