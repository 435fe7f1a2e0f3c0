/*
 * Holds one bookmark of a profile on an external object, with a nullable id, status and source
 * list.
 */
package com.dravirix.moa.shared.features.profile.api.models.bookmarks

import com.dravirix.moa.shared.features.profile.api.models.likes.ExternalObjectRef

data class Bookmark (
    val id: String?,
    val profileId: String,
    val status: BookmarkStatus?,
    val externalObjectRef: ExternalObjectRef,
    val sources: List<BookmarkSource>?
)
