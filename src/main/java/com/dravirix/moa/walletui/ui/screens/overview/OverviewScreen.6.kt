package com.dravirix.moa.walletui.ui.screens.overview

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dravirix.moa.walletui.common.getActivity
import com.dravirix.moa.walletui.ui.screens.dialog.PushPermissionDialog
import com.dravirix.moa.walletui.ui.utils.Log

@Composable
fun CheckPushPermission(
    ask4PushRights: Boolean,
    doUpdatePushToken: (Boolean) -> Unit,
    onAsk4PushRightsConsumed: () -> Unit,
    onUpdatePushPermissionRequested: () -> Unit,
    onPushPermissionDialogClosed: () -> Unit
) {
    // Held with remember, so it survives recomposition but not a configuration change.
    val showCustomPushPermissionDialog = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val activity = context.getActivity()
    // Keyed on both callbacks so the launcher sees the current lambdas instead of ones captured in
    // an earlier composition.
    val onResult = remember(doUpdatePushToken, onAsk4PushRightsConsumed) {
        { isGranted: Boolean ->
            Log.d("OverviewScreen", "rememberLauncherForActivityResult, permission isGranted : $isGranted")
            doUpdatePushToken(isGranted)
            onAsk4PushRightsConsumed()
        }
    }
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = onResult
    )

    // Reruns only when ask4PushRights changes; each path ends in onAsk4PushRightsConsumed (at
    // once, via the launcher result or via dialog dismissal), so the caller can reset the flag and
    // a later true triggers a new check.
    LaunchedEffect(ask4PushRights) {
        // Without an Activity the request is skipped and the flag is left unconsumed.
        if (ask4PushRights && activity != null) {
            // Below API 33 POST_NOTIFICATIONS is not a runtime permission, so the check
            // short-circuits to granted there.
            val permissionGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            Log.d(
                "OverviewScreen",
                "ask4PushRights true, Build ${Build.VERSION.SDK_INT} >= 33, permissionGranted : $permissionGranted"
            )
            if (permissionGranted) {
                onAsk4PushRightsConsumed()
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Permission has not been granted, show dialog explaining the advantages
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                    ) {
                        setPushDialogShown(showCustomPushPermissionDialog, true)
                    } else {
                        // directly ask for the permission
                        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                } else {
                    // In products older than Tiramisu, push rights are granted by default
                    setPushDialogShown(showCustomPushPermissionDialog, true)
                }
                // Called whether the dialog is shown or the system request is launched, but not
                // when the permission is already granted.
                onUpdatePushPermissionRequested()
            }
        }
    }

    if (isPushDialogShown(showCustomPushPermissionDialog)) {
        // Dismissal hides the dialog first, then consumes the flag, then notifies the caller, so
        // the dialog is not shown again on recomposition.
        val onDismiss = remember(onAsk4PushRightsConsumed, onPushPermissionDialogClosed) {
            {
                onPushDialogDismissed(
                    showCustomPushPermissionDialog,
                    onAsk4PushRightsConsumed,
                    onPushPermissionDialogClosed
                )
            }
        }
        PushPermissionDialog(onDismiss)
    }
}

private fun isPushDialogShown(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setPushDialogShown(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun onPushDialogDismissed(
    state: MutableState<Boolean>,
    onAsk4PushRightsConsumed: () -> Unit,
    onPushPermissionDialogClosed: () -> Unit
) {
    setPushDialogShown(state, false)
    onAsk4PushRightsConsumed()
    onPushPermissionDialogClosed()
}
