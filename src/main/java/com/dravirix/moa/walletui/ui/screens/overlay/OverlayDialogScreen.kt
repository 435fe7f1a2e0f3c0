/*
 * Shows an overlay dialog whose state comes from OverlayViewModel: a loading indicator, the
 * overlay's image, title and HTML text with one button, or an error with a close button.
 * OverlayDialogScreen collects the model's overlayState, routes close events and link clicks back
 * to the model, and passes plain values to OverlayDialogContent. OverlayDialogContent holds no
 * state of its own, so the previews can call it directly. Inside it, an AnimatedContent keyed on
 * isLoading picks the view: loading wins over the overlay, and the overlay wins over the error
 * text.
 */
package com.dravirix.moa.walletui.ui.screens.overlay

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.i18n.WalletTranslatable
import com.dravirix.moa.walletui.i18n.asTranslatable
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryButton
import com.dravirix.moa.walletui.ui.common.edgetoedge.navigationBarEdgeToEdge
import com.dravirix.moa.walletui.ui.common.edgetoedge.statusBarEdgeToEdge
import com.dravirix.moa.walletui.ui.common.errorhandling.ErrorBox
import com.dravirix.moa.walletui.ui.common.html.WalletHtmlTextView
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.image.WalletAsyncImage
import com.dravirix.moa.walletui.ui.common.statusbar.AdaptDialogStatusBarColor
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.screens.dialog.DialogToolBar
import com.dravirix.moa.walletui.ui.screens.overlay.model.Overlay
import com.dravirix.moa.walletui.ui.screens.overlay.model.OverlayPreviewParameterProvider
import com.dravirix.moa.walletui.ui.screens.subviews.ProgressBox
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import de.palm.composestateevents.NavigationEventEffect
import org.koin.androidx.compose.koinViewModel

@Composable
fun OverlayDialogScreen(
    navigator: DestinationsNavigator,
    model: OverlayViewModel = koinViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Reading
    // state.value in the calls below makes each new emission recompose this screen.
    val state = model.overlayState.collectAsStateWithLifecycle()
    AdaptDialogStatusBarColor()

    // The effect runs only when onCloseDialog is triggered. It pops the back stack, then calls
    // onCloseDialogConsumed so the same event does not pop again on a later recomposition.
    NavigationEventEffect(
        state.value.onCloseDialog,
        model::onCloseDialogConsumed,
    ) { navigator.popBackStack() }
    // Dismissing from the toolbar or a close button pops the back stack directly, without telling
    // the model. Only link clicks go through the model.
    OverlayDialogContent(
        onDismiss = { navigator.popBackStack() },
        overlay = state.value.overlay,
        translatable = state.value.errorTextRes,
        onLinkClicked = model::onLinkClicked,
        isLoading = state.value.isLoading,
        modifier = Modifier
            .fillMaxSize()
            .statusBarEdgeToEdge(),
    )
}

/**
 * Stateless body of the dialog, shared by the screen and the previews. The modifier is combined
 * with fillMaxSize, so a caller that passes nothing still fills the screen.
 */
@Composable
internal fun OverlayDialogContent(
    onDismiss: () -> Unit,
    overlay: Overlay?,
    translatable: WalletTranslatable?,
    onLinkClicked: (String?) -> Unit,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    // The Scaffold hands innerPadding to the content so that the body starts below the
    // DialogToolBar instead of under it.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            DialogToolBar(
                modifier = Modifier.statusBarEdgeToEdge(),
                onDismiss = onDismiss,
            )
        },
        backgroundColor = LocalAppColorScheme.current.background,
        contentColor = LocalAppColorScheme.current.typo,
        content = { innerPadding ->
            AnimatedContent(
                targetState = isLoading,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                label = "loading transition",
            ) { loading ->
                when {
                    // isLoading is checked first, so a stale overlay or error stays hidden while a
                    // reload runs. AnimatedContent is keyed only on isLoading, so it animates only
                    // when loading flips; switching straight between overlay and error does not
                    // animate.
                    loading -> OverlayLoadingView(modifier = Modifier.fillMaxSize())
                    // The overlay is shown even if an error text is also set, because this branch
                    // comes before the error branch.
                    overlay != null -> {
                        OverlayView(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(LocalAppSizes.current.default),
                            overlay = overlay,
                            onLinkClicked = onLinkClicked,
                            onDismiss = onDismiss,
                        )
                    }
                    // With isLoading false and both overlay and translatable null, no branch
                    // matches and the area under the toolbar stays blank.
                    translatable != null -> {
                        OverlayErrorView(
                            onDismiss = onDismiss,
                            translatable = translatable,
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(LocalAppSizes.current.default),
                        )
                    }
                }
            }
        },
    )
}

