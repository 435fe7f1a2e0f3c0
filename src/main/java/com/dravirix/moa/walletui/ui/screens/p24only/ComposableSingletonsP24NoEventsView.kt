/*
 * Provides one composable lambda that renders P24NoEventsView for the FUTURE tab at full width
 * with theme padding, and a second lambda that draws the first one inside a Surface.
 */
package com.dravirix.moa.walletui.ui.screens.p24only

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dravirix.moa.walletui.ui.screens.overview.MainTabIdentifier
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

@Suppress("FunctionName", "ktlint:standard:function-naming")
internal object ComposableSingletonsP24NoEventsView {
    /**
     * Fills the full width with the theme's default size as padding on every side, read from
     * LocalAppSizes at composition time.
     */
    @JvmField
    val p24NoEventsContent: @Composable () -> Unit = {
        P24NoEventsView(
            mainTabIdentifier = MainTabIdentifier.FUTURE,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(all = LocalAppSizes.current.default),
        )
    }

    @JvmField
    val p24NoEventsSurface: @Composable () -> Unit = {
        Surface {
            // The sibling field is read only when this lambda is composed, after the object has
            // already initialized both fields.
            p24NoEventsContent.invoke()
        }
    }
}
