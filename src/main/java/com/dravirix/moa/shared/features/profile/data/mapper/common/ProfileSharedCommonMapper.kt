/*
 * Translates profile enums and external object references between the generated DTO types and the
 * API models, one constant to one constant in each direction. Every when lists all constants with
 * no else branch, so adding a constant to either enum stops compilation until a mapping is written
 * here. Names match on both sides except the product group type, which the DTO spells without an
 * underscore. The reference mappers keep the id as given and pass a null type or system through as
 * null, so a DTO to API to DTO round trip returns the same values.
 */
package com.dravirix.moa.shared.features.profile.data.mapper.common

import com.dravirix.moa.shared.features.profile.api.models.common.SourceSystem
import com.dravirix.moa.shared.features.profile.api.models.likes.ExternalObjectRef
import com.dravirix.moa.shared.features.profile.api.models.likes.ExternalObjectSystem
import com.dravirix.moa.shared.features.profile.api.models.likes.ExternalObjectType
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileExternalObjectRefDTO
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileExternalObjectSysDTO
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileObjectTypeDTO
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileSourceSystemDTO

/**
 * Exhaustive when without else: a new DTO source system cannot compile unless it gets an API
 * counterpart here.
 */
internal fun UserProfileSourceSystemDTO.toApiEnum(): SourceSystem {
    return when (this) {
        UserProfileSourceSystemDTO.MOA -> SourceSystem.MOA
        UserProfileSourceSystemDTO.WEB -> SourceSystem.WEB
    }
}

/**
 * Each DTO system maps to the API constant of the same name; toDtoEnum below is the exact inverse.
 */
internal fun UserProfileExternalObjectSysDTO.toApiEnum(): ExternalObjectSystem {
    return when (this) {
        UserProfileExternalObjectSysDTO.WEB -> ExternalObjectSystem.WEB
        UserProfileExternalObjectSysDTO.MOA -> ExternalObjectSystem.MOA
        UserProfileExternalObjectSysDTO.INHOUSE -> ExternalObjectSystem.INHOUSE
        UserProfileExternalObjectSysDTO.NET -> ExternalObjectSystem.NET
        UserProfileExternalObjectSysDTO.TIXX -> ExternalObjectSystem.TIXX
    }
}

internal fun UserProfileObjectTypeDTO.toApiEnum(): ExternalObjectType {
    return when (this) {
        UserProfileObjectTypeDTO.ARTIST -> ExternalObjectType.ARTIST
        UserProfileObjectTypeDTO.PLACE -> ExternalObjectType.PLACE
        UserProfileObjectTypeDTO.AREA -> ExternalObjectType.AREA
        UserProfileObjectTypeDTO.PRODUCT -> ExternalObjectType.PRODUCT
        // The only spelling difference between the two enums: PRODUCTGROUP on the DTO side,
        // PRODUCT_GROUP on the API side.
        UserProfileObjectTypeDTO.PRODUCTGROUP -> ExternalObjectType.PRODUCT_GROUP
        UserProfileObjectTypeDTO.CATEGORY -> ExternalObjectType.CATEGORY
        UserProfileObjectTypeDTO.SUBCATEGORY -> ExternalObjectType.SUBCATEGORY
    }
}

/**
 * Type and system are optional, and only non-null values go through the enum mappers; the id is
 * copied unchanged.
 */
internal fun UserProfileExternalObjectRefDTO.toApiModel(): ExternalObjectRef {
    return ExternalObjectRef(
        id = this.id,
        type = this.type?.toApiEnum(),
        system = this.system?.toApiEnum()
    )
}

/**
 * Inverse of UserProfileSourceSystemDTO.toApiEnum, so converting a source system there and back
 * gives the same constant.
 */
internal fun SourceSystem.toDtoEnum(): UserProfileSourceSystemDTO {
    return when (this) {
        SourceSystem.MOA -> UserProfileSourceSystemDTO.MOA
        SourceSystem.WEB -> UserProfileSourceSystemDTO.WEB
    }
}

/**
 * Mirror of UserProfileExternalObjectRefDTO.toApiModel, so nulls stay null in both directions.
 */
internal fun ExternalObjectRef.toDtoModel(): UserProfileExternalObjectRefDTO {
    return UserProfileExternalObjectRefDTO(
        id = this.id,
        type = this.type?.toDtoEnum(),
        system = this.system?.toDtoEnum()
    )
}

internal fun ExternalObjectType.toDtoEnum(): UserProfileObjectTypeDTO {
    return when (this) {
        ExternalObjectType.ARTIST -> UserProfileObjectTypeDTO.ARTIST
        ExternalObjectType.PLACE -> UserProfileObjectTypeDTO.PLACE
        ExternalObjectType.AREA -> UserProfileObjectTypeDTO.AREA
        ExternalObjectType.PRODUCT -> UserProfileObjectTypeDTO.PRODUCT
        // Adds the underscore back, so PRODUCT_GROUP becomes PRODUCTGROUP for the network.
        ExternalObjectType.PRODUCT_GROUP -> UserProfileObjectTypeDTO.PRODUCTGROUP
        ExternalObjectType.CATEGORY -> UserProfileObjectTypeDTO.CATEGORY
        ExternalObjectType.SUBCATEGORY -> UserProfileObjectTypeDTO.SUBCATEGORY
    }
}

/**
 * Inverse of UserProfileExternalObjectSysDTO.toApiEnum; all five systems keep their names.
 */
internal fun ExternalObjectSystem.toDtoEnum(): UserProfileExternalObjectSysDTO {
    return when (this) {
        ExternalObjectSystem.WEB -> UserProfileExternalObjectSysDTO.WEB
        ExternalObjectSystem.MOA -> UserProfileExternalObjectSysDTO.MOA
        ExternalObjectSystem.INHOUSE -> UserProfileExternalObjectSysDTO.INHOUSE
        ExternalObjectSystem.NET -> UserProfileExternalObjectSysDTO.NET
        ExternalObjectSystem.TIXX -> UserProfileExternalObjectSysDTO.TIXX
    }
}
