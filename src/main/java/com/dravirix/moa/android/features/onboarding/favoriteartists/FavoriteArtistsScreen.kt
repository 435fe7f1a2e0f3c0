/*
 * Shows the onboarding step where the user picks favourite artists from a recommended grid or a
 * search sheet. FavoriteArtistsScreen collects the view model's UI state, passes it to the
 * stateless FavoriteArtistsContent, and turns each user action into a view model call. Navigation
 * happens in two steps: the Continue button calls the view model's continue handler, and the
 * caller's onNextClick runs only later, when the state reports shouldContinue. The search sheet is
 * drawn outside the scaffold and only while the state says it is visible. The previews render the
 * stateless content with fixed artists under two themes.
 */
package com.dravirix.moa.android.features.onboarding.favoriteartists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableList
import org.koin.androidx.compose.koinViewModel
import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.button.styles.ButtonSize
import com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareButton
import com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareButtonHierarchy
import com.dravirix.moa.android.core.ui.composables.inputfield.EDSAppReadOnlyTextField
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.encore
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles
import com.dravirix.moa.android.core.ui.theme.tokens.icons.localIcons
import com.dravirix.moa.android.features.onboarding.favoriteartists.components.ArtistGridFlow
import com.dravirix.moa.android.features.onboarding.favoriteartists.components.RecommendedArtistsSkeletonGrid
import com.dravirix.moa.android.features.onboarding.favoriteartists.components.SelectedArtistsRow
import com.dravirix.moa.android.features.onboarding.favoriteartists.models.Artist
import com.dravirix.moa.android.features.onboarding.favoriteartists.models.ArtistId
import com.dravirix.moa.android.features.onboarding.favoriteartists.search.FavoriteArtistsSearchBottomSheet
import com.dravirix.moa.android.features.onboarding.ui.OnboardingScreenScaffold

/**
 * Stateful entry point. The onNextClick parameter is not wired to the button: the button calls
 * viewModel.onContinueClicked, and onNextClick is invoked only by the shouldContinue effect below.
 * The view model comes from Koin unless a test or caller passes one in.
 */
@Composable
fun FavoriteArtistsScreen(
    modifier: Modifier = Modifier,
    onNextClick: () -> Unit,
    viewModel: FavoriteArtistsViewModel = koinViewModel(),
) {
    // Lifecycle-aware collection, so updates are only collected while the lifecycle is at least
    // STARTED. Every read of state below recomposes when the flow emits.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // The Unit key runs this once each time the screen enters composition, not on each
    // recomposition. Leaving and re-entering composition tracks another screen view.
    LaunchedEffect(Unit) {
        viewModel.trackFavoriteArtistsScreenView()
    }

    // The two artist click lambdas read artist.isSelected before toggling, so the tracked value is
    // the selection as it was before the click. For example, clicking an unselected artist tracks
    // isSelected = false and then selects it.
    FavoriteArtistsContent(
        onNextClick = viewModel::onContinueClicked,
        artists = state.artists,
        searchArtists = state.searchArtists,
        selectedArtists = state.selectedArtists,
        searchQuery = state.searchQuery,
        isContinueEnabled = state.isContinueEnabled,
        isSubmitting = state.isSubmitting,
        isLoading = state.isLoading,
        isSearching = state.isSearching,
        isSearchViewVisible = state.isSearchViewVisible,
        onSearchQueryChanged = viewModel::onSearchQueryChanged,
        onToggleArtistSelection = { id -> viewModel.toggleArtistSelection(id) },
        onRecommendationArtistClick = { artist ->
            viewModel.trackRecommendedArtistClick(isSelected = artist.isSelected)
            viewModel.toggleArtistSelection(artist.id)
        },
        onSearchArtistClick = { artist ->
            viewModel.trackFullSearchArtistClick(isSelected = artist.isSelected)
            viewModel.toggleArtistSelection(artist.id)
        },
        onTrackSearchScreenView = viewModel::trackArtistSearchScreenView,
        onShowSearchView = viewModel::showSearchView,
        onHideSearchView = viewModel::hideSearchView,
        modifier = modifier,
    )

    // Keyed on shouldContinue, so the effect restarts whenever the flag changes. It also runs once
    // on first composition with whatever value the flag has then.
    LaunchedEffect(state.shouldContinue) {
        // Skips the false case, which includes the first run and the restart after the flag is
        // cleared.
        if (!state.shouldContinue) return@LaunchedEffect
        // The view model is told that the continue signal was handled before the caller navigates.
        // The effect only fires again if shouldContinue later changes back to true.
        viewModel.onContinueHandled()
        onNextClick()
    }
}

