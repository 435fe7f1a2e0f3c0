/*
 * Enum of product statuses whose string value is also its toString, so encode returns that text
 * for enum inputs and null for anything else.
 */
package com.dravirix.moa.shared.features.profile.data.generated.dto

import kotlinx.serialization.Serializable

@Serializable
enum class UserProfileProductStatusDTO(val `value`: String) {

    ACTIVE("ACTIVE"),
    INACTIVE("INACTIVE");

    override fun toString(): String = value

    companion object {
        fun encode(data: Any?): String? = if (data is UserProfileProductStatusDTO) "$data" else null

            fun decode(data: Any?): UserProfileProductStatusDTO?  {if (data == null) return null
            val normalized = data.toString().lowercase()
            // Matching ignores case, so the string "Active" lowercases to "active" and finds
            // ACTIVE. An enum entry matches directly, and unmatched input returns null.
            return entries.firstOrNull { data == it || normalized == "${it.toString().lowercase()}" }
        }
    }
}
