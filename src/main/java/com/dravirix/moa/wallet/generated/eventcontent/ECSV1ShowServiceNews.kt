/*
 * Maps three show service news states to wire strings: encode turns an instance into its string,
 * and decode turns an instance or a string back into an instance.
 */
package com.dravirix.moa.wallet.generated.eventcontent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ECSV1ShowServiceNews(val value: String) {
    @SerialName(value = "Relocated")
    relocated("Relocated"),
    @SerialName(value = "Cancelled")
    cancelled("Cancelled"),
    @SerialName(value = "Unknown")
    unknown("Unknown");

    override fun toString(): String {
        // Returns the wire value, which both encode and decode rely on.
        return value
    }

    companion object {
        fun encode(data: Any?): String? {
            // Any input that is not an enum instance yields null, even the string "Cancelled".
            when (data) {
                is ECSV1ShowServiceNews -> return data.toString()
                else -> return null
            }
        }

        // Matches either the enum instance itself or its value, ignoring case
        fun decode(data: Any?): ECSV1ShowServiceNews? {
            data ?: return null
            val mapToString = data.toString().lowercase()
            entries.forEach {
                if (data == it) return it
                if (mapToString == it.toString().lowercase()) return it
            }
            // Unmatched text such as "Moved" yields null, not unknown.
            return null
        }
    }
}