/**
 * Stateless layout. All data comes in as parameters and all actions go out as callbacks, which
 * lets the previews render it without a view model. The immutable collection types keep the
 * parameters stable for Compose.
 */
@Composable
private fun FavoriteArtistsContent(
    onNextClick: () -> Unit,
    artists: ImmutableSet<Artist>,
    searchArtists: ImmutableList<Artist>,
    selectedArtists: ImmutableList<Artist>,
    searchQuery: String,
    isContinueEnabled: Boolean,
    isSubmitting: Boolean,
    isLoading: Boolean,
    isSearching: Boolean,
    isSearchViewVisible: Boolean,
    onSearchQueryChanged: (String) -> Unit,
    onToggleArtistSelection: (ArtistId) -> Unit,
    onRecommendationArtistClick: (Artist) -> Unit,
    onSearchArtistClick: (Artist) -> Unit,
    onTrackSearchScreenView: () -> Unit,
    onShowSearchView: () -> Unit,
    onHideSearchView: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scaffold holds a fixed Continue button in its bottom bar. The page body is a vertically
    // scrolling column that applies only the scaffold's bottom padding. The button is enabled only
    // when isContinueEnabled is true and isSubmitting is false. For example, while submitting it
    // is disabled and shows its loading state, even if continuing is otherwise allowed.
    OnboardingScreenScaffold(
        modifier = modifier,
        bottomBar = {
            EDSAppSquareButton(
                hierarchy = EDSAppSquareButtonHierarchy.PRIMARY,
                text = rememberLocalizedTextRes(TextRes.Onboarding.CONTINUE_BUTTON),
                size = ButtonSize.LARGE,
                onClick = onNextClick,
                enabled = isContinueEnabled && !isSubmitting,
                isLoading = isSubmitting,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = localDimens.current.container.padding.md)
                    .padding(horizontal = localDimens.current.page.padding.xxs),
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = paddingValues.calculateBottomPadding())
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(localDimens.current.container.gap.xs),
        ) {
            // The title is marked as a heading for accessibility, unlike the other texts on the
            // page.
            EDSAppText(
                style = localTextStyles.current.display.emphasize.xxLarge,
                text = rememberLocalizedTextRes(TextRes.Onboarding.FAVORITE_ARTISTS_TITLE),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = localDimens.current.container.padding.md),
                color = localColors.current.content.primary,
                isHeading = true,
            )

            EDSAppText(
                style = localTextStyles.current.subtitle.default.medium,
                text = rememberLocalizedTextRes(TextRes.Onboarding.FAVORITE_ARTISTS_SUBTITLE),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = localDimens.current.container.padding.xxs)
                    .padding(bottom = localDimens.current.container.padding.xs)
                    .padding(horizontal = localDimens.current.container.padding.md),
                color = localColors.current.content.primary,
            )

            // Looks like an input but only opens the search sheet. Typing happens inside
            // FavoriteArtistsSearchBottomSheet.
            SearchTriggerInput(
                onClick = onShowSearchView,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = localDimens.current.container.padding.xs)
                    .padding(horizontal = localDimens.current.container.padding.md),
            )

            // The "your selection" header and row only appear once at least one artist is
            // selected. With an empty list, both are omitted and the recommended header follows
            // the search trigger directly.
            if (selectedArtists.isNotEmpty()) {
                EDSAppText(
                    style = localTextStyles.current.title.emphasize.xSmall,
                    text = rememberLocalizedTextRes(TextRes.Onboarding.FAVORITE_ARTISTS_YOUR_SELECTION),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = localDimens.current.container.padding.md)
                        .padding(horizontal = localDimens.current.container.padding.md),
                    color = localColors.current.content.primary,
                )

                // A click on a selected artist goes through onRecommendationArtistClick. It is
                // therefore tracked as a recommended-artist click and toggles that artist off.
                SelectedArtistsRow(
                    selectedArtists = selectedArtists,
                    onArtistClicked = onRecommendationArtistClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = localDimens.current.container.padding.xs)
                        .padding(horizontal = localDimens.current.container.padding.md),
                )
            }

            EDSAppText(
                style = localTextStyles.current.title.emphasize.xSmall,
                text = rememberLocalizedTextRes(TextRes.Onboarding.FAVORITE_ARTISTS_RECOMMENDED),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = localDimens.current.container.padding.md)
                    .padding(horizontal = localDimens.current.container.padding.md),
                color = localColors.current.content.primary,
            )

            // The recommended area shows exactly one of three branches: skeleton, empty message or
            // grid. RecommendedArtistsState.from chooses the branch from the loading flag and the
            // artist set.
            when (val artistsState = RecommendedArtistsState.from(
                isLoading = isLoading,
                artists = artists,
            )) {
                is RecommendedArtistsState.Loading -> {
                    // Placeholder grid shown while recommendations load, in place of the real
                    // grid.
                    RecommendedArtistsSkeletonGrid(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = localDimens.current.container.padding.md),
                    )
                }

                is RecommendedArtistsState.Empty -> {
                    // Shown in the secondary content colour with only a top padding gap, where the
                    // grid would otherwise be.
                    EDSAppText(
                        style = localTextStyles.current.paragraph.default.medium,
                        text = rememberLocalizedTextRes(TextRes.Onboarding.FAVORITE_ARTISTS_NO_RECOMMENDED),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = localDimens.current.container.padding.md)
                            .padding(top = localDimens.current.container.padding.xs),
                        color = localColors.current.content.secondary,
                    )
                }

                is RecommendedArtistsState.Data -> {
                    // The grid takes a list, so the artists are converted to an immutable list
                    // here. It uses the same click path as the selection row.
                    ArtistGridFlow(
                        artists = artistsState.artists.toImmutableList(),
                        onArtistClicked = onRecommendationArtistClick,
                        modifier = Modifier
                            .padding(top = localDimens.current.container.padding.xs)
                            .padding(horizontal = localDimens.current.container.padding.md),
                    )
                }
            }
        }
    }

    // Drawn after the scaffold and only while isSearchViewVisible is true. Dismissing the sheet
    // calls onHideSearchView. Its Continue button uses the same onNextClick as the bottom bar, so
    // continuing from search follows the same view model path and shouldContinue effect. It also
    // receives the same enabled and submitting flags.
    if (isSearchViewVisible) {
        FavoriteArtistsSearchBottomSheet(
            artists = searchArtists,
            selectedArtists = selectedArtists,
            searchQuery = searchQuery,
            isSearching = isSearching,
            isContinueEnabled = isContinueEnabled,
            isSubmitting = isSubmitting,
            onDismissRequest = onHideSearchView,
            onContinueClick = onNextClick,
            onSearchQueryChanged = onSearchQueryChanged,
            onTrackSearchScreenView = onTrackSearchScreenView,
            onArtistClick = onSearchArtistClick,
        )
    }
}

