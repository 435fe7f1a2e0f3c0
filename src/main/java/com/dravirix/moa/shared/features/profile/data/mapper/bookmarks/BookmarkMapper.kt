/*
 * Converts bookmarks between three forms: the generated network DTO, the domain Bookmark and the
 * local ProfileBookmarkSQL row. Reading a DTO returns a Result that fails when the id or profile
 * is absent, while writing a DTO always marks it ACTIVE. The SQL path stores status, type and
 * system as enum names and reads them back by name, and the row has no column for sources, so
 * bookmarks loaded from the database carry null sources. Status, source, reference and enum
 * conversions for the DTO path come from the common mapper.
 */
package com.dravirix.moa.shared.features.profile.data.mapper.bookmarks

import com.dravirix.moa.core.data.common.getLongValue
import com.dravirix.moa.core.data.profile.ProfileBookmarkSQL
import com.dravirix.moa.shared.features.profile.api.models.bookmarks.Bookmark
import com.dravirix.moa.shared.features.profile.api.models.bookmarks.BookmarkSource
import com.dravirix.moa.shared.features.profile.api.models.bookmarks.BookmarkStatus
import com.dravirix.moa.shared.features.profile.api.models.likes.ExternalObjectRef
import com.dravirix.moa.shared.features.profile.api.models.likes.ExternalObjectSystem
import com.dravirix.moa.shared.features.profile.api.models.likes.ExternalObjectType
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileBookmarkDTO
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileBookmarkStatusDTO
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileSourceDTO
import com.dravirix.moa.shared.features.profile.data.mapper.common.toApiEnum
import com.dravirix.moa.shared.features.profile.data.mapper.common.toApiModel
import com.dravirix.moa.shared.features.profile.data.mapper.common.toDtoEnum
import com.dravirix.moa.shared.features.profile.data.mapper.common.toDtoModel
import kotlin.time.Instant

internal fun UserProfileBookmarkDTO.toApiModel(): Result<Bookmark> {
    // Missing id or profile is reported as a failed Result instead of throwing, and both checks
    // run before any nested conversion is attempted.
    if (this.id == null) return Result.failure(IllegalStateException("UserProfileBookmarkDTO missing id"))
    if (this.profile == null) return Result.failure(IllegalStateException("UserProfileBookmarkDTO missing profile"))
    return Result.success(
        Bookmark(
            id = this.id,
            profileId = this.profile,
            status = this.status.toApiModel(),
            externalObjectRef = this.externalObjectRef.toApiModel(),
            sources = this.sources?.map { it.toApiModel() } ?: emptyList()
        )
    )
}

internal fun UserProfileBookmarkStatusDTO.toApiModel(): BookmarkStatus {
    return when (this) {
        UserProfileBookmarkStatusDTO.ACTIVE -> BookmarkStatus.ACTIVE
        UserProfileBookmarkStatusDTO.INACTIVE -> BookmarkStatus.INACTIVE
    }
}

internal fun UserProfileSourceDTO.toApiModel(): BookmarkSource {
    return BookmarkSource(
        system = this.source.toApiEnum(),
        created = runCatching { Instant.parse(this.created) }.getOrNull()
    )
}

/**
 * The outgoing status is fixed to ACTIVE whatever the bookmark's own status is.
 */
internal fun Bookmark.toDto(): UserProfileBookmarkDTO {
    return UserProfileBookmarkDTO(
        status = UserProfileBookmarkStatusDTO.ACTIVE,
        externalObjectRef = this.externalObjectRef.toDtoModel(),
        id = this.id,
        profile = this.profileId,
        sources = this.sources?.ifEmpty { null }?.map { it.toDto() }
    )
}

internal fun BookmarkSource.toDto(): UserProfileSourceDTO {
    return UserProfileSourceDTO(
        source = this.system.toDtoEnum(),
        created = this.created.toString()
    )
}

internal fun ProfileBookmarkSQL.toDomainModel(): Bookmark {
    return Bookmark(
        id = this.id,
        profileId = this.profileId,
        externalObjectRef = ExternalObjectRef(
            id = this.eor_id,
            type = this.eor_type?.let { ExternalObjectType.valueOf(it.uppercase()) },
            system = this.eor_system?.let { ExternalObjectSystem.valueOf(it.uppercase()) }
        ),
        // Unknown stored status values fall back to INACTIVE
        status = BookmarkStatus.entries.firstOrNull { it.name == this.status }
            ?: BookmarkStatus.INACTIVE,
        sources = null
    )
}

internal fun Bookmark.toSqlObject(isSynced: Boolean): ProfileBookmarkSQL {
    return ProfileBookmarkSQL(
        id = this.id,
        profileId = this.profileId,
        status = this.status?.name ?: "ACTIVE",
        eor_id = this.externalObjectRef.id,
        eor_type = this.externalObjectRef.type?.name,
        eor_system = this.externalObjectRef.system?.name,
        synced = isSynced.getLongValue()
    )
}
