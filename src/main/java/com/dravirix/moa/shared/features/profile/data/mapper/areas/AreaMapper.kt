/*
 * Converts profile areas between network DTOs, the API model Area and local database rows, with
 * Area as the hub that every DTO or row is mapped to and from. Mapping a DTO to the API model
 * returns a Result, so a missing required field becomes a failure. Mapping a database row returns
 * null for rows whose reference type or system is not recognised. Area.toDto and Area.toSqlObject
 * write an area back out.
 */
package com.dravirix.moa.shared.features.profile.data.mapper.areas

import com.dravirix.moa.core.data.common.getBoolValue
import com.dravirix.moa.core.data.common.getLongValue
import com.dravirix.moa.core.data.profile.ProfileAreaSQL
import com.dravirix.moa.shared.features.profile.api.models.areas.Area
import com.dravirix.moa.shared.features.profile.api.models.areas.AreaSource
import com.dravirix.moa.shared.features.profile.api.models.areas.AreaStatus
import com.dravirix.moa.shared.features.profile.api.models.likes.ExternalObjectRef
import com.dravirix.moa.shared.features.profile.api.models.likes.ExternalObjectSystem
import com.dravirix.moa.shared.features.profile.api.models.likes.ExternalObjectType
import com.dravirix.moa.shared.features.profile.api.models.likes.GeoLocation
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileAreaDTO
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileAreaStatusDTO
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileGeoLocationDTO
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileSourceDTO
import com.dravirix.moa.shared.features.profile.data.mapper.common.toApiEnum
import com.dravirix.moa.shared.features.profile.data.mapper.common.toApiModel
import com.dravirix.moa.shared.features.profile.data.mapper.common.toDtoEnum
import com.dravirix.moa.shared.features.profile.data.mapper.common.toDtoModel
import com.dravirix.moa.shared.features.profile.data.mapper.likes.toApiModel
import kotlin.time.Instant

/**
 * Fails only when profile or externalObjectRef is null. Every other field is copied or given a
 * default: null sources become an empty list, null personalLocation becomes false, and a null
 * location stays null.
 */
internal fun UserProfileAreaDTO.toApiModel(): Result<Area> {

    val profileId = this.profile ?: return Result.failure(IllegalStateException("UserProfileAreaDTO missing profile"))
    val externalObjectRef = this.externalObjectRef ?: return Result.failure(IllegalStateException("UserProfileAreaDTO missing external Object Ref"))

    return Result.success(
        Area(
            id = this.id,
            label = this.label,
            radius = this.radius,
            profileId = profileId,
            status = this.status.toApiModel(),
            sources = this.sources?.map { it.toApiModel() } ?: emptyList(),
            location = this.location?.toApiModel(),
            personalLocation = this.personalLocation ?: false,
            externalObjectRef = externalObjectRef.toApiModel()
        )
    )
}

/**
 * The when over the status enums has no else branch, here and in AreaStatus.toDto, so a new
 * constant on either side must be mapped before the code compiles.
 */
internal fun UserProfileAreaStatusDTO.toApiModel(): AreaStatus =
    when (this) {
        UserProfileAreaStatusDTO.ACTIVE -> AreaStatus.ACTIVE
        UserProfileAreaStatusDTO.INACTIVE -> AreaStatus.INACTIVE
    }

internal fun UserProfileSourceDTO.toApiModel(): AreaSource =
    AreaSource(
        system = this.source.toApiEnum(),
        created = this.created.let { runCatching { Instant.parse(it) }.getOrNull() }
    )

internal fun UserProfileGeoLocationDTO.toApiModel(): GeoLocation =
    GeoLocation(
        latitude = this.latitude,
        longitude = this.longitude
    )

/**
 * A null status is sent as ACTIVE, and an empty or null sources list is sent as null. An area read
 * with no sources and written back therefore sends no sources instead of an empty list.
 */