/**
 * A read-only text field with a search icon and a placeholder, made tappable as a whole.
 */
@Composable
private fun SearchTriggerInput(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Box stacks its children. The overlay is declared after the field, so it is drawn on top
    // of the field and receives taps on the field's area. The overlay's height is
    // TextFieldDefaults.MinHeight and it is clipped to the small container radius, so its click
    // area and ripple follow the field's rounded shape.
    Box(
        modifier = modifier,
    ) {
        // The field gets no text of its own, so only the localized placeholder is shown. The
        // search icon has a null content description and is treated as decorative.
        EDSAppReadOnlyTextField(
            text = "",
            modifier = Modifier.fillMaxWidth(),
            leadingContent = {
                Icon(
                    painter = localIcons.current.action.search,
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp),
                    tint = localColors.current.content.primary,
                )
            },
            placeholder = rememberLocalizedTextRes(TextRes.Onboarding.FAVORITE_ARTISTS_SEARCH_PLACEHOLDER),
        )
        // Transparent overlay so a tap on the read-only field opens the search
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(TextFieldDefaults.MinHeight)
                .clip(RoundedCornerShape(localDimens.current.container.radius.sm))
                .clickable(onClick = onClick)
        )
    }
}

/**
 * Default-theme preview with ten recommended artists and the search sheet hidden.
 */
