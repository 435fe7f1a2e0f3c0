/*
 * Offers a dialog that sends the user to the system notification settings and records the outcome
 * in the activity-scoped wallet view model when they return. The action button hands the activity
 * and a result launcher to openSystemPushSettings. When the launched screen returns, the launcher
 * callback re-reads the POST_NOTIFICATIONS permission, stores the decision, marks the startup push
 * check done and then dismisses. The dialog is dismissed on every return, whatever the result.
 */
package com.dravirix.moa.walletui.ui.screens.dialog

import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import com.dravirix.moa.walletui.common.getActivity
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.utils.Log
import com.dravirix.moa.walletui.wallet.WalletAppViewModel
import org.koin.compose.viewmodel.koinActivityViewModel

private const val TAG = "PushPermissionDialog"

/**
 * This dialog asks the user to allow the app to receive push notifications at system level.
 */
@Composable
fun PushPermissionDialog(
    onDismissRequest: () -> Unit,
    walletAppViewModel: WalletAppViewModel = koinActivityViewModel(),
) {
    // getActivity may yield null. In that case the action button does nothing and the result
    // callback skips the permission update.
    val activity = LocalContext.current.getActivity()
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            Log.d(TAG, "systemPushSettingsForResult : $it")

            // POST_NOTIFICATIONS is checked only on API 33 (Tiramisu) and above. On older devices
            // nothing is recorded and startupCheckPushPermissionDone is not called, but the dialog
            // still closes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && activity != null) {
                // The decision comes from re-reading the granted state, not from the
                // ActivityResult, which the callback only logs.
                val permissionCheck: Int = ContextCompat.checkSelfPermission(
                    activity,
                    android.Manifest.permission.POST_NOTIFICATIONS,
                )
                Log.d(
                    TAG,
                    "@@ rememberLauncherForActivityResult granded : " + (permissionCheck == PackageManager.PERMISSION_GRANTED),
                )

                walletAppViewModel.updatePushPermissionUserDecision(permissionCheck == PackageManager.PERMISSION_GRANTED)
                walletAppViewModel.startupCheckPushPermissionDone()
            }

            onDismissRequest.invoke()
        }

    // A back press or outside tap closes the dialog through onDismissRequest directly, without
    // updating the view model.
    Dialog(
        onDismissRequest = onDismissRequest,
    ) {
        PushPermissionDialogContent(onDismissRequest) {

            if (activity != null) {
                walletAppViewModel.openSystemPushSettings(
                    activity,
                    launcher,
                )
            }
        }
    }
}

/**
 * The content has no dependency on the view model, the activity or the launcher, so the preview
 * below can render it with empty callbacks.
 */
@Composable
internal fun PushPermissionDialogContent(
    onDismissRequest: () -> Unit,
    onAskForPushPermission: () -> Unit
) {
    val title = rememberLocalizedTextRes(WalletTextRes.push_permission_request_dialog_title)
    val description = rememberLocalizedTextRes(WalletTextRes.push_permission_request_dialog_description)
    val acceptButton = rememberLocalizedTextRes(WalletTextRes.push_permission_request_dialog_action_button)
    val cancelButton =  rememberLocalizedTextRes(WalletTextRes.push_permission_request_dialog_close_button)

    BaseDialogView(
        title = title,
        description = description,
        closeButtonText = cancelButton,
        onDismissRequest = onDismissRequest,
        actionButtonText = acceptButton,
        onActionButtonClicked = { onAskForPushPermission() },
    )
}

@Preview
@Composable
private fun Preview_PushPermissionDialog() {
    DynamicWalletAppTheme() {
        PushPermissionDialogContent (
            onDismissRequest = {},
            onAskForPushPermission = {},
        )
    }
}
