/*
 * Lets the user search for artists and pick them in a full-height modal sheet.
 * FavoriteArtistsSearchBottomSheet keeps no search state of its own. Query, results, selection and
 * submit flags come in as parameters, and every user action goes out through a callback, so
 * nothing changes until the caller passes updated values back in. When the sheet opens, it resets
 * the query and fires the screen-view callback once. It then shows a top bar and SearchView, which
 * holds SearchInputField, the selection row, a skeleton or result grid, and the continue button.
 * The previews feed these composables with sample artists.
 */
package com.dravirix.moa.android.features.onboarding.favoriteartists.search

import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.android.features.onboarding.favoriteartists.ArtistPreviewProvider
import kotlinx.collections.immutable.toImmutableList
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat

import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.background.encoreGradientBackground
import com.dravirix.moa.android.core.ui.composables.button.styles.ButtonSize
import com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareButton
import com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareButtonHierarchy
import com.dravirix.moa.android.core.ui.composables.inputfield.EDSAppInputField
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.color.encore
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.tokens.icons.LocalIcons
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles
import com.dravirix.moa.android.features.onboarding.favoriteartists.components.ArtistsGrid
import com.dravirix.moa.android.features.onboarding.favoriteartists.components.RecommendedArtistsSkeletonGrid
import com.dravirix.moa.android.features.onboarding.favoriteartists.components.SelectedArtistsRow
import com.dravirix.moa.android.features.onboarding.favoriteartists.models.Artist

import kotlinx.collections.immutable.ImmutableList

/**
 * Diameter of the circular close and clear buttons. The top bar also uses it for a trailing
 * spacer, which keeps its title centered between two equal-width ends.
 */
private val SearchModalActionButtonSize = 44.dp

/**
 * Icon size inside those 44 dp buttons, which leaves 12 dp of touch area on each side.
 */
private val SearchModalActionButtonIconSize = 20.dp

/**
 * Stateless host: every value shown comes from the parameters and every action is forwarded. The
 * query text only changes when the caller passes a new searchQuery after onSearchQueryChanged.
 */
@Composable
internal fun FavoriteArtistsSearchBottomSheet(
    artists: ImmutableList<Artist>,
    selectedArtists: ImmutableList<Artist>,
    searchQuery: String,
    isSearching: Boolean,
    isContinueEnabled: Boolean,
    isSubmitting: Boolean,
    onDismissRequest: () -> Unit,
    onContinueClick: () -> Unit,
    onSearchQueryChanged: (String) -> Unit,
    onTrackSearchScreenView: () -> Unit,
    onArtistClick: (Artist) -> Unit,
) {
    // Skipping the partially expanded state makes the sheet open straight to full height, which
    // matches the fillMaxSize modifier below.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Keyed on Unit, so the body runs once when the sheet enters composition and not on
    // recomposition. A parent that shows the sheet again gets a fresh empty query each time.
    DisposableEffect(Unit) {
        // Start every search session with an empty query.
        onSearchQueryChanged("")
        // A DisposableEffect block must end with a disposal result; this call supplies it and
        // receives the same query callback.
        FavoriteArtistsSearchBottomSheetFavoriteArtistsSearchBottomSheetLambdaInlinedOnDisposeClosure0x0x1(onSearchQueryChanged)
    }
    // Also keyed on Unit, so the screen-view callback fires once each time the sheet is shown, not
    // on each recomposition caused by typing.
    LaunchedEffect(Unit) {
        onTrackSearchScreenView()
    }
    // Drag gestures are off, so the sheet closes only through onDismissRequest, which the close
    // button also calls. The container and scrim are transparent and there is no drag handle, so
    // the gradient Box below is the only visible surface.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = Modifier.fillMaxSize(),
        sheetState = bottomSheetState,
        sheetGesturesEnabled = false,
        shape = RoundedCornerShape(
            topStart = LocalDimens.current.container.radius.lg,
            topEnd = LocalDimens.current.container.radius.lg,
            bottomStart = LocalDimens.current.container.radius.none,
            bottomEnd = LocalDimens.current.container.radius.none,
        ),
        containerColor = Color.Transparent,
        tonalElevation = 0.dp,
        scrimColor = Color.Transparent,
        dragHandle = null,
    ) {
        // The sheet content lives in its own window, and the view's parent exposes that window
        // when it implements DialogWindowProvider. Otherwise window is null and the status bar is
        // left unchanged.
        val view = LocalView.current
        val window = (view.parent as? DialogWindowProvider)?.window
        if (window != null) {
            // Use light status bar icons while the sheet is shown.
            SideEffect {
                WindowCompat.getInsetsController(
                    window,
                    view,
                ).isAppearanceLightStatusBars = false
            }
        }

        // The container shape alone does not clip the content, so the Box clips to the same top
        // radius before drawing the gradient. The bottom corners stay square.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(
                    shape = RoundedCornerShape(
                        topStart = LocalDimens.current.container.radius.lg,
                        topEnd = LocalDimens.current.container.radius.lg,
                    ),
                ).encoreGradientBackground(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Because the sheet fills the screen, status bar insets pad the column so the top bar
            // is not drawn under the status bar.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .windowInsetsPadding(WindowInsets.statusBars),
            ) {
                SearchModalTopAppBar(
                    onDismissRequest = onDismissRequest,
                )
                // SearchView takes the remaining height, and its own grid weight decides how that
                // space is split.
                SearchView(
                    modifier = Modifier.fillMaxSize(),
                    artists = artists,
                    selectedArtists = selectedArtists,
                    searchQuery = searchQuery,
                    isSearching = isSearching,
                    isContinueEnabled = isContinueEnabled,
                    isSubmitting = isSubmitting,
                    onContinueClick = onContinueClick,
                    onSearchQueryChanged = onSearchQueryChanged,
                    onArtistClicked = onArtistClick,
                )
            }
        }
    }
}

