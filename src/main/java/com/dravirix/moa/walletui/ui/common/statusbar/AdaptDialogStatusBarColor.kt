/*
 * Makes a Compose dialog's window take on the host activity's window attributes while keeping the
 * dialog's own window type and animations. After each successful recomposition, a SideEffect
 * copies the activity window's layout params and resizes the dialog's content parent to the
 * activity's dimensions. It then applies the params to the dialog window. Nothing happens when
 * either window is unavailable.
 */
package com.dravirix.moa.walletui.ui.common.statusbar

import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import com.dravirix.moa.walletui.common.getActivityWindow
import com.dravirix.moa.walletui.common.getDialogWindow
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.utils.isLight

@Suppress("DEPRECATION")
@Deprecated(message = "Use AdaptToEdgeToEdgeDialogStyle instead", replaceWith = ReplaceWith("AdaptToEdgeToEdgeDialogStyle"))
@Composable
fun AdaptDialogStatusBarColor(
    currentStatusBarColor: Color = LocalAppColorScheme.current.background,
    configuration: Configuration = LocalConfiguration.current
) {
    val activityWindow = getActivityWindow()
    val dialogWindow = getDialogWindow()
    // The parent of the composition's view is the view resized below; the cast throws if that
    // parent is not a View.
    val decorView = LocalView.current.parent as View
    val isLight = currentStatusBarColor.isLight()

    @Suppress("DEPRECATION")
    SideEffect {
        if (activityWindow != null && dialogWindow != null) {
            // Starting from blank params and copying the activity's attributes gives the dialog
            // window the activity's flags and layout settings wholesale.
            val params = WindowManager.LayoutParams()
            params.copyFrom(activityWindow.attributes)
            // keep the dialog's own window type and animations
            params.type = dialogWindow.attributes.type
            params.windowAnimations = dialogWindow.attributes.windowAnimations
            // For example, on a 2400x1080 landscape activity the content becomes 1080 wide and
            // full height, leaving a centered portrait-shaped column.
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // width follows the activity's height, centered horizontally
                decorView.layoutParams = FrameLayout.LayoutParams(
                    activityWindow.decorView.height,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER_HORIZONTAL
                )
            } else {
                // match the activity's size
                decorView.layoutParams =
                    FrameLayout.LayoutParams(activityWindow.decorView.width, activityWindow.decorView.height)
            }
            // Assigning attributes last sends the copied and overridden values to the window in
            // one update. The activity's decorView sizes read above are 0 until it has been laid
            // out.
            dialogWindow.attributes = params
        }
    }
}
