/*
 * Converts trimmed '#'-prefixed strings to Compose Colors via Android's parser; null, empty or
 * unprefixed input yields null or the caller's default.
 */
package com.dravirix.moa.walletui.ui.utils

import androidx.compose.ui.graphics.Color

public object HexToJetpackColor {

    public fun getColor(colorString: String?, defaultColor: Color): Color {
        return getColor(colorString) ?: defaultColor
    }

    public fun getColor(colorString: String?): Color? {
        if (colorString.isNullOrEmpty()) {
            return null
        }
        val tmp = colorString.trim()
        return if (tmp.startsWith("#")) {
            // Malformed hex such as '#12' makes parseColor throw IllegalArgumentException, which
            // propagates to the caller.
            Color(android.graphics.Color.parseColor(tmp))
        } else {
            Log.w("HexToJetpackColor", "Color didn't start with '#' : '$tmp' len=${tmp.length}")
            null
        }
    }
}
