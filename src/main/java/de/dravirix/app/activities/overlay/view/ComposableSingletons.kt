/*
 * Holds one composable lambda that draws the close icon, reading the painter and tint from the
 * theme locals when it is called, so it follows whatever icons and colors are provided at that
 * point.
 */
package de.dravirix.app.activities.overlay.view

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.icons.LocalIcons

/**
 * Provides the lambda that shows the close icon of the overlay campaign view.
 */
object ComposableSingletons {
    object OverlayCampaignViewKt {
        /**
         * The null content description leaves the icon without its own accessibility label, so any
         * label has to come from the element that hosts this lambda.
         */
        internal val `lambda$-1026085245`: @Composable () -> Unit = {
            Icon(
                painter = LocalIcons.current.action.close,
                contentDescription = null,
                tint = LocalColors.current.button.content.secondary.default
            )
        }
    }
}
