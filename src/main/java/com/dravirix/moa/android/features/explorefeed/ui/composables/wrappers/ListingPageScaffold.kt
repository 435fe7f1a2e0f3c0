/*
 * Builds the standard listing-page screen: a Material3 Scaffold wrapped in
 * OfflineBannerScaffoldWrapper, with a top bar, a snackbar host and caller-supplied content. The
 * one hasInternetConnection flag drives both the offline wrapper and the animated status-bar inset
 * of the top bar, so the two stay in step. The title only appears once the state is Data and the
 * caller reports that the list has scrolled past its first item. The back button's click and its
 * accessibility action both call onNavigateBack.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.wrappers

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles
import com.dravirix.moa.android.features.explorefeed.ui.composables.buttons.ChevronBackwardButton
import com.dravirix.moa.android.features.explorefeed.ui.screens.listingpage.ListingPageUiState
import com.dravirix.moa.android.features.explorefeed.util.animateStatusBarInset

/**
 * A wrapper composable that provides a standardized scaffold structure for listing pages.
 *
 * It handles the top app bar with a back button and dynamic title visibility based on scroll position,
 * as well as offline status banners via [OfflineBannerScaffoldWrapper].
 *
 * @param state The current UI state of the listing page, containing title and data status.
 * @param onNavigateBack Callback invoked when the back button is pressed.
 * @param hasScrolledPastFirstItem Whether the user has scrolled past the first item, used to show the title.
 * @param snackBarHostState Host for Snackbar messages, defaults to a new [SnackbarHostState].
 * @param hasInternetConnection Whether the device currently has an active internet connection, used to animate the status bar inset.
 * @param content The main content of the screen. It receives [PaddingValues] from the scaffold.
 */
@Composable
fun ListingPageScaffold(
    state: ListingPageUiState,
    onNavigateBack: () -> Unit,
    hasScrolledPastFirstItem: Boolean,
    snackBarHostState: SnackbarHostState = remember { SnackbarHostState() },
    hasInternetConnection: Boolean,
    content: @Composable (PaddingValues) -> Unit,
) {
    val colors = localColors.current
    // The page background is used for the bar's normal and scrolled container colours and for the
    // Scaffold, so the bar never changes colour when content scrolls under it.
    val backgroundColor = colors.page.background.primary

    // The target is fixed at white, so this value stays white. It supplies the navigation and
    // action icon colours below.
    val topAppBarContainerColorAnimated by animateColorAsState(
        targetValue = Color.White,
    )
    // The pinned behaviour keeps the bar in place instead of collapsing it while scrolling.
    val topAppBarScrollBehaviour = TopAppBarDefaults.pinnedScrollBehavior()

    // Starts at zero and is only read in this function, so the snackbar padding below is clamped
    // to zero unless this value grows larger than the navigation bar inset.
    var snackBarBottomInsetDp by remember { mutableStateOf(0.dp) }

    // Subtracted from the snackbar inset so the navigation bar height is not added on top of the
    // requested offset.
    val navigationBarBottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

    // Remembered so the localized back-button label is not looked up again on every recomposition.
    val backButtonContentDescription =
        rememberLocalizedTextRes(
            textRes = TextRes.ExploreFeed.BACK_TO_HOME,
        )

    // The same connectivity flag is passed to animateStatusBarInset further down, so the banner
    // and the bar's top inset react together.
    OfflineBannerScaffoldWrapper(
        hasInternetConnection = hasInternetConnection,
    ) {
        // contentColor is also the background colour, so children that rely on the default content
        // colour must set their own colour. The title does this.
        Scaffold(
            topBar = {
                TopAppBar(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = localDimens.current.container.padding.xxs),
                    colors =
                        TopAppBarColors(
                            containerColor = backgroundColor,
                            scrolledContainerColor = backgroundColor,
                            navigationIconContentColor = topAppBarContainerColorAnimated,
                            titleContentColor = Color.Transparent,
                            actionIconContentColor = topAppBarContainerColorAnimated,
                        ),
                    navigationIcon = {
                        ChevronBackwardButton(
                            onClick = onNavigateBack,
                            modifier =
                                Modifier.semantics(mergeDescendants = true) {
                                    // mergeDescendants lets accessibility services see the chevron
                                    // as a single button announced with this localized label.
                                    contentDescription = backButtonContentDescription
                                    role = Role.Button
                                    // The semantic click action repeats the visual onClick.
                                    // Returning true reports the action as handled.
                                    onClick {
                                        onNavigateBack()
                                        true
                                    }
                                },
                        )
                    },
                    title = {
                        if (state is ListingPageUiState.Data) {
                            // A fade is used instead of removing the text at once, so the title
                            // eases in and out as the scroll threshold is crossed in either
                            // direction.
                            AnimatedVisibility(
                                visible = hasScrolledPastFirstItem,
                                enter = fadeIn(),
                                exit = fadeOut(),
                            ) {
                                // One line keeps long listing titles from growing the bar's
                                // height.
                                EDSAppText(
                                    style = localTextStyles.current.subtitle.default.medium,
                                    text = state.title,
                                    maxLines = 1,
                                    color = localColors.current.content.primary,
                                )
                            }
                        }
                    },
                    windowInsets =
                        WindowInsets(
                            top = animateStatusBarInset(hasInternetConnection),
                        ),
                    scrollBehavior = topAppBarScrollBehaviour,
                )
            },
            snackbarHost = {
                SnackbarHost(
                    hostState = snackBarHostState,
                    modifier =
                        Modifier.padding(
                            bottom = (snackBarBottomInsetDp - navigationBarBottomPadding).coerceAtLeast(0.dp),
                        ),
                )
            },
            content = content,
            containerColor = backgroundColor,
            contentColor = backgroundColor,
        )
    }
}

// ==================== Preview Functions ====================

@PreviewLightDark
@Composable
private fun ExploreFeedScaffoldPreview() {
    // Only the offline wrapper is previewed, with empty content, because the full scaffold needs a
    // ListingPageUiState and callbacks.
    OfflineBannerScaffoldWrapper(
        hasInternetConnection = false,
        content = {},
    )
}
