/*
 * Shows a small modal loading spinner while a flag held by the caller is true, and reports
 * dismissal requests back through a callback. The caller owns the visibility state: the composable
 * never clears the flag itself, so dismissDialog must set it to false for the dialog to go away.
 */
package com.dravirix.moa.walletui.ui.screens.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.dravirix.moa.walletui.ui.theme.DarkRed
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.utils.Log

private const val TAG = "ProgressDialogView"

// The dialog covers the whole screen; back press and taps outside of it dismiss it
// according to the given DialogProperties.
@Composable
fun ProgressDialogView(
    isShowingDialog: Boolean,
    dismissDialog: () -> Unit,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = false,
) {
    // When the flag is false nothing is composed, so recomposing with false removes the Dialog
    // window.
    if (isShowingDialog) {
        // This logs on every recomposition while the dialog is shown, not once per showing.
        Log.d(TAG, "--> $TAG")
        Dialog(onDismissRequest = {
            Log.d(TAG, "@@ onDismissRequest")
            dismissDialog()
        },
            properties = DialogProperties(
                dismissOnBackPress = dismissOnBackPress,
                dismissOnClickOutside = dismissOnClickOutside
            )) {
            // Padding is applied after size, so the white rounded background covers 48dp of the
            // 80dp box (80 minus 16 on each side), and the 36dp indicator is centred inside it.
            Box(
                modifier = Modifier
                    .size(80.dp)
                    .padding(16.dp)
                    .background(
                        White,
                        shape = RoundedCornerShape(8.dp, 8.dp, 8.dp, 8.dp)
                    ), contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    color = DarkRed,
                    strokeWidth = 4.dp,
                    modifier = Modifier
                        .size(36.dp)
                )
            }
        }
    }
}

@Preview
@Composable
fun ProgressDialogViewPreview() {
    DynamicWalletAppTheme {
        // Passing true with a no-op dismiss keeps the dialog visible in the preview.
        ProgressDialogView(true, { })
    }
}