internal fun Area.toDto(): UserProfileAreaDTO =
    UserProfileAreaDTO(
        status = this.status?.toDto() ?: UserProfileAreaStatusDTO.ACTIVE,
        id = this.id,
        label = this.label,
        radius = this.radius,
        profile = this.profileId,
        sources = this.sources?.takeIf { it.isNotEmpty() }?.map { it.toDto() },
        location = this.location?.toDto(),
        personalLocation = this.personalLocation,
        externalObjectRef = this.externalObjectRef.toDtoModel()
    )

internal fun AreaStatus.toDto(): UserProfileAreaStatusDTO =
    when (this) {
        AreaStatus.ACTIVE -> UserProfileAreaStatusDTO.ACTIVE
        AreaStatus.INACTIVE -> UserProfileAreaStatusDTO.INACTIVE
    }

internal fun AreaSource.toDto(): UserProfileSourceDTO =
    UserProfileSourceDTO(
        source = this.system.toDtoEnum(),
        created = this.created.toString()
    )

internal fun GeoLocation.toDto(): UserProfileGeoLocationDTO =
    UserProfileGeoLocationDTO(
        latitude = this.latitude,
        longitude = this.longitude
    )

internal fun externalObjTypeForValueOrNull(value: String?): ExternalObjectType? =
    when (value?.uppercase()) {
        "ARTIST" -> ExternalObjectType.ARTIST
        "SUBCATEGORY" -> ExternalObjectType.SUBCATEGORY
        "PRODUCT_GROUP" -> ExternalObjectType.PRODUCT_GROUP
        "PLACE" -> ExternalObjectType.PLACE
        "PRODUCT" -> ExternalObjectType.PRODUCT
        "CATEGORY" -> ExternalObjectType.CATEGORY
        "AREA" -> ExternalObjectType.AREA
        else -> null
    }

/**
 * Follows the same rules as the type lookup: uppercase matching, and null for null or unknown
 * systems.
 */
internal fun externalObjSystemForValueOrNull(value: String?): ExternalObjectSystem? =
    when (value?.uppercase()) {
        "INHOUSE" -> ExternalObjectSystem.INHOUSE
        "MOA" -> ExternalObjectSystem.MOA
        "WEB" -> ExternalObjectSystem.WEB
        "NET" -> ExternalObjectSystem.NET
        "TIXX" -> ExternalObjectSystem.TIXX
        else -> null
    }

/**
 * Returns no Area when the stored type or system is not recognised. Status must equal an
 * AreaStatus name exactly, unlike the uppercased lookups, so lowercase "active" falls back to
 * INACTIVE. The row holds no sources, so they always come back empty.
 */
internal fun ProfileAreaSQL.toDomainModel(): Area? {
    val externalObjectType = externalObjTypeForValueOrNull(eor_type) ?: return null
    val externalObjectSystem = externalObjSystemForValueOrNull(eor_system) ?: return null

    return Area(
        id = id,
        label = label,
        radius = radius,
        profileId = profileId,
        status = AreaStatus.entries.firstOrNull { it.name == status } ?: AreaStatus.INACTIVE,
        sources = emptyList(),
        location = if (lat != null && long != null) {
            // A location is built only when both coordinates are present, so a row with just one
            // of them gets no location.
            GeoLocation(latitude = lat!!, longitude = long!!)
        } else {
            null
        },
        personalLocation = personalLocation?.getBoolValue() ?: false,
        externalObjectRef = ExternalObjectRef(
            id = eor_id,
            type = externalObjectType,
            system = externalObjectSystem,
        ),
    )
}

/**
 * A null status is stored as "ACTIVE", type and system are stored as enum names or null, and the
 * location is split into lat and long. The synced flag is stored via getLongValue. Sources have no
 * column and are dropped.
 */
internal fun Area.toSqlObject(isSynced: Boolean): ProfileAreaSQL =
    ProfileAreaSQL(
        id = this.id,
        profileId = this.profileId,
        status = this.status?.name ?: "ACTIVE",
        eor_id = this.externalObjectRef.id,
        eor_type = this.externalObjectRef.type?.name,
        eor_system = this.externalObjectRef.system?.name,
        label = this.label,
        radius = this.radius,
        lat = this.location?.latitude,
        long = this.location?.longitude,
        personalLocation = this.personalLocation?.getLongValue(),
        synced = isSynced.getLongValue()
    )
