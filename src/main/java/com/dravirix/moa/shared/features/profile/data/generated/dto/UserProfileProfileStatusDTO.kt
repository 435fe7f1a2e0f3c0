/*
 * Maps profile status strings to ACTIVE or INACTIVE, with helpers that take untyped values and
 * yield null when nothing matches.
 */
package com.dravirix.moa.shared.features.profile.data.generated.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class UserProfileProfileStatusDTO(val value: String) {



    @SerialName("ACTIVE")
    ACTIVE("ACTIVE"),
    @SerialName("INACTIVE")
    INACTIVE("INACTIVE"),
;

    override fun toString(): String = value

    companion object {
        fun decode(data: Any?): UserProfileProfileStatusDTO? = data?.let {
            val valueAsString = data.toString().lowercase()
            entries.firstOrNull {
                // Matches an entry itself or its text ignoring case, so "active" and ACTIVE both
                // decode to ACTIVE.
                data == it || valueAsString == it.toString().lowercase()
            }
        }

        /**
         * Any input that is not an entry, even a plain string such as "ACTIVE", encodes to null.
         */
        fun encode(data: Any?): String? = when (data) {
            is UserProfileProfileStatusDTO -> data.toString()
            else -> null
        }
    }
}
