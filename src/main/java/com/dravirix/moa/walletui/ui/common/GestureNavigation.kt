/*
 * Delegates to the same-named Context extension, using the Context of the current composition, so
 * composables can call it directly.
 */
package com.dravirix.moa.walletui.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.dravirix.moa.walletui.ui.utils.isGestureNavigationEnabled

@Composable
internal fun isGestureNavigationEnabled(): Boolean {
    return  LocalContext.current.isGestureNavigationEnabled()
}
