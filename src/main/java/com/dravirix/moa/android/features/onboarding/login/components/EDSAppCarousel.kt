/*
 * Shows the login onboarding carousel: a strip of scaled, fading icons above a cross-fading title
 * and subtitle, with a row of dots below. Two pagers with a huge virtual page count take the
 * swipes, one under the icon strip and one invisible over the text, and both start on the same
 * page. Icons and text are drawn by hand from the icon pager's currentPage and
 * currentPageOffsetFraction, and floorMod turns any virtual page into an item index. Effects pass
 * each pager's scroll state to closures that share isProgrammaticSwipe and activeSyncSource. An
 * optional timer advances the icon pager and raises isProgrammaticSwipe while each animation runs.
 */
package com.dravirix.moa.android.features.onboarding.login.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.zIndex
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.connect.l10n.asTranslatable
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.l10n.rememberTranslator
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.encore
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles
import com.dravirix.moa.android.core.ui.windowsize.DeviceType
import com.dravirix.moa.android.core.ui.windowsize.rememberDeviceType
import com.dravirix.moa.android.features.onboarding.R

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlin.math.abs

/**
 * Page count of both pagers; the item list repeats across it, so swiping from the middle seems
 * endless in both directions.
 */
private const val INFINITE_PAGER_PAGE_COUNT = Int.MAX_VALUE

/**
 * Length of one timer-driven page animation, run with FastOutSlowInEasing.
 */
private const val AUTO_SWIPE_ANIMATION_DURATION_MILLIS = 1_200

private const val PREVIEW_BACKGROUND_COLOR = 0xFF05134A

/**
 * Icon tile size before scaling; the focused tile becomes 80 * 1.36 = 108.8dp.
 */
private val IconBaseContainerSize = 80.dp
private val IconStripHeight = 190.dp
private val TextPagerHeight = 124.dp
private val TextPagerTabletWidth = 560.dp
private val TextPagerLargeTabletWidth = 640.dp

/**
 * Horizontal distance between neighbouring icon centres for one whole page of offset; translationX
 * is offset times this value in pixels.
 */
private val IconSlotDistance = 104.dp
/**
 * Covers the focused tile plus one slot on each side: 104 * 2 + 80 * 1.36 = 316.8dp. The backdrop
 * and the spotlights are sized to this width.
 */
private val IconVisibleAreaWidth = IconSlotDistance * 2 + IconBaseContainerSize * ICON_FOCUSED_SCALE
/**
 * Fade width at each strip edge; horizontalEdgeFade caps it at half the strip width.
 */
private val IconGalleryEdgeFadeWidth = 40.dp
private val IndicatorDotSize = 8.dp
private val IndicatorDotSpacing = 4.dp
private val SpotlightTopStartSize = 32.dp
private val SpotlightBottomEndSize = 17.dp
private val SpotlightBottomStartLeftPadding = 24.dp
private val SpotlightBottomEndRightPadding = 40.dp
private val IconBackdropWidth = 300.dp
private val IconBackdropHeight = 140.dp
private val IconBackdropSpread = 8.dp
private val IconBackdropBlur = 32.dp
private val IconBackdropElevation = 33.64.dp
private val IconBackdropColor = Color(0x335860D4)
private val IconBackdropCoreColor = Color(0x4D5860D4)
private val IconContainerOuterCornerRadius = 15.dp
private val IconContainerInnerCornerRadius = 11.dp
private val IconInnerCardPadding = 7.dp
private val IconImagePadding = 18.dp
/**
 * Icon scale is 1.36 at the centre, 1.0 one slot away and 0.92 two slots away, linear in between.
 */
private const val ICON_UNFOCUSED_SCALE = 1.0f
private const val ICON_FOCUSED_SCALE = 1.36f
private const val ICON_FAR_SCALE = 0.92f
/**
 * Alpha stays at 1 up to one slot from the centre and then falls to 0 at two slots.
 */
