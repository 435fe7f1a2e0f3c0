package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.dialog

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

/**
 * Intercepts back gesture and shows [ExitDialog].
 *
 * Usage:
 * ```
 * val handler = rememberExitConfirmationHandler(onConfirmExit = { navController.popBackStack() })
 *
 * TopAppBar(
 *     onNavigationIconClicked = { handler(true) },
 *     ...
 * )
 * ```
 *
 * @param onConfirmExit - Called when the user confirms the exit
 * @return Function to programmatically show or hide the dialog
 */
@Composable
internal fun rememberExitConfirmationHandler(
    onConfirmExit: () -> Unit,
): (Boolean) -> Unit {
    val showDialog = remember { mutableStateOf(false) }

    // Always enabled while composed, so system back opens the dialog rather than leaving.
    BackHandler {
        showDialog.value = true
    }

    // Confirm hides the dialog before exiting, and is re-remembered when onConfirmExit changes so
    // no stale callback runs.
    ExitDialog(
        showDialog = showDialog.value,
        onConfirmExit = remember(onConfirmExit) { { showDialog.value = false; onConfirmExit() } },
        onDismiss = remember { { showDialog.value = false } },
    )

    // Remembered once, so callers get the same function across recompositions.
    return remember { { show -> showDialog.value = show } }
}
