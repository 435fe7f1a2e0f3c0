/*
 * Renders a full-screen campaign overlay from the first page of an Overlay: a close button, a
 * scrolling image, headline and HTML body over a corporate gradient, and a bottom bar with up to
 * two action buttons. OverlayCampaignView passes the overlay and button callbacks to
 * OverlayCampaignBottomBarView through the Scaffold's bottomBar slot. The Scaffold's inner padding
 * keeps the gradient content clear of that bar. The bar chooses its insets by asking
 * isGestureNavigation twice: once in applyNavigationBarsPaddingIfNeeded and once in
 * overlayCampaignBottomBarPadding. No state is held here; clicks are only forwarded to the
 * caller's lambdas.
 */
package de.dravirix.app.activities.overlay.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareButton
import com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareButtonHierarchy
import com.dravirix.moa.android.core.ui.composables.image.DravirixAsyncImage
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.composables.text.html.HtmlTextView
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles

import de.dravirix.app.activities.overlay.pojo.Overlay
import de.dravirix.app.activities.overlay.pojo.OverlayPage

@Composable
fun OverlayCampaignView(
    overlay: Overlay,
    onPrimaryButtonAction: () -> Unit,
    onSecondaryButtonAction: () -> Unit,
    onCloseAction: () -> Unit
) {
    // Only the first page is shown, so the overlay must carry at least one page; an empty pages
    // array throws here before anything is drawn.
    val page = overlay.pages[0]

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = @Composable {
            // The bottom bar receives the primary and secondary callbacks but not onCloseAction,
            // which belongs to the close button at the top.
            OverlayCampaignBottomBarView(
                overlay = overlay,
                onPrimaryButtonAction = onPrimaryButtonAction,
                onSecondaryButtonAction = onSecondaryButtonAction,
            )
        }
    ) { innerPadding ->
        val localColors = localColors.current
        val actionColors = listOf(
            localColors.gradient.corporate.zero,
            localColors.gradient.corporate.fifty,
            localColors.gradient.corporate.hundred
        )

        // With start at Offset.Zero and end at Offset.Infinite, the gradient runs diagonally from
        // the top-left to the bottom-right corner of the area it paints, through zero, fifty and
        // hundred.
        val horizontalGradientBrush = Brush.linearGradient(
            colors = actionColors,
            start = Offset.Zero,
            end = Offset.Infinite
        )

        // Padding comes before background, so the gradient stops at the Scaffold's inner padding
        // and does not paint behind the bottom bar.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(horizontalGradientBrush)
        ) {

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .displayCutoutPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The close row sits outside the scrolling column, so the close button stays in
                // view while the content scrolls.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = localDimens.current.container.padding.xxs,
                            vertical = localDimens.current.container.padding.xxs
                        )
                        .height(localDimens.current.container.gap.xxxl),
                    contentAlignment = Alignment.TopStart
                ) {
                    // clearAndSetSemantics drops the semantics of the button's content and exposes
                    // only a Button role and a click action. The action calls onCloseAction and
                    // returns true to report the click as handled.
                    IconButton(
                        onClick = { onCloseAction() },
                        content = ComposableSingletons.OverlayCampaignViewKt.`lambda$-1026085245`,
                        modifier = Modifier.clearAndSetSemantics {
                            role = Role.Button
                            onClick { onCloseAction(); return@onClick true }
                        }
                    )
                }

                // Only this column scrolls; it takes the space left under the fixed close row.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    VerticalSpacer(spacing = localDimens.current.container.padding.xxs)

                    // Padding is applied before clip, so the rounded corners follow the image
                    // inside the md margins rather than the full width. Crop fills that width and
                    // cuts off any overflow.
                    DravirixAsyncImage(
                        imageData = page.imageURL,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(
                                horizontal = localDimens.current.container.padding.md,
                                vertical = 0.dp
                            )
                            .clip(RoundedCornerShape(localDimens.current.container.radius.lg)),
                        contentScale = ContentScale.Crop
                    )

                    VerticalSpacer(spacing = localDimens.current.container.padding.md)

                    // The headline is capped at three lines, while the HTML body below has no
                    // limit and relies on the scroll.
                    EDSAppText(
                        text = page.headline,
                        style = localTextStyles.current.title.emphasize.small,
                        color = localColors.content.primary,
                        maxLines = 3,
                        modifier = Modifier.padding(
                            horizontal = localDimens.current.container.padding.md,
                            vertical = 0.dp
                        )
                    )

                    VerticalSpacer(spacing = localDimens.current.container.padding.md)

                    // A null page text becomes an empty string, so the view still lays out with no
                    // body.
                    HtmlTextView(
                        modifier = Modifier.padding(
                            horizontal = localDimens.current.container.padding.md,
                            vertical = 0.dp
                        ),
                        text = page.text.orEmpty(),
                        style = localTextStyles.current.subtitle.default.small,
                        color = localColors.content.primary,
                    )

                    // The larger page-level spacer leaves room after the body at the end of the
                    // scroll.
                    VerticalSpacer(spacing = localDimens.current.page.padding.md)
                }
            }
        }
    }
}