private const val ICON_CENTER_ALPHA = 1.0f
private const val ICON_OUTSIDE_ALPHA = 0.0f
private const val TEXT_MOTION_FACTOR = 0.85f
/**
 * The current text fades out over progress 0 to 0.45 and the next text fades in over 0.55 to 1, so
 * between 0.45 and 0.55 neither is visible.
 */
private const val TEXT_FADE_OUT_END_PROGRESS = 0.45f
private const val TEXT_FADE_IN_START_PROGRESS = 0.55f

@Composable
internal fun EDSAppCarousel(
    items: ImmutableList<EDSAppCarouselItemUi>,
    isAutoSwipeEnabled: Boolean,
    autoSwipeIntervalMillis: Long,
    onManualSwipeDetected: () -> Unit,
    modifier: Modifier = Modifier
) {
    // floorMod by items.size below would throw on a size of zero, so an empty list draws nothing.
    if (items.isEmpty()) return

    val deviceType = rememberDeviceType()
    // Tablets get a fixed text width; every other device type fills the width.
    val pagerWidthModifier = when (deviceType) {
        DeviceType.Tablet -> Modifier.width(TextPagerTabletWidth)
        DeviceType.LargeTablet -> Modifier.width(TextPagerLargeTabletWidth)
        else -> Modifier.fillMaxWidth()
    }

    // Start in the middle of the virtual page range, aligned to the first item.
    val startInfinitePage = remember(items.size) {
        // Worked example: 2147483647 / 2 = 1073741823; with 4 items the remainder is 3, so the
        // start is 1073741820, which floorMod maps to item 0. Keyed on items.size, so a new size
        // recomputes the start.
        val middleOffset = INFINITE_PAGER_PAGE_COUNT / 2

        middleOffset - (middleOffset % items.size)
    }
    // Both pagers start on the same page, so their page numbers line up from the first frame.
    val iconPagerState = rememberPagerState(initialPage = startInfinitePage) {
        INFINITE_PAGER_PAGE_COUNT
    }
    val textPagerState = rememberPagerState(initialPage = startInfinitePage) {
        INFINITE_PAGER_PAGE_COUNT
    }
    // floorMod keeps the index within 0 until size - 1; e.g. page 1073741821 with 4 items gives 1.
    // derivedStateOf lets readers recompose only when this index changes.
    val currentIndex by remember(iconPagerState, items.size) {
        derivedStateOf { Math.floorMod(iconPagerState.currentPage, items.size) }
    }
    val translator = rememberTranslator()
    // Set while the carousel scrolls itself, so that scrolling is not taken as a manual swipe.
    val isProgrammaticSwipe = remember { mutableStateOf(false) }

    // The loop restarts when the flag, the interval or the pager state changes; when disabled, or
    // with an interval of zero or less, no loop runs.
    LaunchedEffect(isAutoSwipeEnabled, autoSwipeIntervalMillis, iconPagerState) {
        if (!isAutoSwipeEnabled || autoSwipeIntervalMillis <= 0L) return@LaunchedEffect
        while (true) {
            delay(autoSwipeIntervalMillis)
            isProgrammaticSwipe.value = true
            try {
                // Always one page forward from the current page; the virtual range means no wrap
                // to the first item is needed.
                iconPagerState.animateScrollToPage(
                    page = iconPagerState.currentPage + 1,
                    animationSpec = tween(
                        durationMillis = AUTO_SWIPE_ANIMATION_DURATION_MILLIS,
                        easing = FastOutSlowInEasing
                    )
                )
            } catch (e: CancellationException) {
                // A user drag interrupts the animation. The loop goes on unless the effect ended.
                ensureActive()
            } finally {
                // Cleared whether the animation finishes, is interrupted or the effect is
                // cancelled, so the flag never stays set after an attempt.
                isProgrammaticSwipe.value = false
            }
        }
    }

    // Every change of the icon pager's isScrollInProgress goes to the closure built from
    // onManualSwipeDetected and isProgrammaticSwipe; collectLatest cancels the previous value's
    // handling when a new value arrives.
    LaunchedEffect(iconPagerState) {
        snapshotFlow { iconPagerState.isScrollInProgress }.collectLatest(
            EDSAppCarouselEDSAppCarouselClosure3x1x2(onManualSwipeDetected, isProgrammaticSwipe)
        )
    }

    // The same inputs, taken from the text pager, so swipes on the text area reach a closure
    // holding the same callback and flag.
    LaunchedEffect(textPagerState) {
        snapshotFlow { textPagerState.isScrollInProgress }.collectLatest(
            EDSAppCarouselEDSAppCarouselClosure4x1x2(onManualSwipeDetected, isProgrammaticSwipe)
        )
    }

    // Starts as null and is shared by the closures of the three effects below.
    val activeSyncSource = remember { mutableStateOf<PagerSyncSource?>(null) }
    // Emits a new pair whenever either pager starts or stops scrolling.
    LaunchedEffect(iconPagerState, textPagerState) {
        snapshotFlow {
            iconPagerState.isScrollInProgress to textPagerState.isScrollInProgress
        }.collectLatest(EDSAppCarouselEDSAppCarouselClosure5x1x2(activeSyncSource))
    }

    // Each new page and fraction of the icon pager goes to a closure holding the text pager and
    // activeSyncSource; the next effect does the same in the other direction.
    LaunchedEffect(iconPagerState, textPagerState) {
        snapshotFlow {
            iconPagerState.currentPage to iconPagerState.currentPageOffsetFraction
        }.collectLatest(EDSAppCarouselEDSAppCarouselClosure6x1x2(textPagerState, activeSyncSource))
    }

    LaunchedEffect(textPagerState, iconPagerState) {
        snapshotFlow {
            textPagerState.currentPage to textPagerState.currentPageOffsetFraction
        }.collectLatest(EDSAppCarouselEDSAppCarouselClosure7x1x2(iconPagerState, activeSyncSource))
    }

    // Arguments are the item count, then the 1-based current index; CarouselIndicator passes them
    // in the other order, so each string must match its own order.
    val carouselPageDescription = TextRes.Onboarding.LOGIN_CAROUSEL_A11Y_DESCRIPTION
        .rememberLocalizedTextRes(
            args = arrayOf(
                items.size,
                currentIndex + 1
            )
        )
    // The merged node reads as a single element with the page description.
    val enhancedModifier = modifier.semantics(mergeDescendants = true) {
        contentDescription = carouselPageDescription
    }
    Column(
        modifier = enhancedModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .height(IconStripHeight)
        ) {
            val density = LocalDensity.current
            // Worked from the current density; e.g. 104dp at density 2 is 208px.
            val slotDistancePx = with(density) { IconSlotDistance.toPx() }
            // Draws no pages; it only supplies the state and swipe handling that the icons below
            // read.
            HorizontalPager(
                state = iconPagerState,
                modifier = Modifier
                    .fillMaxSize()
                    .semantics(mergeDescendants = false) {
                        contentDescription = translator.convert(TextRes.Onboarding.LOGIN_CAROUSEL_A11Y_SWIPE_HINT)
                    },
                contentPadding = PaddingValues(0.dp)
            ) { }
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Composed first, so it sits behind the icons.
                CarouselBackdrop(
                    modifier = Modifier
                        .width(IconVisibleAreaWidth)
                        .fillMaxSize()
                )
                // clipToBounds keeps translated icons inside the strip, and the edge fade softens
                // the ones leaving it.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clipToBounds()
                        .horizontalEdgeFade(IconGalleryEdgeFadeWidth),
                    contentAlignment = Alignment.Center
                ) {
                    // Five pages around the current one. With fewer than five items an item can
                    // appear twice; with 4 items, pages currentPage - 2 and currentPage + 2 map to
                    // the same item.
                    val visibleIndices = (iconPagerState.currentPage - 2)..(iconPagerState.currentPage + 2)
                    visibleIndices.forEach { index ->
                        val actualIndex = Math.floorMod(index, items.size)
                        val item = items[actualIndex]
                        // Signed distance from the centre in pages; e.g. index currentPage + 1
                        // with fraction 0.3 gives -0.7, so translationX below is +0.7 of a slot.
                        val offset = iconPagerState.currentPage - index + iconPagerState.currentPageOffsetFraction
                        val abs = abs(offset)
                        // Icons more than two slots away are skipped; at exactly 2 the alpha is
                        // already 0.
                        if (abs <= 2f) {
                            val adjacentProgress = abs.coerceIn(0f, 1f)
                            val edgeProgress = (abs - 1f).coerceIn(0f, 1f)
                            // E.g. abs 0.5 gives lerp(1.36, 1.0, 0.5) = 1.18; abs 1.5 gives
                            // lerp(1.0, 0.92, 0.5) = 0.96, with alpha 0.5.
                            val scale = if (abs <= 1f) {
                                lerp(ICON_FOCUSED_SCALE, ICON_UNFOCUSED_SCALE, adjacentProgress)
                            } else {
                                lerp(ICON_UNFOCUSED_SCALE, ICON_FAR_SCALE, edgeProgress)
                            }
                            val alpha = if (abs <= 1f) {
                                ICON_CENTER_ALPHA
                            } else {
                                lerp(ICON_CENTER_ALPHA, ICON_OUTSIDE_ALPHA, edgeProgress)
                            }
                            val translationX = -(offset * slotDistancePx)

                            CarouselIconContainer(
                                item = item,
                                modifier = Modifier
                                    .zIndex(2f - abs)
                                    .graphicsLayer {
                                        this.alpha = alpha
                                        this.scaleX = scale
                                        this.scaleY = scale
                                        this.translationX = translationX
                                        transformOrigin = TransformOrigin.Center
                                        cameraDistance = 12f * density.density
                                    }
                            )
                        }
                    }
                }
                // Composed last, so the spotlights draw over the icons.
                SpotlightsDecoration(
                    modifier = Modifier
                        .width(IconVisibleAreaWidth)
                        .fillMaxSize()
                )
            }
        }
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = pagerWidthModifier.height(TextPagerHeight),
                contentAlignment = Alignment.Center
            ) {
                // The text follows the icon pager's position, not the text pager's.
                CarouselFadingText(
                    items = items,
                    currentPage = iconPagerState.currentPage,
                    currentPageOffsetFraction = iconPagerState.currentPageOffsetFraction
                )
                // Invisible pager on top of the text that only takes the swipe gestures.
                HorizontalPager(
                    state = textPagerState,
                    modifier = Modifier
                        .fillMaxSize()
                        .graphicsLayer { alpha = 0f },
                    contentPadding = PaddingValues(horizontal = localDimens.current.page.padding.xxs),
                    userScrollEnabled = true
                ) { }
            }
        }
        Spacer(modifier = Modifier.height(localDimens.current.container.padding.xs))
        // One dot per item, with the dot at currentIndex highlighted.
        CarouselIndicator(currentPageIndex = currentIndex, totalDots = items.size)
    }
}

