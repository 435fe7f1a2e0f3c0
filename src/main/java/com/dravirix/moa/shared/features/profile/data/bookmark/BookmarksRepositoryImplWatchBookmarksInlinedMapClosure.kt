/*
 * Adapts a flow of database bookmark rows into a flow of domain bookmark lists by collecting the
 * upstream through a WatchBookmarksMapCollector that wraps each downstream collector.
 */
package com.dravirix.moa.shared.features.profile.data.bookmark

import com.dravirix.moa.core.data.profile.ProfileBookmarkSQL
import com.dravirix.moa.shared.features.profile.api.models.bookmarks.Bookmark
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BookmarksRepositoryImplWatchBookmarksInlinedMapClosure(
    private val upstream: Flow<List<ProfileBookmarkSQL>>,
) : Flow<List<Bookmark>> {
    override suspend fun collect(collector: FlowCollector<List<Bookmark>>) {
        upstream.collect(WatchBookmarksMapCollector(collector))
    }
}
