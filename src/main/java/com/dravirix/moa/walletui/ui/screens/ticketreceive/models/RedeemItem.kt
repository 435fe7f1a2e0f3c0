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
     * Only passId, tdlEventId and token are required; name, date and venue may be null.
     */
    val isValid: Boolean
        get() { return passId != null && tdlEventId != null && token != null }

    companion object {
        fun fromUrl(urlStr: String): RedeemItem {
            // The whole string is decoded once before parsing, so escaped separators become
            // literal and split the parameters.
            val decodeUrl = URLDecoder.decode(urlStr, "utf-8")
            val map = getParametersMap(decodeUrl)
            return RedeemItem(
                url = urlStr,
                passId = map?.get("passId")?.toString(),
                token = map?.get("token")?.toString(),
                tdlEventId = map?.get("tdlEventId")?.toString(),
                name = map?.get("name")?.toString(),
                dateTimeval = map?.get("date")?.toString(),
                venue = map?.get("venue")?.toString()
            )
        }
    }
}