/**
 * Places two copies of the same drawable, one at the top start and one at the bottom end of the
 * given area, both hidden from accessibility.
 */
@Composable
private fun SpotlightsDecoration(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(R.drawable.ic_spotlight),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = SpotlightBottomStartLeftPadding)
                .size(SpotlightTopStartSize)
        )
        Image(
            painter = painterResource(R.drawable.ic_spotlight),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = SpotlightBottomEndRightPadding)
                .size(SpotlightBottomEndSize)
        )
    }
}

/**
 * Stacks two 308 x 148dp boxes; RoundedCornerShape(50) makes 50 percent corners. One casts a
 * tinted shadow, the other draws a blurred radial gradient, and the Unbounded edge treatment lets
 * the blur spread past its bounds.
 */
@Composable
private fun CarouselBackdrop(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(
                    width = IconBackdropWidth + IconBackdropSpread,
                    height = IconBackdropHeight + IconBackdropSpread
                )
                .shadow(
                    elevation = IconBackdropElevation,
                    shape = RoundedCornerShape(50),
                    ambientColor = IconBackdropColor,
                    spotColor = IconBackdropColor
                )
        )
        Box(
            modifier = Modifier
                .size(
                    width = IconBackdropWidth + IconBackdropSpread,
                    height = IconBackdropHeight + IconBackdropSpread
                )
                .blur(
                    radius = IconBackdropBlur,
                    edgeTreatment = BlurredEdgeTreatment.Unbounded
                )
                .background(
                    brush = Brush.radialGradient(
                        listOf(
                            IconBackdropCoreColor,
                            IconBackdropColor,
                            Color.Transparent
                        )
                    ),
                    shape = RoundedCornerShape(50)
                )
        )
    }
}

