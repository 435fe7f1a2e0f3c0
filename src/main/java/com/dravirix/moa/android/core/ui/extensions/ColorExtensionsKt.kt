/*
 * Parses a color string into a Compose Color, logging the error and returning Color.Unspecified if
 * parsing throws.
 */
package com.dravirix.moa.android.core.ui.extensions

import android.graphics.Color.parseColor
import androidx.compose.ui.graphics.Color
import co.touchlab.kermit.Logger

fun Color.Companion.fromHex(hex: String): Color = runCatching {
    Color(parseColor(hex))
}.getOrElse {
    Logger.withTag("Color.Companion.fromHex").e(it) { "with hex value '$hex'" }
    Color.Unspecified
}