/**
 * The close button, a centered title and an empty spacer share one row. The spacer is exactly as
 * wide as the button, so weight(1f) on the title centers it across the full width.
 */
@Composable
@VisibleForTesting
private fun SearchModalTopAppBar(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = LocalDimens.current.container.padding.xs),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalDimens.current.page.padding.xxs),
            horizontalArrangement = Arrangement.spacedBy(LocalDimens.current.container.gap.xs),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .size(SearchModalActionButtonSize)
                    .clip(CircleShape)
                    .background(LocalColors.current.container.background.primary)
                    .clickable(onClick = onDismissRequest),
                contentAlignment = Alignment.Center,
            ) {
                // The close icon has a content description for accessibility, unlike the
                // decorative search icon in the input field.
                Icon(
                    painter = LocalIcons.current.action.close,
                    contentDescription = rememberLocalizedTextRes(TextRes.Button.CLOSE_MODAL),
                    modifier = Modifier.size(SearchModalActionButtonIconSize),
                    tint = LocalColors.current.content.primary,
                )
            }
            // The title reuses the search placeholder text resource, so both show the same string.
            EDSAppText(
                style = LocalTextStyles.current.title.emphasize.xxSmall,
                text = rememberLocalizedTextRes(TextRes.Onboarding.FAVORITE_ARTISTS_SEARCH_PLACEHOLDER),
                color = LocalColors.current.content.primary,
                textAlign = TextAlign.Center,
                modifier = Modifier.weight(1f),
            )
            Spacer(Modifier.size(SearchModalActionButtonSize))
        }
    }
}

/**
 * Picks one trailing element by priority: the searching label while a search runs, else a clear
 * button when the query has text, else a plain search icon. A running search therefore hides the
 * clear button even when text is present.
 */
