/*
 * Compose helpers that size dialogs by window width, paint an angled linear gradient behind
 * content, and turn optional event or ticket hex colors into theme-backed colors. Both color
 * helpers fall back to theme colors when foreground and background come out identical, so text
 * stays readable.
 */
package com.dravirix.moa.walletui.ui.utils

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.ticket.models.TicketPrintColors
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

@Composable
fun Modifier.fillAdaptiveDialogSize(): Modifier {
    val windowSize = LocalWindowSize.current
    // Keyed on the window size: 0.66 of the width on medium or wider windows, full width
    // otherwise, while height always fills.
    val widthFraction = remember(windowSize) {
        derivedStateOf { if (isWidthMediumOrGreater(windowSize)) 0.66f else 1f }
    }
    return this.fillMaxWidth(widthFraction.value).fillMaxHeight()
}

fun Modifier.gradientBackground(colors: List<Color>, angle: Float) = this.then(
    Modifier.drawBehind {
        // Project the angle onto a circle around the center that covers the whole area,
        // clamp the resulting point to the bounds and use it as gradient end.
        val angleRad = angle / 180f * PI
        // The y value is mirrored later, so 0 degrees points right and 90 points up on screen.
        val x = cos(angleRad).toFloat()
        val y = sin(angleRad).toFloat()

        // This is half the diagonal, so the circle around the center reaches every corner.
        val rad =
            sqrt(size.width.pow(2) + size.height.pow(2)) / 2f

        val offset = center + Offset(x * rad, y * rad)

        val widthOffset = min(offset.x.coerceAtLeast(0f), size.width)
        // Example, 100x50 at angle 0: the radius is about 55.9 and the offset is (105.9, 25), so
        // the end clamps to (100, 25) and the start is (0, 25), giving a left-to-right gradient.
        // Angle 90 gives end (50, 0) and start (50, 50).
        val heightOffset = size.height - min(offset.y.coerceAtLeast(0f), size.height)

        // The start is the end point mirrored through the center of the rectangle.
        drawRect(
            brush = Brush.linearGradient(
                colors = colors,
                start = Offset(size.width, size.height) - Offset(widthOffset, heightOffset),
                end = Offset(widthOffset, heightOffset)
            ),
            size = size
        )
    })

@Composable
fun rememberColorsFromEvent(event: LiveEvent?): Pair<Color, Color> {
    // With the MOA toggle on, event colors are ignored and the result is white on the theme's
    // alwaysPrimary.
    val isMOA = LocalAppUIFeatureToggle.current.isMOA
    val defaultAccent = LocalAppColorScheme.current.accent
    val defaultForeground = LocalAppColorScheme.current.foreground
    val defaultEventBg = LocalAppColorScheme.current.eventImgBG
    return run {
        if (isMOA) Pair(
            Color.White,
            LocalAppColorScheme.current.alwaysPrimary
        )
        else {
            val fgColorHex = event?.foregroundColorHex
            val bgColorHex = event?.backgroundColorHex

            // Cached per pair of hex strings. A null event or a missing hex keeps the theme
            // foreground and the event-image background.
            remember(fgColorHex, bgColorHex) {
                var fgColor = defaultForeground
                var bgColor = defaultEventBg

                if (event != null) {
                    fgColor =
                        event.foregroundColorHex?.let { HexToJetpackColor.getColor(it, defaultForeground) }
                            ?: defaultForeground
                    bgColor = event.backgroundColorHex?.let { HexToJetpackColor.getColor(it, defaultEventBg) }
                        ?: defaultEventBg
                }
                // Identical foreground and background would be unreadable, so use the defaults instead
                if (fgColor == bgColor) {
                    fgColor = defaultForeground
                    // On a clash, the background falls back to the accent rather than the
                    // event-image default.
                    bgColor = defaultAccent
                }
                Pair(fgColor, bgColor)
            }
        }
    }
}

@Composable
fun getFgBgSeColorFromTicketPrintData(colors: TicketPrintColors?): Triple<Color, Color, Color> {
    var fgColor: Color = LocalAppColorScheme.current.typo
    // Values shorter than four characters keep the theme color. Longer ones are parsed with the
    // current color as the fallback, and this reruns on every recomposition.
    colors?.primaryColor?.let { if (it.length >= 4) fgColor = HexToJetpackColor.getColor(it, fgColor) }

    var bgColor = LocalAppColorScheme.current.background
    colors?.backgroundColor?.let { if (it.length >= 4) bgColor = HexToJetpackColor.getColor(it, bgColor) }

    var seColor = LocalAppColorScheme.current.typo
    colors?.secondaryColor?.let {
        if (it.length >= 4) seColor = HexToJetpackColor.getColor(it, seColor)
    }

    // Both colors reset to the theme's typo and background colors, and the secondary color is
    // kept.
    if (fgColor == bgColor) {
        Log.e("getFgBgSeColorFromTicketPrintData", "--> getFgBgSeColorFromTicketPrintData : fgColor == bgColr set fgColor to :$${LocalAppColorScheme.current.typo}")
        fgColor = LocalAppColorScheme.current.typo
        bgColor = LocalAppColorScheme.current.background
    }
    return Triple(fgColor, bgColor, seColor)
}
