/*
 * Shows a live clock by wrapping the platform TextClock in Compose through AndroidView, styled
 * from the theme colour and a fixed 12 text size, with two themed previews.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.detail.header

import android.widget.TextClock
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.viewinterop.AndroidView
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.utils.getNonScaledSp

/**
 * View that shows the current time using a [TextClock].
 */
@Composable
internal fun CurrentTimeText(
    modifier: Modifier = Modifier,
    textColor: Color = LocalAppColorScheme.current.typo
) {
    val textSize: TextUnit = 12.getNonScaledSp()
    // The factory builds the TextClock once, while update runs again whenever textSize or
    // textColor change, so the formats and styling are reapplied to the same view; TextClock
    // chooses format24Hour or format12Hour from the system time setting.
    AndroidView(
        factory = { TextClock(it) },
        modifier = modifier,
        update = {
            it.format24Hour = "HH:mm:ss"
            it.format12Hour = "HH:mm:ss a"
            it.textSize = textSize.value
            it.setTextColor(textColor.toArgb())
        }
    )
}

/**
 * Both previews render the same call, so which format appears depends on the preview device's time
 * setting, not on the preview name.
 */
@Preview(name = "12-Hour Clock View: 09:12:53 PM", showBackground = true)
@Composable
private fun Preview_CurrentTimeTextRepresentation_12Hour() {
    DynamicWalletAppTheme { CurrentTimeText() }
}

@Preview(name = "24-Hour Clock View: 21:12:53", showBackground = true)
@Composable
private fun Preview_CurrentTimeTextRepresentation_24Hour() {
    DynamicWalletAppTheme { CurrentTimeText() }
}