@Composable
@VisibleForTesting
private fun SearchInputField(
    searchQuery: String,
    isSearching: Boolean,
    onSearchQueryChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    EDSAppInputField(
        modifier = modifier.fillMaxWidth(),
        value = searchQuery,
        onValueChanged = onSearchQueryChanged,
        placeholder = rememberLocalizedTextRes(TextRes.Onboarding.FAVORITE_ARTISTS_SEARCH_PLACEHOLDER),
        trailingContent = when {
            isSearching -> {
                {
                    EDSAppText(
                        style = LocalTextStyles.current.label.default.xxxSmall,
                        text = rememberLocalizedTextRes(TextRes.Common.SEARCHING),
                        color = LocalColors.current.input.content.default,
                        modifier = Modifier.padding(start = LocalDimens.current.container.padding.xs),
                    )
                }
            }

            searchQuery.isNotEmpty() -> {
                {
                    Box(
                        modifier = Modifier
                            .size(SearchModalActionButtonSize)
                            .clip(CircleShape)
                            .clickable(onClick = { onSearchQueryChanged("") }),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            painter = LocalIcons.current.action.close,
                            contentDescription = rememberLocalizedTextRes(TextRes.Button.CLOSE_MODAL),
                            modifier = Modifier.size(SearchModalActionButtonIconSize),
                            tint = LocalColors.current.input.content.default,
                        )
                    }
                }
            }

            else -> {
                {
                    Icon(
                        painter = LocalIcons.current.action.search,
                        contentDescription = null,
                        tint = LocalColors.current.input.content.default,
                    )
                }
            }
        },
    )
}

/**
 * Lays out top to bottom: the input field, the optional selection, the optional results header, a
 * grid that fills the leftover height, and the continue button below it.
 */
@VisibleForTesting
@Composable
private fun SearchView(
    artists: ImmutableList<Artist>,
    selectedArtists: ImmutableList<Artist>,
    searchQuery: String,
    isSearching: Boolean,
    isContinueEnabled: Boolean,
    isSubmitting: Boolean,
    onContinueClick: () -> Unit,
    onSearchQueryChanged: (String) -> Unit,
    onArtistClicked: (Artist) -> Unit,
    modifier: Modifier = Modifier,
    shouldRequestFocus: Boolean = true,
) {
    // remember keeps one FocusRequester across recompositions, so the instance requested here is
    // the same one attached to the field.
    val searchBarFocusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on shouldRequestFocus, so focus and keyboard are requested when the view first
    // appears, and again only if the flag changes to true. The effect runs after composition, when
    // the focusRequester modifier is already attached. keyboardController can be null where no
    // software keyboard controller is provided, and the show call is then skipped.
    LaunchedEffect(shouldRequestFocus) {
        if (shouldRequestFocus) {
            searchBarFocusRequester.requestFocus()
            keyboardController?.show()
        }
    }
    Column(
        modifier = modifier
            .padding(bottom = LocalDimens.current.container.padding.md),
    ) {
        SearchInputField(
            searchQuery = searchQuery,
            isSearching = isSearching,
            onSearchQueryChanged = onSearchQueryChanged,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalDimens.current.page.padding.xxs)
                .padding(vertical = LocalDimens.current.container.padding.md)
                .focusRequester(searchBarFocusRequester),
        )
        // The heading and the selected row appear only when at least one artist is selected; an
        // empty selection adds no space.
        if (selectedArtists.isNotEmpty()) {
            EDSAppText(
                text = rememberLocalizedTextRes(TextRes.Onboarding.FAVORITE_ARTISTS_YOUR_SELECTION),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalDimens.current.page.padding.xxs)
                    .padding(top = LocalDimens.current.container.gap.xxs),
                style = LocalTextStyles.current.title.emphasize.xSmall,
                color = LocalColors.current.content.primary,
            )
            SelectedArtistsRow(
                selectedArtists = selectedArtists,
                onArtistClicked = onArtistClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalDimens.current.page.padding.xxs)
                    .padding(top = LocalDimens.current.container.gap.md),
            )
        }
        // This guards only the header. With no results the grid below is still composed, just
        // without a heading.
        if (artists.isNotEmpty()) {
            EDSAppText(
                style = LocalTextStyles.current.title.emphasize.xSmall,
                text = rememberLocalizedTextRes(TextRes.Onboarding.FAVORITE_ARTISTS_TOP_RESULTS),
                color = LocalColors.current.content.primary,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalDimens.current.page.padding.xxs)
                    .padding(top = LocalDimens.current.container.padding.md),
            )
        }
        // The skeleton replaces the grid while searching, even if artists still holds earlier
        // results. Both branches take weight(1f), so the grid absorbs all spare height and the
        // button stays at the bottom of the column.
        if (isSearching) {
            RecommendedArtistsSkeletonGrid(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = LocalDimens.current.container.padding.xs)
                    .padding(horizontal = LocalDimens.current.page.padding.xxs)
                    .weight(1f),
            )
        } else {
            ArtistsGrid(
                artists = artists,
                onArtistClicked = onArtistClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = LocalDimens.current.container.padding.xs)
                    .padding(horizontal = LocalDimens.current.page.padding.xxs)
                    .weight(1f),
            )
        }
        // Submitting both disables the button and shows loading. For example, isContinueEnabled
        // true with isSubmitting true gives enabled false, which blocks a second tap while the
        // first submit runs.
        EDSAppSquareButton(
            hierarchy = EDSAppSquareButtonHierarchy.PRIMARY,
            text = rememberLocalizedTextRes(TextRes.Onboarding.CONTINUE_BUTTON),
            onClick = onContinueClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = LocalDimens.current.container.padding.md)
                .padding(horizontal = LocalDimens.current.page.padding.xxs),
            enabled = isContinueEnabled && isSubmitting.not(),
            isLoading = isSubmitting,
            size = ButtonSize.LARGE,
        )
    }
}

