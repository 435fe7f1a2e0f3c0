/*
 * Lists the query kinds, each bound to one wire string that serialization and toString both use.
 * The companion maps values to that string and back, returning null for anything it cannot map.
 */
package com.dravirix.moa.wallet.generated.messagehub

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MHQueryType(val value: String) {
    @SerialName("NEW_MESSAGES")
    nEWMESSAGES("NEW_MESSAGES"),
    @SerialName("ONLY_TRANSACTIONS")
    oNLYTRANSACTIONS("ONLY_TRANSACTIONS"),
    @SerialName("ALL_EVENTS")
    aLLEVENTS("ALL_EVENTS"),
    @SerialName("EVENT_ID")
    eVENTID("EVENT_ID");
    
    companion object {
        fun encode(data: Any?): String? {
            if (data is MHQueryType) {
                return data.toString()
            } else {
                return null
            }
        }

        fun decode(data: Any?): MHQueryType? {
            val d = data?.toString() ?: run { return null }
            val ds = d.lowercase()

            for (i in MHQueryType.values()) {
                if (data == i) {
                    return i
                } else {
                    val ss = i.toString().lowercase()
                    // Case-insensitive match on the wire string, so "event_id" decodes to eVENTID.
                    if (ds == ss) {
                        return i
                    }
                }
            }
            return null
        }
    }

    /**
     * encode and decode rely on this returning the wire string, not the constant name.
     */
    override fun toString(): String {
        return this.value
    }
}
