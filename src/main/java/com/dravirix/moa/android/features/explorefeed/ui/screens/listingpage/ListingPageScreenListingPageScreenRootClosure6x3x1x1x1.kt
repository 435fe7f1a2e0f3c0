/*
 * Suspend function taking a CoroutineScope that, when invoked, asks the held LazyPagingItems to
 * refresh.
 */
package com.dravirix.moa.android.features.explorefeed.ui.screens.listingpage

import androidx.paging.compose.LazyPagingItems

import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem

import kotlinx.coroutines.CoroutineScope

/**
 * Reloads the listing-page paging source.
 */
internal class ListingPageScreenListingPageScreenRootClosure6x3x1x1x1(
    private val lazyPagingItems: LazyPagingItems<ExploreFeedExperienceItem>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This only signals a refresh and does not wait for the reload to finish.
        lazyPagingItems.refresh()
    }
}