/**
 * Preview of the top bar alone, with a no-op dismiss.
 */
@VisibleForTesting
@Preview
@Composable
private fun Preview_SearchModalTopAppBar() {
    EDSAppTheme {
        SearchModalTopAppBar(
            onDismissRequest = {},
        )
    }
}

@VisibleForTesting
@Preview
@Composable
private fun Preview_SearchView_Default() {
    EDSAppTheme {
        // Selected artists come from the same sample list filtered on isSelected, so the selection
        // row shows a subset of the results.
        SearchView(
            artists = ArtistPreviewProvider.providePreviewArtists().toImmutableList(),
            selectedArtists = ArtistPreviewProvider.providePreviewArtists().filter { it.isSelected }.toImmutableList(),
            searchQuery = "Artist",
            isSearching = false,
            isContinueEnabled = true,
            isSubmitting = false,
            onContinueClick = {},
            onSearchQueryChanged = {},
            onArtistClicked = {},
        )
    }
}

@VisibleForTesting
@Preview
@Composable
private fun Preview_SearchView_Searching_Encore() {
    // Forces the encore color scheme and sets isSearching true, which shows the skeleton grid and
    // the searching label in the input field.
    EDSAppTheme(
        forceColorScheme = encore,
    ) {
        SearchView(
            artists = ArtistPreviewProvider.providePreviewArtists().toImmutableList(),
            selectedArtists = ArtistPreviewProvider.providePreviewArtists().filter { it.isSelected }.toImmutableList(),
            searchQuery = "Artist",
            isSearching = true,
            isContinueEnabled = true,
            isSubmitting = false,
            onContinueClick = {},
            onSearchQueryChanged = {},
            onArtistClicked = {},
        )
    }
}

@VisibleForTesting
@Preview
@Composable
private fun Preview_FavoriteArtistsSearchBottomSheet() {
    EDSAppTheme {
        // All callbacks are no-ops, so the empty-query reset on entry does not change the query
        // text shown.
        FavoriteArtistsSearchBottomSheet(
            artists = ArtistPreviewProvider.providePreviewArtists().toImmutableList(),
            selectedArtists = ArtistPreviewProvider.providePreviewArtists().filter { it.isSelected }.toImmutableList(),
            searchQuery = "Artist",
            isSearching = false,
            isContinueEnabled = true,
            isSubmitting = false,
            onDismissRequest = {},
            onContinueClick = {},
            onSearchQueryChanged = {},
            onTrackSearchScreenView = {},
            onArtistClick = {},
        )
    }
}
