package com.dravirix.moa.android.features.onboarding.favoriteartists.search

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.loading.EDSAppLoadingCircleView
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.icons.LocalIcons
import com.dravirix.moa.android.features.onboarding.favoriteartists.ArtistPreviewProvider

import kotlinx.collections.immutable.toImmutableList

// Slot content and preview lambdas used by FavoriteArtistsSearchBottomSheet.
internal object `ComposableSingletons$FavoriteArtistsSearchBottomSheetKt` {

    // Loading indicator
    internal val `lambda$_1228934057`: @Composable () -> Unit = {
        EDSAppLoadingCircleView()
    }

    // Leading search icon of the search field
    internal val `lambda$660895342`: @Composable () -> Unit = {
        Icon(
            LocalIcons.current.action.search,
            rememberLocalizedTextRes(TextRes.Onboarding.FAVORITE_ARTISTS_SEARCH_PLACEHOLDER),
            tint = LocalColors.current.input.content.default,
        )
    }

    // Top app bar preview
    internal val `lambda$_449592140`: @Composable () -> Unit = {
        SearchModalTopAppBar({})
    }

    // Search view preview with an empty query
    internal val `lambda$_799542399`: @Composable () -> Unit = {
        SearchView(
            ArtistPreviewProvider.providePreviewArtists().toImmutableList(),
            ArtistPreviewProvider.providePreviewArtists().filter { it.isSelected }.toImmutableList(),
            "",
            false,
            true,
            false,
            {},
            {},
            {},
            Modifier.fillMaxSize(),
            false,
        )
    }

    // Search view preview with a query
    internal val `lambda$1658874723`: @Composable () -> Unit = {
        SearchView(
            ArtistPreviewProvider.providePreviewArtists().toImmutableList(),
            ArtistPreviewProvider.providePreviewArtists().filter { it.isSelected }.toImmutableList(),
            "Queen",
            true,
            true,
            false,
            {},
            {},
            {},
            Modifier.fillMaxSize(),
            false,
        )
    }

    // Bottom sheet preview
    internal val `lambda$2018437998`: @Composable () -> Unit = {
        FavoriteArtistsSearchBottomSheet(
            ArtistPreviewProvider.providePreviewArtists().toImmutableList(),
            ArtistPreviewProvider.providePreviewArtists().filter { it.isSelected }.toImmutableList(),
            "Artist",
            false,
            true,
            false,
            {},
            {},
            {},
            {},
            {},
        )
    }
}