@Composable
private fun OverlayCampaignBottomBarView(
    overlay: Overlay,
    onPrimaryButtonAction: () -> Unit,
    onSecondaryButtonAction: () -> Unit
) {
    // Insets are added before the background, so with three-button navigation the area under the
    // system bar is left unpainted by this column. Padding is added after the background and lies
    // inside the coloured area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .applyNavigationBarsPaddingIfNeeded()
            .background(color = localColors.current.gradient.corporate.hundred)
            .overlayCampaignBottomBarPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Each button brings its own spacer above it. A missing button removes both, so with
        // neither button the bar is only its padding and the final sm spacer.
        overlay.okButton?.let { button ->
            VerticalSpacer(spacing = localDimens.current.container.padding.xxs)
            EDSAppSquareButton(
                hierarchy = EDSAppSquareButtonHierarchy.PRIMARY,
                text = button.text,
                onClick = onPrimaryButtonAction,
                modifier = Modifier.fillMaxWidth()
            )
        }
        // The secondary action is drawn with the tertiary style below the primary one.
        overlay.secondaryButton?.let { button ->
            VerticalSpacer(spacing = localDimens.current.container.padding.xxs)
            EDSAppSquareButton(
                hierarchy = EDSAppSquareButtonHierarchy.TERTIARY,
                text = button.text,
                onClick = onSecondaryButtonAction,
                modifier = Modifier.fillMaxWidth()
            )
        }

        VerticalSpacer(spacing = localDimens.current.container.padding.sm)
    }
}

@Composable
private fun Modifier.applyNavigationBarsPaddingIfNeeded(): Modifier {
    // With three-button navigation the bar is lifted above the system bar. With gestures it stays
    // at the edge and relies on the vertical padding added in overlayCampaignBottomBarPadding.
    val gestureNavigation = isGestureNavigation()

    return if (!gestureNavigation) {
        this.navigationBarsPadding()
    } else {
        this
    }
}

// A navigation bar lower than 48dp is taken as gesture navigation
@Composable
private fun isGestureNavigation(): Boolean {
    // The inset is read in pixels, so the 48dp limit is converted with the same density. For
    // example, at density 2.75 the limit is 132px: a 66px inset counts as gestures, and a 132px
    // inset does not.
    val bottomInsetsPx = WindowInsets.navigationBars.getBottom(LocalDensity.current)
    return if (bottomInsetsPx >= 0) {
        bottomInsetsPx < with(LocalDensity.current) { 48.dp.toPx() }
    } else {
        false
    }
}

@Composable
private fun Modifier.overlayCampaignBottomBarPadding(): Modifier {
    // The two branches mirror applyNavigationBarsPaddingIfNeeded. Gesture mode gets md padding on
    // all sides in place of the inset. Button mode gets horizontal padding only, because the
    // navigation bar inset already adds space below.
    return if (isGestureNavigation()) {
        this.padding(localDimens.current.container.padding.md)
    } else {
        this.padding(
            horizontal = localDimens.current.container.padding.md,
            vertical = 0.dp
        )
    }
}

@Preview
@Composable
private fun OverlayCampaignView_Preview() {
    // The preview builds a single page, which meets the one-page requirement of
    // OverlayCampaignView. Its image URL and buttons stay at the Overlay defaults.
    val overlay = Overlay()
    overlay.pages = arrayOf(
        OverlayPage()
    )
    overlay.pages[0].headline = "Headline"
    overlay.pages[0].text = "Text"


    // The view reads colours, dimensions and text styles from locals, so it must be wrapped in
    // EDSAppTheme to render.
    EDSAppTheme {
        OverlayCampaignView(
            overlay = overlay,
            onPrimaryButtonAction = {},
            onSecondaryButtonAction = {},
            onCloseAction = {}
        )
    }
}
