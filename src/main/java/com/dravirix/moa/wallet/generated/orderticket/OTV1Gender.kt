/*
 * Gender enum whose toString returns the stored value, and encode and decode convert through that
 * string form.
 */
package com.dravirix.moa.wallet.generated.orderticket

import kotlinx.serialization.Serializable

/**
 * Individual gender, one of 'FEMALE', 'MALE', 'OTHER'
 */
@Serializable
enum class OTV1Gender(val value: kotlin.String) {
    FEMALE("FEMALE"),
    MALE("MALE"),
    OTHER("OTHER");

    override fun toString(): kotlin.String {
        return value
    }

    companion object {
        fun encode(data: kotlin.Any?): kotlin.String? {
            return if (data is OTV1Gender) "$data" else null
        }

        /**
         * Matches the input's string form case-insensitively, so "male" gives MALE; a null input
         * becomes "null", matches nothing and returns null.
         */
        fun decode(data: kotlin.Any?): OTV1Gender? {
            val normalizedData = "$data".lowercase()
            return values().firstOrNull{ normalizedData == "$it".lowercase() }
        }
    }
}
