package com.dravirix.moa.walletui.ui.common.fullscreendialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.dravirix.moa.walletui.ui.common.UIConstants
import com.dravirix.moa.walletui.ui.common.isGestureNavigationEnabled
import com.dravirix.moa.walletui.ui.common.statusbar.AdaptDialogStatusBarColor
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme

/**
 * Displays a full-screen dialog with customizable properties and appearance.
 *
 * When gesture navigation is disabled, a bar in the navigation bar color is drawn at the
 * bottom of the dialog, behind the system navigation bar.
 *
 * @param onDismissRequest Called when the user tries to dismiss the Dialog by clicking outside it
 * or pressing the back button.
 * @param properties [DialogPropertiesFullscreen] for further customization of this dialog's behavior.
 * @param statusBarColor The color of the status bar. Defaults to [LocalAppColorScheme.current.background].
 * @param navigationBarColor The color of the navigation bar. Defaults to the `statusBarColor` color.
 * @param content The content to be displayed inside the dialog.
 */
@Composable
fun DialogFullScreen(
    onDismissRequest: () -> Unit,
    properties: DialogPropertiesFullscreen = DialogPropertiesFullscreen(),
    statusBarColor: Color = LocalAppColorScheme.current.background,
    navigationBarColor: Color = statusBarColor,
    content: @Composable () -> Unit,
) {
    // Only the back-press, click-outside and secure-policy settings come from the caller; width
    // and window insets are fixed here.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = properties.dismissOnBackPress,
            dismissOnClickOutside = properties.dismissOnClickOutside,
            securePolicy = properties.securePolicy,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        // Applied inside the dialog because the dialog has its own window, whose status bar is
        // separate from the activity's.
        AdaptDialogStatusBarColor(statusBarColor)
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Content is drawn first so the navigation bar strip below is layered on top of it at
            // the bottom edge.
            content()
            // With decorFitsSystemWindows false, content extends under the button navigation bar,
            // so this strip gives it a solid color; previews skip it.
            if (isGestureNavigationEnabled().not() && LocalInspectionMode.current.not()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(UIConstants.NAVIGATION_BAR_HEIGHT)
                        .background(navigationBarColor)
                        .align(Alignment.BottomCenter)
                )
            }
        }
    }
}
