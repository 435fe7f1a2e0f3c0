/*
 * Sets the activity window's status bar icons to contrast with the given background color. Light
 * or dark is chosen from the color's lightness and applied after each successful recomposition.
 */
package com.dravirix.moa.walletui.ui.common.statusbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import com.dravirix.moa.walletui.common.getActivityWindow
import com.dravirix.moa.walletui.ui.common.edgetoedge.isEdgeToEdgeModeEnabled
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.utils.isLight
import com.dravirix.moa.walletui.ui.utils.setStatusBarTextColor

@Composable
fun AdaptStatusBarTextColor(currentStatusBarColor: Color) {
    val isEdgeToEdgeModeEnabled = isEdgeToEdgeModeEnabled()
    val view = LocalView.current
    val activityWindow = getActivityWindow()
    val isLight = currentStatusBarColor.isLight()
    // The effect is skipped in editor previews, in edge-to-edge mode and when the isMOA toggle is
    // set. Because this check runs on every composition, the SideEffect is registered only while
    // none of these applies.
    val enabled = !view.isInEditMode && !isEdgeToEdgeModeEnabled && !LocalAppUIFeatureToggle.current.isMOA
    if (enabled) {
        SideEffect {
            activityWindow?.apply {
                setStatusBarTextColor(view, isLight)
            }
        }
    }
}
