/*
 * Maps kinds of external object reference to and from their wire strings. kotlinx.serialization
 * uses the SerialName values, while the companion's encode and decode convert untyped values by
 * hand.
 */
package com.dravirix.moa.wallet.generated.messagehub

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MHExternalObjectRefType(val value: String) {
    @SerialName(value = "ARTIST")
    aRTIST("ARTIST"),
    @SerialName(value = "PLACE")
    pLACE("PLACE"),
    @SerialName(value = "AREA")
    aREA("AREA"),
    @SerialName(value = "PRODUCT")
    pRODUCT("PRODUCT"),
    @SerialName(value = "PRODUCTGROUP")
    pRODUCTGROUP("PRODUCTGROUP"),
    @SerialName(value = "CATEGORY")
    cATEGORY("CATEGORY"),
    @SerialName(value = "SUBCATEGORY")
    sUBCATEGORY("SUBCATEGORY");
    /**
     * Encode and decode both rely on this returning the wire value rather than the constant name.
     */
    override fun toString(): String { return value }

    companion object {
        fun encode(data: Any?): String? = when (data) {
            is MHExternalObjectRefType -> data.toString()
            else -> null
        }

        // Accepts the constant itself or its value, compared case-insensitively.
        fun decode(data: Any?): MHExternalObjectRefType? =
            if (data != null) {
                val normalizedInput = data.toString().lowercase()
                // Example: decode("subcategory") lowercases to "subcategory", which matches
                // sUBCATEGORY; an unmatched string such as "group" gives null rather than
                // throwing.
                values().find { data == it || normalizedInput == it.toString().lowercase() }
            } else {
                null
            }
    }
}
