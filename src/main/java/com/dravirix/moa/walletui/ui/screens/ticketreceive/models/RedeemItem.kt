/*
 * Holds a redeem request read from URL parameters, serializable by kotlinx.serialization and
 * java.io; fromUrl builds it and isValid checks the required values.
 */
package com.dravirix.moa.walletui.ui.screens.ticketreceive.models

import com.dravirix.moa.walletui.ui.utils.getParametersMap
import java.net.URLDecoder
import kotlinx.serialization.Serializable

@Serializable
data class RedeemItem(
    val url: String?,
    val passId: String?,
    val token: String?,
    val tdlEventId: String?,
    val name: String?,
    val dateTimeval: String?,
    val venue: String?
) : java.io.Serializable {

    /**
     * Only these three are required; the other fields may stay null.
     */
    val isValid: Boolean
        get() { return passId != null && tdlEventId != null && token != null }

    companion object {
        fun fromUrl(urlStr: String): RedeemItem {
            // The string is parsed first and each value is decoded afterwards, so escaped
            // separators stay inside their parameter.
            val map = getParametersMap(urlStr)
            // The "date" parameter fills dateTimeval; a null map nulls every field but url.
            return RedeemItem(
                url = urlStr,
                passId = decodeParam(map?.get("passId")),
                token = decodeParam(map?.get("token")),
                tdlEventId = decodeParam(map?.get("tdlEventId")),
                name = decodeParam(map?.get("name")),
                dateTimeval = decodeParam(map?.get("date")),
                venue = decodeParam(map?.get("venue"))
            )
        }

        private fun decodeParam(value: Any?): String? {
            val raw = value?.toString() ?: return null
            return try {
                // Escaping "+" first keeps it literal: "a+b" becomes "a%2Bb" and decodes back to
                // "a+b", not "a b".
                URLDecoder.decode(raw.replace("+", "%2B"), "utf-8")
            } catch (e: IllegalArgumentException) {
                // A malformed escape such as a lone "%" makes decode throw, so the raw text is
                // kept.
                raw
            }
        }
    }
}