/**
 * Error layout: SpaceBetween with three children puts the empty Spacer at the top, the close
 * button at the bottom, and the ErrorBox between them with equal gaps.
 */
@Composable
private fun OverlayErrorView(
    onDismiss: () -> Unit,
    translatable: WalletTranslatable,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This zero-size Spacer is the first SpaceBetween child. Without it the ErrorBox would
        // move to the top edge.
        Spacer(Modifier)
        ErrorBox(
            errorWalletTranslatable = translatable,
            modifier = Modifier.fillMaxWidth(),
        )
        // The close button calls the same onDismiss as the toolbar, so both leave the dialog the
        // same way.
        WalletPrimaryButton(
            text = rememberLocalizedTextRes(WalletTextRes.button_close),
            onClick = onDismiss,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = LocalAppSizes.current.large)
                .navigationBarEdgeToEdge(),
        )
    }
}

@Composable
private fun OverlayLoadingView(modifier: Modifier = Modifier) {
    // Centers ProgressBox in the full area that AnimatedContent gives the loading state.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        ProgressBox()
    }
}

@Composable
private fun OverlayView(
    modifier: Modifier = Modifier,
    overlay: Overlay,
    onLinkClicked: (String?) -> Unit,
    onDismiss: () -> Unit,
) {
    // Splits the overlay into a scrolling content part and a button part kept at the bottom.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        // weight(1f) gives the content section the height left after the button section is
        // measured. verticalScroll then lets long content grow past that height, so the button
        // stays in view.
        OverlayContentSection(
            overlay = overlay.copy(contentText = overlay.contentText),
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
        )
        // The large top and bottom padding separates the button from the scrolling text and from
        // the bottom edge.
        OverlayButtonSection(
            overlay = overlay,
            onLinkClicked = onLinkClicked,
            onDismiss = onDismiss,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        top = LocalAppSizes.current.large,
                        bottom = LocalAppSizes.current.large,
                    ).navigationBarEdgeToEdge(),
        )
    }
}

/**
 * Renders exactly one button, so the spacedBy gap only matters if more buttons are added.
 */
