/*
 * Records which system a bookmark came from and, when known, the instant it was created.
 */
package com.dravirix.moa.shared.features.profile.api.models.bookmarks

import com.dravirix.moa.shared.features.profile.api.models.common.SourceSystem
import kotlin.time.Instant

data class BookmarkSource(
    val system: SourceSystem,
    val created: Instant?
)