/**
 * Cross-fades the current item's text into its neighbour as the page offset grows. E.g. progress
 * 0.2 gives current alpha 1 - 0.2 / 0.45 = 0.56 and target alpha 0; progress 0.7 gives current 0
 * and target (0.7 - 0.55) / 0.45 = 0.33; progress 1 gives target 1.
 */
@Composable
private fun CarouselFadingText(
    items: ImmutableList<EDSAppCarouselItemUi>,
    currentPage: Int,
    currentPageOffsetFraction: Float,
    modifier: Modifier = Modifier
) {
    val currentIndex = Math.floorMod(currentPage, items.size)
    val currentItem = items[currentIndex]
    val progress = abs(currentPageOffsetFraction).coerceIn(0f, 1f)
    val currentAlpha = if (progress <= TEXT_FADE_OUT_END_PROGRESS) {
        1f - (progress / TEXT_FADE_OUT_END_PROGRESS)
    } else {
        0f
    }.coerceIn(0f, 1f)
    val targetAlpha = if (progress <= TEXT_FADE_IN_START_PROGRESS) {
        0f
    } else {
        (progress - TEXT_FADE_IN_START_PROGRESS) / TEXT_FADE_OUT_END_PROGRESS
    }.coerceIn(0f, 1f)
    // A negative fraction targets the next item and a positive one the previous item; zero means
    // the pager is settled.
    val targetDirection = when {
        currentPageOffsetFraction < 0f -> 1
        currentPageOffsetFraction > 0f -> -1
        else -> 0
    }
    val targetIndex = Math.floorMod(currentPage + targetDirection, items.size)
    val targetItem = items[targetIndex]
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CarouselTextItem(
            item = currentItem,
            modifier = Modifier.graphicsLayer { alpha = currentAlpha }
        )
        // The second text is composed only while there is an offset, so a settled carousel has one
        // text item.
        if (targetDirection != 0) {
            CarouselTextItem(
                item = targetItem,
                modifier = Modifier.graphicsLayer { alpha = targetAlpha }
            )
        }
    }
}

