package com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

/**
 * Holds the composable lambdas of the venue info screen that capture nothing.
 */
internal object `ComposableSingletons$VenueInfoScreenKt` {
    /**
     * Close icon without content description.
     */
    internal val `lambda$1502851760`: @Composable () -> Unit = {
        Icon(Icons.Default.Close, "")
    }
}
