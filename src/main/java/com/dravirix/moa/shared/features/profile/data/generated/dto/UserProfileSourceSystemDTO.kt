/*
 * Serializable enum of the systems a profile can come from, each carrying its own text. The
 * companion's encode and decode convert between entries and that text. Decode matches
 * case-insensitively, so "web" gives WEB, and it gives null for null or unmatched input.
 */
package com.dravirix.moa.shared.features.profile.data.generated.dto

import kotlinx.serialization.Serializable

@Serializable
enum class UserProfileSourceSystemDTO (val value: String) {
    MOA("MOA"), WEB("WEB");

    /**
     * Encode and decode both compare against this text, so changing it changes what they produce
     * and accept.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Any non-entry, such as a raw string, yields null rather than its text.
         */
        fun encode(data: Any?): String? =
            (data as? UserProfileSourceSystemDTO)
                ?.let { it.toString() }

        // Case-insensitive lookup by the entry's string value
        fun decode(data: Any?): UserProfileSourceSystemDTO? =
            data?.let { data.toString().lowercase() }
                ?.let { s -> UserProfileSourceSystemDTO.entries.firstOrNull { s == it.toString().lowercase() } }
    }
}
