/*
 * Defines the area status values ACTIVE and INACTIVE, which kotlinx.serialization writes under the
 * same strings, with companion helpers that convert between entries and loose input.
 */
package com.dravirix.moa.shared.features.profile.data.generated.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class UserProfileAreaStatusDTO(
    val value: String
) {
    @SerialName(value = "ACTIVE")
    ACTIVE(value = "ACTIVE"),

    @SerialName(value = "INACTIVE")
    INACTIVE(value = "INACTIVE");

    /**
     * Returning value lets the string templates in encode and decode produce the wire string.
     */
    override fun toString(): String {
        return value
    }

    companion object {
        fun encode(data: kotlin.Any?): kotlin.String? =
            if (data is UserProfileAreaStatusDTO) "$data" else null

        // Matches either the entry itself or its value, ignoring case
        fun decode(data: kotlin.Any?): UserProfileAreaStatusDTO? {
            data ?: return null
            // Lowercased so that input such as "Active" resolves to ACTIVE, while unmatched input
            // gives null.
            val normalizedData = "$data".lowercase()
            return entries.firstOrNull { value ->
                data == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