/**
 * Shows title and subtitle centred in a column; the merged semantics make a reader speak them as
 * "title. subtitle".
 */
@Composable
private fun CarouselTextItem(
    item: EDSAppCarouselItemUi,
    modifier: Modifier = Modifier
) {
    val title = item.title.rememberLocalizedTextRes()
    val subtitle = item.subtitle.rememberLocalizedTextRes()
    val carouselItemDescription = "$title. $subtitle"
    val enhancedModifier = modifier
        .fillMaxWidth()
        .semantics(mergeDescendants = true) {
            contentDescription = carouselItemDescription
        }
    Column(
        modifier = enhancedModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        EDSAppText(
            style = localTextStyles.current.title.emphasize.xSmall,
            text = title,
            color = localColors.current.content.primary
        )
        EDSAppText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = localDimens.current.container.padding.xxxs)
                .padding(horizontal = localDimens.current.page.padding.xs),
            style = localTextStyles.current.paragraph.default.medium,
            text = subtitle,
            color = localColors.current.content.secondary,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Offscreen compositing lets the DstIn rectangle mask only this layer's pixels, not what lies
 * behind it. E.g. 40dp at density 2 is 80px; on a 400px strip the stops are 0, 0.2, 0.8 and 1, so
 * the outer 80px on each side ramp from transparent to opaque.
 */
private fun Modifier.horizontalEdgeFade(fadeWidth: Dp): Modifier {
    return this
        .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
        .drawWithContent {
            drawContent()
            // Capping at half the width keeps the stops in order; on a 100px strip both inner
            // stops are 0.5.
            val fadeWidthPx = fadeWidth.toPx().coerceAtMost(size.width / 2f)

            // Skips drawing when the width is zero, which would otherwise divide by zero in the
            // stops.
            if (fadeWidthPx <= 0f) return@drawWithContent

            drawRect(
                brush = Brush.horizontalGradient(
                    colorStops = arrayOf(
                        0f to Color.Transparent,
                        (fadeWidthPx / size.width) to Color.Black,
                        (1f - fadeWidthPx / size.width) to Color.Black,
                        1f to Color.Transparent
                    ),
                    startX = 0f,
                    endX = size.width
                ),
                topLeft = Offset.Zero,
                blendMode = BlendMode.DstIn
            )
        }
}

/**
 * Draws the outer tile with a vertical tint and border, then a white inner card padded by 7dp with
 * the icon padded by 18dp inside it: 80 - 14 - 36 = 30dp for the icon before scaling, rotated by
 * item.iconRotation.
 */
@Composable
private fun CarouselIconContainer(
    item: EDSAppCarouselItemUi,
    modifier: Modifier = Modifier
) {
    val borderColor = Color(0xFFB2D6F0)
    val outerShape = RoundedCornerShape(IconContainerOuterCornerRadius)
    val innerShape = RoundedCornerShape(IconContainerInnerCornerRadius)
    val containerBackground = Brush.verticalGradient(
        listOf(
            Color.White.copy(alpha = 0.1f),
            Color.Black.copy(alpha = 0.1f)
        )
    )

    val title = item.title.rememberLocalizedTextRes()
    val prefixIconDescription = TextRes.Onboarding.LOGIN_CAROUSEL_A11Y_ICON_FOR.rememberLocalizedTextRes()
    // Read as the localised prefix followed by the title; the image itself has no description.
    val carouselIconDescription = "$prefixIconDescription $title"
    Box(
        modifier = modifier
            .size(IconBaseContainerSize)
            .clip(outerShape)
            .background(containerBackground)
            .border(
                width = localDimens.current.container.border.xs,
                color = borderColor,
                shape = outerShape
            )
            .semantics(mergeDescendants = false) {
                contentDescription = carouselIconDescription
            },
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(IconInnerCardPadding)
                .clip(innerShape)
                .background(Color.White),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(item.iconRes),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(IconImagePadding)
                    .rotate(item.iconRotation)
            )
        }
    }
}

