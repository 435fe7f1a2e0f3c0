/*
 * Lists two news kinds whose serialized name and toString text are both the value string; encode
 * and decode convert between untyped data and these constants.
 */
package com.dravirix.moa.wallet.generated.eventcontent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ECSV1NewsType (val value: String) {
    @SerialName(value = "Classic")
    classic("Classic"),

    @SerialName(value = "MAG2")
    mAG2("MAG2");

    override fun toString(): String = value

    companion object {
        fun encode(data: Any?): String? {
            return if (data is ECSV1NewsType) {
                data.toString()
            } else {
                null
            }
        }

        fun decode(data: Any?): ECSV1NewsType? {
            if (data != null) {
                val dataAsString = data.toString().lowercase()
                for (enumValue in values()) {
                    // An argument that is already a constant returns at once; otherwise its text
                    // is compared ignoring case, so "mag2" yields mAG2.
                    if (data == enumValue) {
                        return enumValue
                    }
                            val value = enumValue.toString().lowercase()
                            if (dataAsString == value) {
                                return enumValue
                            }
                }
            }
            // Null input, or text matching no value, yields null.
            return null
        }
    }
}
