/*
 * Lists event gender categories, each serialized as the string given to its constant, which
 * toString also returns; for example, menWomen becomes "MenWomen". The companion's encode and
 * decode convert between these constants and plain strings.
 */
package com.dravirix.moa.wallet.generated.eventcontent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class ECSV1EventGenderInfo(
    public val `value`: kotlin.String
) {
    @SerialName(value = "Unspecified")
    unspecified("Unspecified"),
    @SerialName(value = "Male")
    male("Male"),
    @SerialName(value = "Female")
    female("Female"),
    @SerialName(value = "Mixed")
    mixed("Mixed"),
    @SerialName(value = "MenWomen")
    menWomen("MenWomen");

    public override fun toString(): kotlin.String = value

    public companion object {
        /**
         * Returns null for anything that is not a gender constant, including strings.
         */
        public fun encode(`data`: Any?): kotlin.String? = if (data is ECSV1EventGenderInfo) data.toString() else null

        public fun decode(`data`: Any?): ECSV1EventGenderInfo? {
            if (data != null) {
                // Matching ignores case and uses the value, so "MENWOMEN" gives menWomen; null or
                // unknown text gives null.
                val match = data.toString().lowercase()
                ECSV1EventGenderInfo.values().forEach {
                    if (data == it) {
                        return it
                    }
                    if (match == it.toString().lowercase()) {
                        return it
                    }
                }
            }
            return null
        }
    }
}