@Composable
fun OverlayButtonSection(
    modifier: Modifier = Modifier,
    overlay: Overlay,
    onLinkClicked: (String?) -> Unit,
    onDismiss: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(LocalAppSizes.current.default),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val primaryButton = overlay.primaryButton
        // With a primaryButton, the click sends its link to onLinkClicked; the link may be null,
        // as the String? parameter allows. Without one, the close button dismisses, so the dialog
        // always has a way out.
        if (primaryButton != null) {
            WalletPrimaryButton(
                text = primaryButton.label,
                onClick = { onLinkClicked(primaryButton.link) },
                modifier = Modifier.fillMaxWidth(),
            )
        } else {
            WalletPrimaryButton(
                text = rememberLocalizedTextRes(WalletTextRes.button_close),
                onClick = { onDismiss() },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

@Composable
private fun OverlayContentSection(
    modifier: Modifier = Modifier,
    overlay: Overlay,
) {
    // Arrangement.Top stacks image, title and text from the top; any extra height is left at the
    // bottom of the scroll area.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The top gap is 1.5 times the large size; for example, a large of 16.dp gives 24.dp.
        Spacer(Modifier.padding(top = LocalAppSizes.current.large * 1.5f))
        val shape = LocalAppShapes.current.medium
        // Image, title and text are each optional: a null field is skipped entirely. An empty
        // string is not null, so it still composes its view and padding.
        overlay.imageUrl?.let { imageUrl ->
            WalletAsyncImage(
                imageData = imageUrl,
                contentDescription = "Overlay image",
                modifier =
                    Modifier
                        .clip(shape)
                        .fillMaxWidth()
                        .border(
                            1.dp,
                            LocalAppColorScheme.current.imageBorder,
                            shape,
                        ),
                contentScale = ContentScale.Crop,
            )
        }
        // The title's top padding puts a fixed gap below the image, or below the top spacer when
        // there is no image.
        overlay.title?.let {
            WalletText(
                text = it,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = LocalAppSizes.current.large),
                color = LocalAppColorScheme.current.typoHeader,
                style = LocalAppTypography.current.h2,
            )
        }
        overlay.contentText?.let {
            // contentText goes to WalletHtmlTextView, so the text is treated as HTML rather than
            // shown as plain text.
            WalletHtmlTextView(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = LocalAppSizes.current.large),
                text = it,
                style = LocalAppTypography.current.overlayContentText,
            )
        }
    }
}

/**
 * Each preview takes an Overlay from OverlayPreviewParameterProvider and overrides fields with
 * copy to show one case. This one uses a long text to show the content scrolling above a fixed
 * button.
 */
@Preview
@Composable
private fun Preview_LightMode_OverlayDialogWithContent(
    @PreviewParameter(OverlayPreviewParameterProvider::class) overlay: Overlay,
) {
    DynamicWalletAppTheme {
        OverlayDialogContent(
            onDismiss = {},
            overlay =
                overlay.copy(
                    contentText = "The access policy in venue Champ-de-Mars Arena was changed due to work on the entrance sed diam \n" +
                        "nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua. At vero eos et accusam et justo duo dolores et ea rebum...",
                ),
            translatable = null,
            onLinkClicked = {},
            isLoading = false,
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * With primaryButton set to null, OverlayButtonSection falls back to the close button.
 */
@Preview
@Composable
private fun Preview_OverlayDialog_NoCTAButtons(
    @PreviewParameter(OverlayPreviewParameterProvider::class) overlay: Overlay,
) {
    DynamicWalletAppTheme {
        OverlayDialogContent(
            onDismiss = {},
            overlay =
                overlay.copy(
                    primaryButton = null,
                ),
            translatable = null,
            onLinkClicked = {},
            isLoading = false,
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * The title and text are empty strings, not null, so both views still compose with their padding
 * but show nothing, and the close button is used.
 */
@Preview
@Composable
private fun Preview_OverlayDialog_EmptyTextsNoCTA(
    @PreviewParameter(OverlayPreviewParameterProvider::class) overlay: Overlay,
) {
    DynamicWalletAppTheme {
        OverlayDialogContent(
            onDismiss = {},
            overlay =
                overlay.copy(
                    title = "",
                    contentText = "",
                    primaryButton = null,
                ),
            translatable = null,
            onLinkClicked = {},
            isLoading = false,
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * Error case: overlay is null and isLoading is false, so the translatable branch renders, with the
 * close-button text as its sample message. No modifier is passed, but the Scaffold still fills the
 * screen.
 */
@Preview
@Composable
private fun Preview_OverlayDialogWithContent_ErrorState() {
    DynamicWalletAppTheme {
        OverlayDialogContent(
            onDismiss = {},
            overlay =
                null,
            translatable = WalletTextRes.button_close.asTranslatable(),
            onLinkClicked = {},
            isLoading = false,
        )
    }
}
