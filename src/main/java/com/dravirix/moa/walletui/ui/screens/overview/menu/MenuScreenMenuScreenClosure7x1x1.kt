/*
 * A suspending callable that shows a short snackbar with a fixed refresh message, using the
 * snackbar host state it was built with.
 */
package com.dravirix.moa.walletui.ui.screens.overview.menu

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

internal class MenuScreenMenuScreenClosure7x1x1(
    private val snackbarHostState: SnackbarHostState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // showSnackbar suspends until the snackbar is dismissed or its time runs out, and the
        // result it returns is discarded.
        snackbarHostState.showSnackbar(
            message = "Refresh called !",
            actionLabel = null,
            withDismissAction = false,
            duration = SnackbarDuration.Short,
        )
    }
}
