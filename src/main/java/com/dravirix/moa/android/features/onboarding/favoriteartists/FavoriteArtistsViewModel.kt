/*
 * Runs an onboarding screen where the user picks favorite artists from a recommended set and from
 * search results, then submits those picks. Every artist the screen receives is stored once in a
 * cache keyed by id. The recommended set, the search list and the recency-ordered selected ids are
 * kept in step with that cache. Each change ends in updateUiState, which publishes all of them
 * together as one state snapshot. Recommendations load once at creation, searches are debounced
 * and replace each other, and continuing submits the cached artists and raises a one-shot
 * shouldContinue flag that onContinueHandled must clear.
 */
package com.dravirix.moa.android.features.onboarding.favoriteartists

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravirix.moa.addon.api.tracking.TrackingService
import com.dravirix.moa.android.core.connect.common.updateWith
import com.dravirix.moa.android.core.connect.feedback.DeviceHapticFeedbackService
import com.dravirix.moa.android.features.onboarding.favoriteartists.models.Artist
import com.dravirix.moa.android.features.onboarding.favoriteartists.models.ArtistId
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.shared.features.onboarding.api.OnboardingService
import com.dravirix.moa.shared.features.onboarding.api.artist.OnboardingArtistService
import com.dravirix.moa.shared.features.onboarding.api.artist.models.OnboardingArtist
import java.util.concurrent.CancellationException
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FavoriteArtistsViewModel(
    private val onboardingArtistService: OnboardingArtistService,
    private val onboardingService: OnboardingService,
    private val trackingService: TrackingService,
    private val deviceHapticFeedbackService: DeviceHapticFeedbackService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : ViewModel() {

    /**
     * Only this class writes the state; the UI reads it through uiState.
     */
    private val _uiState = MutableStateFlow(FavoriteArtistsState())
    val uiState: StateFlow<FavoriteArtistsState> = _uiState.asStateFlow()

    /**
     * Holds the current version of each known artist, including its selection, and is the
     * collection that gets submitted on continue.
     */
    private val artistsCache = mutableMapOf<ArtistId, Artist>()
    private var recommendedArtists: ImmutableSet<Artist> = persistentSetOf()
    private var searchedArtists: ImmutableList<Artist> = persistentListOf()
    /**
     * Newest selection first; it drives both selectedArtists and whether continue is enabled.
     */
    private var selectedArtistIdsByRecency: ImmutableList<ArtistId> = persistentListOf()
    /**
     * Kept so a newer query can cancel a pending or running search.
     */
    private var searchJob: Job? = null

    private companion object {
        @Deprecated("This should be removed for re-search implementation, however, we will need it for the artist search tracking.")
        const val SEARCH_DEBOUNCE_MS = 400L
    }

    init {
        loadRecommendedArtists()
    }

    private fun loadRecommendedArtists() {
        viewModelScope.launch(dispatcher) {
            _uiState.updateWith { copy(isLoading = true) }

            // On Error the lists stay empty, so updateUiState publishes an empty screen that is no
            // longer loading.
            when (val result = onboardingArtistService.getRecommendedArtists()) {
                is ServiceResult.Success -> {
                    val artists = result.resultObject.toUiArtists()
                    artists.forEach { artist ->
                        artistsCache[artist.id] = artist
                    }
                    recommendedArtists = artists
                    // Artists already favored by the service count as selected, in reverse service
                    // order: for A, B, C with A and C favored, the ids become [C, A].
                    selectedArtistIdsByRecency = artists
                        .filter { it.isSelected }
                        .map { it.id }
                        .asReversed()
                        .toImmutableList()
                    updateUiState()
                }
                is ServiceResult.Error -> updateUiState()
            }

            // Runs after either branch, so the loading flag is cleared on success and on error.
            _uiState.updateWith { copy(isLoading = false) }
        }
    }

    fun onSearchQueryChanged(query: String) {
        _uiState.updateWith { copy(searchQuery = query) }

        // Cancelling here means only the newest query's result is applied.
        searchJob?.cancel()

        // Only the request uses the trimmed text; searchQuery keeps exactly what the user typed.
        val trimmedQuery = query.trim()

        searchJob = viewModelScope.launch(dispatcher) {
            delay(SEARCH_DEBOUNCE_MS)
            _uiState.updateWith { copy(isSearching = true) }

            when (val result = onboardingService.searchArtists(trimmedQuery)) {
                is ServiceResult.Success -> {
                    val artists = result.resultObject.toUiArtists()
                    // An artist already in the cache is not overwritten, so a selection made
                    // earlier is not reset by a search that returns the same artist.
                    artists.forEach { artist ->
                        if (!artistsCache.containsKey(artist.id)) {
                            artistsCache[artist.id] = artist
                        }
                    }
                    // Results are mapped to the cached copies so search rows show the same
                    // selection state as the rest of the screen.
                    searchedArtists = artists
                        .map { artist -> artistsCache[artist.id] ?: artist }
                        .toImmutableList()
                    updateUiState()
                }
                is ServiceResult.Error -> {
                    // A failed search clears the list instead of leaving results from an earlier
                    // query.
                    searchedArtists = persistentListOf()
                    updateUiState()
                }
            }

            // Not reached if this job is cancelled, so isSearching stays true until the replacing
            // job finishes.
            _uiState.updateWith { copy(isSearching = false) }
        }
    }

    fun showSearchView() {
        _uiState.updateWith { copy(isSearchViewVisible = true) }
    }

    fun hideSearchView() {
        _uiState.updateWith { copy(isSearchViewVisible = false) }
    }

    fun onContinueClicked() {
        val current = _uiState.value
        // Returns early while a submission is already marked as in progress.
        if (current.isSubmitting) return

        viewModelScope.launch(dispatcher) {
            _uiState.updateWith { copy(isSubmitting = true) }
            try {
                // Sends every cached artist with its current selection, so deselected artists are
                // sent as not favored.
                onboardingArtistService.updateArtistsLikes(artistsCache.values.toOnboardingArtists())
            } catch (e: CancellationException) {
                // Rethrown so coroutine cancellation still ends the job instead of being treated
                // as a failed submission.
                throw e
            } catch (_: Exception) {
                // A failed submission still lets the user continue.
            } finally {
                // Runs on success, failure and cancellation, so the flow always moves on after a
                // submission attempt.
                _uiState.updateWith { copy(isSubmitting = false, shouldContinue = true) }
            }
        }
    }

    fun onContinueHandled() {
        // Must be called after the UI acts on shouldContinue, or the completion would be
        // handled again on the next collection.
        _uiState.updateWith { copy(shouldContinue = false) }
    }

    fun trackFavoriteArtistsScreenView() {
        trackingService.logScreen("onboarding_favorites")
    }

    fun trackArtistSearchScreenView() {
        trackingService.logScreen("onboarding_artistsearch")
    }

    /**
     * The user property records the passed flag, while the event always logs "artist_selected"
     * whatever the flag is.
     */
    fun trackRecommendedArtistClick(isSelected: Boolean) {
        trackingService.setUserProperty(
            key = "favorite_artist_reco_selected",
            value = if (isSelected) "true" else "false",
        )
        trackingService.logEvent(
            eventName = "click_event",
            params = mapOf(
                "category" to "onboarding",
                "subcategory" to "recommendation",
                "element_selected" to "artist_selected",
            ),
        )
    }

    fun trackFullSearchArtistClick(isSelected: Boolean) {
        // The flag is the artist's state before the click, so true means the click removes the
        // artist.
        val elementName = if (isSelected) {
            "artist_search_full_deleted"
        } else {
            "artist_search_full_added"
        }
        trackingService.logEvent(
            eventName = "click_event",
            params = mapOf(
                "category" to "onboarding",
                "subcategory" to "search",
                "element_selected" to elementName,
            ),
        )
    }

    fun toggleArtistSelection(artistId: ArtistId) {
        // Unknown ids are ignored, with no vibration or state change.
        val currentArtist = artistsCache[artistId] ?: return
        val shouldSelect = !currentArtist.isSelected
        val updated = currentArtist.copy(isSelected = shouldSelect)
        artistsCache[artistId] = updated
        // The updated artist replaces its copy in both lists, so a toggle in search also shows in
        // recommendations.
        recommendedArtists = recommendedArtists
            .map { artist -> if (artist.id == artistId) updated else artist }
            .toImmutableSet()
        searchedArtists = searchedArtists
            .map { artist -> if (artist.id == artistId) updated else artist }
            .toImmutableList()
        // Selecting moves the id to the front without duplicating it: [B, A] plus C gives [C, B,
        // A], and deselecting A then gives [C, B].
        selectedArtistIdsByRecency = if (shouldSelect) {
            listOf(artistId).plus(selectedArtistIdsByRecency.filter { it != artistId }).toImmutableList()
        } else {
            selectedArtistIdsByRecency.filter { it != artistId }.toImmutableList()
        }
        deviceHapticFeedbackService.vibrate()
        updateUiState()
    }

    private fun updateUiState() {
        // Publishes every derived list at once so the screen never shows lists that disagree.
        _uiState.updateWith {
            copy(
                artists = this@FavoriteArtistsViewModel.recommendedArtists,
                searchArtists = this@FavoriteArtistsViewModel.searchedArtists,
                selectedArtists = selectedArtistsByRecency(),
                isContinueEnabled = selectedArtistIdsByRecency.isNotEmpty(),
            )
        }
    }

    private fun selectedArtistsByRecency(): ImmutableList<Artist> {
        // Looks up each id in the cache, so the list follows recency order but shows each artist's
        // current data.
        return selectedArtistIdsByRecency
            .mapNotNull { artistsCache[it] }
            .toImmutableList()
    }

    private fun List<OnboardingArtist>.toUiArtists(): ImmutableSet<Artist> {
        // A missing image URL becomes an empty string, and for duplicate ids only the first
        // occurrence is kept.
        return map {
            Artist(
                id = ArtistId(it.id),
                name = it.name,
                imageUrl = it.imageUrl.orEmpty(),
                isSelected = it.isFavored,
            )
        }
            .distinctBy { it.id }
            .toImmutableSet()
    }

    private fun Collection<Artist>.toOnboardingArtists(): List<OnboardingArtist> {
        // Reverses toUiArtists, but an image URL that was blank is sent as an empty string rather
        // than null.
        return map {
            OnboardingArtist(
                id = it.id.value,
                name = it.name,
                imageUrl = it.imageUrl,
                isFavored = it.isSelected,
            )
        }
    }
}
