/*
 * Defines the bookmark status values ACTIVE and INACTIVE, serialized under the same strings, with
 * companion helpers for converting them.
 */
package com.dravirix.moa.shared.features.profile.data.generated.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Values: ACTIVE,INACTIVE
 */
@Serializable
enum class UserProfileBookmarkStatusDTO(
    val value: String
) {
    @SerialName(value = "ACTIVE")
    ACTIVE(value = "ACTIVE"),

    @SerialName(value = "INACTIVE")
    INACTIVE(value = "INACTIVE");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Only an entry of this enum encodes, so passing the plain string "ACTIVE" yields null.
         */
        fun encode(data: kotlin.Any?): kotlin.String? =
            if (data is UserProfileBookmarkStatusDTO) "$data" else null

        // Matches either the entry itself or its value, ignoring case
        fun decode(data: kotlin.Any?): UserProfileBookmarkStatusDTO? {
            data ?: return null
            // Input such as "inactive" is lowercased and compared with each entry's value, so it
            // resolves to INACTIVE, while null or unmatched input gives null.
            val normalizedData = "$data".lowercase()
            return entries.firstOrNull { value ->
                data == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
