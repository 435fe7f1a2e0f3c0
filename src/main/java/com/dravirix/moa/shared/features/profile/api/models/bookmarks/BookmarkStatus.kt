/*
 * Gives the two values a bookmark's status can take.
 */
package com.dravirix.moa.shared.features.profile.api.models.bookmarks

enum class BookmarkStatus {
    ACTIVE, INACTIVE
}