@Preview
@Composable
private fun Preview_FavoriteArtistsContent_Dravirix() {
    EDSAppTheme {
        // A persistent set is used because the content expects an ImmutableSet for the recommended
        // artists.
        val artists = persistentSetOf(
            Artist(id = ArtistId("0"), name = "Artist 0", isSelected = true),
            Artist(id = ArtistId("1"), name = "Artist 1", isSelected = true),
            Artist(id = ArtistId("2"), name = "Artist 2", isSelected = false),
            Artist(id = ArtistId("3"), name = "Artist 3", isSelected = false),
            Artist(id = ArtistId("4"), name = "Artist 4", isSelected = false),
            Artist(id = ArtistId("5"), name = "Artist 5", isSelected = false),
            Artist(id = ArtistId("6"), name = "Artist 6", isSelected = false),
            Artist(id = ArtistId("7"), name = "Artist 7", isSelected = false),
            Artist(id = ArtistId("8"), name = "Artist 8", isSelected = false),
            Artist(id = ArtistId("9"), name = "Artist 9", isSelected = false),
        )
        // The selected artists are picked with elementAt, so which artists appear in the selection
        // row depends on the set's iteration order.
        FavoriteArtistsContent(
            onNextClick = {},
            artists = artists,
            searchArtists = persistentListOf(
                Artist(id = ArtistId("10"), name = "Search 10"),
                Artist(id = ArtistId("11"), name = "Search 11"),
                Artist(id = ArtistId("12"), name = "Search 12"),
            ),
            selectedArtists = persistentListOf(artists.elementAt(0), artists.elementAt(3)),
            searchQuery = "Search 10",
            isContinueEnabled = true,
            isSubmitting = false,
            isLoading = false,
            isSearching = false,
            isSearchViewVisible = false,
            onSearchQueryChanged = {},
            onToggleArtistSelection = {},
            onRecommendationArtistClick = {},
            onSearchArtistClick = {},
            onTrackSearchScreenView = {},
            onShowSearchView = {},
            onHideSearchView = {},
        )
    }
}

/**
 * Preview with fewer artists, including one 30-character name, to check how long names lay out in
 * the grid.
 */
@Preview
@Composable
private fun Preview_FavoriteArtistsContent_Dravirix_AllScreenSizes() {
    EDSAppTheme {
        // The selected artist is a separate Artist instance with the same values as the first
        // recommended one, not a lookup from the set.
        FavoriteArtistsContent(
            onNextClick = {},
            artists = persistentSetOf(
                Artist(id = ArtistId("0"), name = "Artist 0", isSelected = true),
                Artist(id = ArtistId("2"), name = "Artist VERY LONG NAME 30 chars 2", isSelected = false),
                Artist(id = ArtistId("5"), name = "Artist 5", isSelected = false),
                Artist(id = ArtistId("9"), name = "Artist 9", isSelected = false),
            ),
            searchArtists = persistentListOf(
                Artist(id = ArtistId("10"), name = "Search 10"),
                Artist(id = ArtistId("11"), name = "Search 11"),
                Artist(id = ArtistId("12"), name = "Search 12"),
            ),
            selectedArtists = persistentListOf(Artist(id = ArtistId("0"), name = "Artist 0", isSelected = true)),
            searchQuery = "Search 10",
            isContinueEnabled = true,
            isSubmitting = false,
            isLoading = false,
            isSearching = false,
            isSearchViewVisible = false,
            onSearchQueryChanged = {},
            onToggleArtistSelection = {},
            onRecommendationArtistClick = {},
            onSearchArtistClick = {},
            onTrackSearchScreenView = {},
            onShowSearchView = {},
            onHideSearchView = {},
        )
    }
}

/**
 * Same data as the previous preview, rendered under the forced encore colour scheme.
 */
@Preview
@Composable
private fun Preview_FavoriteArtistsContent_Encore() {
    // forceColorScheme overrides the theme's default colours for this preview only.
    EDSAppTheme(forceColorScheme = encore) {
        FavoriteArtistsContent(
            onNextClick = {},
            artists = persistentSetOf(
                Artist(id = ArtistId("0"), name = "Artist 0", isSelected = true),
                Artist(id = ArtistId("2"), name = "Artist VERY LONG NAME 30 chars 2", isSelected = false),
                Artist(id = ArtistId("5"), name = "Artist 5", isSelected = false),
                Artist(id = ArtistId("9"), name = "Artist 9", isSelected = false),
            ),
            searchArtists = persistentListOf(
                Artist(id = ArtistId("10"), name = "Search 10"),
                Artist(id = ArtistId("11"), name = "Search 11"),
                Artist(id = ArtistId("12"), name = "Search 12"),
            ),
            selectedArtists = persistentListOf(Artist(id = ArtistId("0"), name = "Artist 0", isSelected = true)),
            searchQuery = "Search 10",
            isContinueEnabled = true,
            isSubmitting = false,
            isLoading = false,
            isSearching = false,
            isSearchViewVisible = false,
            onSearchQueryChanged = {},
            onToggleArtistSelection = {},
            onRecommendationArtistClick = {},
            onSearchArtistClick = {},
            onTrackSearchScreenView = {},
            onShowSearchView = {},
            onHideSearchView = {},
        )
    }
}
