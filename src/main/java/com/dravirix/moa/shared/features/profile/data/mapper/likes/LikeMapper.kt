/*
 * Converts a like between three shapes: the generated network DTOs, the API model Like, and the
 * local ProfileLikeSQL row. Each nested part (status, sources, source type, location, external
 * object reference) has its own converter in each direction, and the top-level converters call
 * them. Only the DTO-to-API direction can fail, so it returns a Result. The other converters build
 * their output directly. The SQL row has no column for sources, so a like read back from the
 * database always has an empty source list.
 */
package com.dravirix.moa.shared.features.profile.data.mapper.likes

import com.dravirix.moa.core.data.common.getLongValue
import com.dravirix.moa.core.data.profile.ProfileLikeSQL
import com.dravirix.moa.shared.features.profile.api.models.likes.ExternalObjectRef
import com.dravirix.moa.shared.features.profile.api.models.likes.ExternalObjectSystem
import com.dravirix.moa.shared.features.profile.api.models.likes.ExternalObjectType
import com.dravirix.moa.shared.features.profile.api.models.likes.GeoLocation
import com.dravirix.moa.shared.features.profile.api.models.likes.Like
import com.dravirix.moa.shared.features.profile.api.models.likes.LikeSource
import com.dravirix.moa.shared.features.profile.api.models.likes.LikeSourceType
import com.dravirix.moa.shared.features.profile.api.models.likes.LikeStatus
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileExternalObjectRefDTO
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileGeoLocationDTO
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileLikeDTO
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileLikeSourceDTO
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileLikeSourceTypeDTO
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileLikeStatusDTO
import com.dravirix.moa.shared.features.profile.data.mapper.common.toApiModel
import com.dravirix.moa.shared.features.profile.data.mapper.common.toDtoModel

import kotlin.time.Instant

/**
 * Fails when id or profile is null, because Like needs both. A null sources list becomes an empty
 * list, and a null location stays null.
 */
internal fun UserProfileLikeDTO.toApiModel(): Result<Like> {
    val id = id ?: return Result.failure(IllegalStateException("UserProfileLikeDTO missing id"))
    val profile = profile ?: return Result.failure(IllegalStateException("UserProfileLikeDTO missing profile"))
    return Result.success(
        Like(
            id = id,
            status = status.toApiModel(),
            profileId = profile,
            sources = sources?.map { it.toApiModel() } ?: emptyList(),
            location = location?.toApiModel(),
            externalObjectRef = externalObjectRef.toApiModel(),
        )
    )
}

/**
 * The when is exhaustive over the enum, so adding a status on the DTO side stops compilation until
 * it is mapped here. The same holds for the reverse mapping.
 */
internal fun UserProfileLikeStatusDTO.toApiModel(): LikeStatus = when (this) {
    UserProfileLikeStatusDTO.LIKE -> LikeStatus.LIKE
    UserProfileLikeStatusDTO.UNLIKE -> LikeStatus.UNLIKE
}

// An unparsable creation timestamp is mapped to null.
internal fun UserProfileLikeSourceDTO.toApiModel(): LikeSource = LikeSource(
    source = source.toApiModel(),
    created = runCatching { Instant.parse(created) }.getOrNull(),
)

/**
 * The two enums spell two constants differently (MOA_MEDIALIB against MOA_MEDIA_LIB,
 * WEB_TICKETALERT against WEB_TICKET_ALERT). For that reason each case is mapped explicitly rather
 * than by name.
 */
internal fun UserProfileLikeSourceTypeDTO.toApiModel(): LikeSourceType = when (this) {
    UserProfileLikeSourceTypeDTO.MOA_USER -> LikeSourceType.MOA_USER
    UserProfileLikeSourceTypeDTO.MOA_MEDIALIB -> LikeSourceType.MOA_MEDIA_LIB
    UserProfileLikeSourceTypeDTO.MOA_SPOTIFY -> LikeSourceType.MOA_SPOTIFY
    UserProfileLikeSourceTypeDTO.WEB_SPOTIFY -> LikeSourceType.WEB_SPOTIFY
    UserProfileLikeSourceTypeDTO.MOA_FACEBOOK -> LikeSourceType.MOA_FACEBOOK
    UserProfileLikeSourceTypeDTO.WEB_USER -> LikeSourceType.WEB_USER
    UserProfileLikeSourceTypeDTO.WEB_TICKETALERT -> LikeSourceType.WEB_TICKET_ALERT
}