/**
 * Draws one circular dot per item; the selected dot uses the primary content colour and the rest
 * use the secondary colour at 30 percent alpha. Describes itself as the 1-based index, then the
 * total.
 */
@Composable
private fun CarouselIndicator(
    currentPageIndex: Int,
    totalDots: Int
) {
    val carouselDescription = TextRes.Onboarding.LOGIN_CAROUSEL_A11Y_PAGE_INDICATOR.rememberLocalizedTextRes(args = arrayOf(currentPageIndex + 1, totalDots))
    Row(
        modifier = Modifier.semantics(mergeDescendants = false) {
            contentDescription = carouselDescription
        },
        horizontalArrangement = Arrangement.spacedBy(IndicatorDotSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(totalDots) { index ->
            val isSelected = index == currentPageIndex
            Spacer(
                modifier = Modifier
                    .size(IndicatorDotSize)
                    .clip(CircleShape)
                    .background(
                        if (isSelected) {
                            localColors.current.content.primary
                        } else {
                            localColors.current.content.secondary.copy(alpha = 0.3f)
                        }
                    )
            )
        }
    }
}

/**
 * Preview in light and dark themes across screen sizes, with a 2000ms auto-swipe.
 */
@PreviewLightDark
@PreviewScreenSizes
@Composable
private fun Prefix_EDSAppCarousel_Phone() {
    PreviewCarouselContainer(
        isAutoSwipeEnabled = true,
        autoSwipeIntervalMillis = 2000
    )
}

/**
 * Preview with auto-swipe off; an interval of 0 would disable it too.
 */
@Preview(name = "AutoSwipeOff")
@Composable
private fun Prefix_EDSAppCarousel_AutoSwipeOff() {
    PreviewCarouselContainer(
        isAutoSwipeEnabled = false,
        autoSwipeIntervalMillis = 0
    )
}

/**
 * Wraps the carousel in the theme over a vertical gradient background, with top padding, for the
 * previews.
 */
@Composable
private fun PreviewCarouselContainer(
    isAutoSwipeEnabled: Boolean,
    autoSwipeIntervalMillis: Long
) = EDSAppTheme(encore) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color(0xFF182765),
                        Color(PREVIEW_BACKGROUND_COLOR)
                    )
                )
            )
            .padding(top = localDimens.current.container.padding.xl),
        contentAlignment = Alignment.TopStart
    ) {
        EDSAppCarousel(
            items = previewItems(),
            isAutoSwipeEnabled = isAutoSwipeEnabled,
            autoSwipeIntervalMillis = autoSwipeIntervalMillis,
            onManualSwipeDetected = {}
        )
    }
}

