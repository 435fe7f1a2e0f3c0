package com.dravirix.moa.shared.features.profile.data.bookmark

import com.dravirix.moa.core.data.profile.ProfileBookmarkSQL
import com.dravirix.moa.shared.features.profile.api.models.bookmarks.Bookmark
import com.dravirix.moa.shared.features.profile.data.mapper.bookmarks.toDomainModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted list of SQL rows to domain bookmarks one to one, keeping order and size; an
 * empty list is forwarded as an empty list.
 */
class WatchBookmarksMapCollector(
    private val downstream: FlowCollector<List<Bookmark>>,
) : FlowCollector<List<ProfileBookmarkSQL>> {
    override suspend fun emit(value: List<ProfileBookmarkSQL>) {
        downstream.emit(value.map { sqlObject -> sqlObject.toDomainModel() })
    }
}