/**
 * Copies the coordinates unchanged, with no range check on latitude or longitude.
 */
internal fun UserProfileGeoLocationDTO.toApiModel(): GeoLocation = GeoLocation(
    latitude = latitude,
    longitude = longitude,
)

/**
 * A null or empty source list is sent as null. A DTO with no sources therefore becomes an empty
 * list in toApiModel and turns back into null here.
 */
internal fun Like.toDto(): UserProfileLikeDTO = UserProfileLikeDTO(
    id = id,
    profile = profileId,
    status = status.toDto(),
    sources = sources?.takeUnless { it.isEmpty() }?.map { it.toDto() },
    location = location?.toDto(),
    externalObjectRef = externalObjectRef.toDtoModel(),
)

internal fun LikeStatus.toDto(): UserProfileLikeStatusDTO = when (this) {
    LikeStatus.LIKE -> UserProfileLikeStatusDTO.LIKE
    LikeStatus.UNLIKE -> UserProfileLikeStatusDTO.UNLIKE
}

/**
 * A non-null timestamp is written in Instant's string form, which Instant.parse in the reverse
 * converter reads back.
 */
internal fun LikeSource.toDto(): UserProfileLikeSourceDTO = UserProfileLikeSourceDTO(
    source = source.toDto(),
    created = created.toString(),
)

/**
 * Inverse of the source type mapping above. Keep the two in step when a constant is added.
 */
internal fun LikeSourceType.toDto(): UserProfileLikeSourceTypeDTO = when (this) {
    LikeSourceType.MOA_USER -> UserProfileLikeSourceTypeDTO.MOA_USER
    LikeSourceType.MOA_MEDIA_LIB -> UserProfileLikeSourceTypeDTO.MOA_MEDIALIB
    LikeSourceType.MOA_SPOTIFY -> UserProfileLikeSourceTypeDTO.MOA_SPOTIFY
    LikeSourceType.WEB_SPOTIFY -> UserProfileLikeSourceTypeDTO.WEB_SPOTIFY
    LikeSourceType.MOA_FACEBOOK -> UserProfileLikeSourceTypeDTO.MOA_FACEBOOK
    LikeSourceType.WEB_USER -> UserProfileLikeSourceTypeDTO.WEB_USER
    LikeSourceType.WEB_TICKET_ALERT -> UserProfileLikeSourceTypeDTO.WEB_TICKETALERT
}

internal fun GeoLocation.toDto(): UserProfileGeoLocationDTO = UserProfileGeoLocationDTO(
    latitude = latitude,
    longitude = longitude,
)

// Unknown stored status values fall back to UNLIKE.
internal fun ProfileLikeSQL.toDomainModel(): Like = Like(
    id = id,
    status = LikeStatus.entries.firstOrNull { it.name == status } ?: LikeStatus.UNLIKE,
    profileId = profileId,
    sources = emptyList(),
    location = if (lat != null && long != null) GeoLocation(latitude = lat!!, longitude = long!!) else null,
    externalObjectRef = ExternalObjectRef(
        id = eor_id,
        type = eor_type?.let { ExternalObjectType.valueOf(it.uppercase()) },
        system = eor_system?.let { ExternalObjectSystem.valueOf(it.uppercase()) },
    ),
)

internal fun Like.toSqlObject(isSynced: Boolean): ProfileLikeSQL = ProfileLikeSQL(
    id = id,
    profileId = profileId,
    status = status.name,
    eor_id = externalObjectRef.id,
    eor_type = externalObjectRef.type?.name,
    eor_system = externalObjectRef.system?.name,
    long = location?.longitude,
    lat = location?.latitude,
    synced = isSynced.getLongValue(),
)