/**
 * Four sample items; only the second one rotates its icon, by 15 degrees.
 */
private fun previewItems(): ImmutableList<EDSAppCarouselItemUi> = persistentListOf(
    EDSAppCarouselItemUi(
        iconRes = R.drawable.ic_ticket,
        title = "Tickets in Your Pocket".asTranslatable(),
        subtitle = "Tickets ready to scan, share or sell-always one tap away.".asTranslatable()
    ),
    EDSAppCarouselItemUi(
        iconRes = R.drawable.ic_notification_sound,
        title = "Favourites on Alert".asTranslatable(),
        subtitle = "Follow your favorites and get first dibs when new shows drop.".asTranslatable(),
        iconRotation = 15f
    ),
    EDSAppCarouselItemUi(
        iconRes = R.drawable.ic_favorite_heart,
        title = "Keep It Bookmarked".asTranslatable(),
        subtitle = "Save shows to revisit when you're ready to book.".asTranslatable()
    ),
    EDSAppCarouselItemUi(
        iconRes = R.drawable.ic_location_nearby,
        title = "What's On Nearby".asTranslatable(),
        subtitle = "Discover gigs around you-stay in the loop wherever you are.".asTranslatable()
    )
)

/**
 * Preview on a 700 x 1000dp device, where rememberDeviceType decides the text width.
 */
@Preview(device = "spec:width=700dp,height=1000dp,dpi=160,isRound=false")
@Composable
private fun Prefix_EDSAppCarousel_Tablet() {
    PreviewCarouselContainer(
        isAutoSwipeEnabled = true,
        autoSwipeIntervalMillis = 2000
    )
}

/**
 * Linear interpolation with no clamping, so callers clamp fraction to 0..1 first; e.g. start 1.36,
 * stop 1.0 and fraction 0.5 give 1.18.
 */
private fun lerp(
    start: Float,
    stop: Float,
    fraction: Float
): Float {
    return start + fraction * (stop - start)
}
