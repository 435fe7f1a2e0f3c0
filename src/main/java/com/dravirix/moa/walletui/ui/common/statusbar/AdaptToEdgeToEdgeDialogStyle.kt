/*
 * Styles the enclosing Compose dialog's window for edge-to-edge display. Status and navigation bar
 * icons contrast with the given backgrounds, the window may extend past screen bounds, and nothing
 * behind it is dimmed. The changes are applied directly during composition.
 */
package com.dravirix.moa.walletui.ui.common.statusbar

import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.utils.isLight
import com.dravirix.moa.walletui.ui.utils.setNavigationBarTextColor
import com.dravirix.moa.walletui.ui.utils.setStatusBarTextColor

@Composable
fun AdaptToEdgeToEdgeDialogStyle(
    currentStatusBarBackgroundColor: Color? = LocalAppColorScheme.current.background,
    currentNavigationBarBackgroundColor: Color? = LocalAppColorScheme.current.background
) {
    // A null color leaves that bar's icon color untouched, because its lightness stays null and
    // the matching call below is skipped.
    val isStatusBarBackgroundLight = currentStatusBarBackgroundColor?.let { it.isLight() }
    val isNavigationBarBackgroundLight = currentNavigationBarBackgroundColor?.let { it.isLight() }
    // This works only inside a Compose Dialog, whose content view's parent implements
    // DialogWindowProvider; elsewhere the cast throws.
    val dialogWindowProvider = LocalView.current.parent as DialogWindowProvider
    dialogWindowProvider.window.apply {
        if (isStatusBarBackgroundLight != null) {
            setStatusBarTextColor(LocalView.current, isStatusBarBackgroundLight)
        }
        if (isNavigationBarBackgroundLight != null) {
            setNavigationBarTextColor(LocalView.current, isNavigationBarBackgroundLight)
        }
        addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        setDimAmount(0f)
    }
}
