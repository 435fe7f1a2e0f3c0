/*
 * Maps the holder gender strings of the pass service to constants.
 */
package com.dravirix.moa.wallet.generated.pass

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Gender of the pass holder.
 */
@Serializable
enum class PSGenderDTO(val value: kotlin.String) {
    @SerialName(value = "FEMALE")
    FEMALE("FEMALE"),

    @SerialName(value = "MALE")
    MALE("MALE"),

    @SerialName(value = "DIVERS")
    DIVERS("DIVERS");

    /**
     * Returns value, which equals the constant name, e.g. "MALE".
     */
    override fun toString(): kotlin.String = value
}
