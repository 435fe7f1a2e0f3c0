/*
 * Runs as a coroutine body that reacts to new event detail arguments for the detail pane.
 * Arguments that are null, have a blank id or equal the last launched ones do nothing. The first
 * other arguments only set the shared handled flag. Later ones replace the detail destination and
 * are stored as last launched.
 */
package com.dravirix.moa.walletui.ui.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.dravirix.moa.walletui.ui.screens.eventdetail.EventDetailScreenNavArgs
import com.ramcosta.composedestinations.generated.destinations.DetailPaneEventDetailScreenDestination
import com.ramcosta.composedestinations.utils.toDestinationsNavigator
import kotlinx.coroutines.CoroutineScope

internal class NavigationSetupNavigationSetupClosure1x1x3x1x1(
    private val contentNavArgs: EventDetailScreenNavArgs?,
    private val lastLaunchedEventDetailsContentNavArgs: MutableState<EventDetailScreenNavArgs>,
    private val hasInitialContentArgsBeenHandled: MutableState<Boolean>,
    private val detailNavController: NavHostController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        contentNavArgs?.apply {
            if (this != lastLaunchedEventDetailsContentNavArgs.value && tdlEventId.isNotBlank() && hasInitialContentArgsBeenHandled.value) {
                runCatching {
                    detailNavController.toDestinationsNavigator()
                        .navigate(DetailPaneEventDetailScreenDestination(this)) {
                            // Inclusive popUpTo removes the existing detail entry, so the pane's
                            // back stack holds one event detail at a time.
                            popUpTo(DetailPaneEventDetailScreenDestination) {
                                inclusive = true
                            }
                        }
                    // This is skipped if navigate throws, because runCatching discards the
                    // failure, so the same arguments are tried again on the next run.
                    lastLaunchedEventDetailsContentNavArgs.value = this
                }
            } else if (this != lastLaunchedEventDetailsContentNavArgs.value && tdlEventId.isNotBlank() && !hasInitialContentArgsBeenHandled.value) {
                // The first new arguments only mark the initial content as handled, without navigating
                hasInitialContentArgsBeenHandled.value = true
            }
        }
    }
}
