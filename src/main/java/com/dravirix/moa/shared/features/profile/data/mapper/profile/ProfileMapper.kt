/*
 * Converts profile data in three directions: generated network DTOs to the domain Profile, the
 * domain Profile back to DTOs, and the domain Profile to and from the flat ProfileSQL row. The
 * enum mappers use exhaustive `when` expressions, so adding a constant to either side stops these
 * from compiling until a branch is added. In the DTO to domain path, a missing profile id becomes
 * a failed Result. The domain to SQL path flattens the version list into three fixed columns. The
 * SQL to domain path rebuilds those three versions but has no external user refs to restore.
 */
package com.dravirix.moa.shared.features.profile.data.mapper.profile

import com.dravirix.moa.core.data.profile.ProfileSQL
import com.dravirix.moa.shared.features.profile.api.models.profile.ExternalUserRef
import com.dravirix.moa.shared.features.profile.api.models.profile.ExternalUserRefType
import com.dravirix.moa.shared.features.profile.api.models.profile.Profile
import com.dravirix.moa.shared.features.profile.api.models.profile.ProfileStatus
import com.dravirix.moa.shared.features.profile.api.models.profile.ProfileVersion
import com.dravirix.moa.shared.features.profile.api.models.profile.UserProfileListType
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileExtUserRefTypeDTO
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileExternalUserRefDTO
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileProfileDTO
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileProfileStatusDTO
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileVersionItemDTO
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileListTypeDTO

/*
 * Profile mapper: converts between generated DTOs, domain models and the
 * local SQL representation.
 *
 * Required fields are validated here.
 */

fun UserProfileProfileDTO.toApiModel(
    customerId: String
): Result<Profile> {
    // A missing id becomes Result.failure, but a null version inside the versions list makes
    // requireNotNull throw IllegalArgumentException, which escapes instead of becoming a failed
    // Result.
    val id = this.id ?: return Result.failure(
        IllegalStateException("UserProfileProfileDTO missing id")
    )

    // customerId comes from the caller because the DTO carries none, and a null versions list maps
    // to an empty list.
    return Result.success(
        Profile(
            id = id,
            customerId = customerId,
            versions = (versions ?: emptyList()).map { it.toApiModel() },
            externalUserRefs = externalUserRefs.map { it.toApiModel() }
        )
    )
}

/**
 * Exhaustive `when` with no else branch, so each DTO status maps to exactly one domain status.
 */
fun UserProfileProfileStatusDTO.toApiModel(): ProfileStatus {
    return when (this) {
        UserProfileProfileStatusDTO.ACTIVE -> ProfileStatus.ACTIVE
        UserProfileProfileStatusDTO.INACTIVE -> ProfileStatus.INACTIVE
    }
}

/**
 * The name is kept as the DTO name's toString() text, and toDto later uppercases it before
 * decoding.
 */
fun UserProfileVersionItemDTO.toApiModel(): ProfileVersion {
    return ProfileVersion(
        name = name.toString(),
        version = requireNotNull(version)
    )
}

fun UserProfileExternalUserRefDTO.toApiModel(): ExternalUserRef {
    return ExternalUserRef(
        id = id,
        type = type.toApiModel()
    )
}

/**
 * Maps the generated enum to the domain enum.
 */
fun UserProfileExtUserRefTypeDTO.toApiModel(): ExternalUserRefType {
    return when (this) {
        UserProfileExtUserRefTypeDTO.WEB_CUSTOMER_NO -> ExternalUserRefType.WEB_CUSTOMER_NO
        UserProfileExtUserRefTypeDTO.MOA_IDENTITY_ID -> ExternalUserRefType.MOA_IDENTITY_ID
    }
}

/**
 * An empty versions list is sent as null rather than an empty list, so a DTO with null versions
 * round-trips back to null.
 */
fun Profile.toDto(): UserProfileProfileDTO {
    return UserProfileProfileDTO(
        id = id,
        externalUserRefs = externalUserRefs.map { it.toDto() },
        versions = versions.takeIf { it.isNotEmpty() }?.map { it.toDto() }
    )
}

fun ProfileStatus.toDto(): UserProfileProfileStatusDTO {
    return when (this) {
        ProfileStatus.ACTIVE -> UserProfileProfileStatusDTO.ACTIVE
        ProfileStatus.INACTIVE -> UserProfileProfileStatusDTO.INACTIVE
    }
}

/**
 * The name is uppercased before decoding, so "like" and "LIKE" are both passed to decode as
 * "LIKE".
 */
fun ProfileVersion.toDto(): UserProfileVersionItemDTO {
    return UserProfileVersionItemDTO(
        name = UserProfileListTypeDTO.decode(name.uppercase()),
        version = version
    )
}

fun ExternalUserRef.toDto(): UserProfileExternalUserRefDTO {
    return UserProfileExternalUserRefDTO(
        id = id,
        type = type.toDto()
    )
}

fun ExternalUserRefType.toDto(): UserProfileExtUserRefTypeDTO {
    return when (this) {
        ExternalUserRefType.MOA_IDENTITY_ID -> UserProfileExtUserRefTypeDTO.MOA_IDENTITY_ID
        ExternalUserRefType.WEB_CUSTOMER_NO -> UserProfileExtUserRefTypeDTO.WEB_CUSTOMER_NO
    }
}

/**
 * Lookup is by uppercased name, so "like" and "LIKE" collide and associate keeps the last one.
 * Names other than LIKE, BOOKMARK and AREA are dropped, and absent ones default to 0. For example,
 * versions [like=3] give likeVersion 3, bookmarkVersion 0 and areaVersion 0.
 */
fun Profile.toSqlObject(): ProfileSQL {
    // Create a map for quick lookup of versions by name (uppercase)
    val versionMap = versions.associate { it.name.uppercase() to it.version }

    // Get versions with fallback to 0 if not present
    val likeVer = versionMap["LIKE"] ?: 0
    val bookmarkVer = versionMap["BOOKMARK"] ?: 0
    val areaVer = versionMap["AREA"] ?: 0

    return ProfileSQL(
        id = this.id,
        customerId = this.customerId,
        likeVersion = likeVer.toLong(),
        bookmarkVersion = bookmarkVer.toLong(),
        areaVersion = areaVer.toLong()
    )
}


/**
 * Always builds exactly three versions named from UserProfileListType values, and externalUserRefs
 * is empty because ProfileSQL has no column for them. Long.toInt() keeps only the low 32 bits, so
 * stored values above Int.MAX_VALUE wrap.
 */
fun ProfileSQL.toDomainModel(): Profile {
    return Profile(
        id = this.id,
        customerId = this.customerId,
        versions = listOf(
            ProfileVersion(UserProfileListType.LIKE.value, this.likeVersion.toInt()),
            ProfileVersion(UserProfileListType.BOOKMARK.value, this.bookmarkVersion.toInt()),
            ProfileVersion(UserProfileListType.AREA.value, this.areaVersion.toInt())
        ),
        externalUserRefs = emptyList()
    )
}
