/*
 * Holds the whole favorite-artists screen state as one immutable value: a set of artists, ordered
 * lists of search results and selected artists, the current query, and flags for loading,
 * searching, submitting, search view visibility and continuing.
 */
package com.dravirix.moa.android.features.onboarding.favoriteartists

import com.dravirix.moa.android.features.onboarding.favoriteartists.models.Artist
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf

/**
 * Every field has a default, so FavoriteArtistsState() is the empty, idle starting state, and
 * updates are made with copy.
 */
data class FavoriteArtistsState(
    val artists: ImmutableSet<Artist> = persistentSetOf(),
    val searchArtists: ImmutableList<Artist> = persistentListOf(),
    val selectedArtists: ImmutableList<Artist> = persistentListOf(),
    val isContinueEnabled: Boolean = false,
    val isSubmitting: Boolean = false,
    val shouldContinue: Boolean = false,
    val searchQuery: String = "",
    val isLoading: Boolean = false,
    val isSearching: Boolean = false,
    val isSearchViewVisible: Boolean = false
)
