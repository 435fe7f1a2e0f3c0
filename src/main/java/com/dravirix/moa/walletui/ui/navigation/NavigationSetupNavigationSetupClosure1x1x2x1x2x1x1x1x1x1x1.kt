/*
 * Opens the event detail for one tdlEventId in the list-detail layout. When the detail graph is
 * ready and the detail pane is showing, the existing detail back stack is reset first; the pane
 * navigator then always switches to the Detail role with the new arguments.
 */
package com.dravirix.moa.walletui.ui.navigation

import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.dravirix.moa.walletui.ui.screens.eventdetail.EventDetailScreenNavArgs
import com.ramcosta.composedestinations.generated.destinations.DetailPaneEventDetailScreenDestination
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.utils.toDestinationsNavigator
import kotlinx.coroutines.CoroutineScope

@Suppress("TooGenericExceptionCaught")
internal class NavigationSetupNavigationSetupClosure1x1x2x1x2x1x1x1x1x1x1(
    private val paneNavigator: ThreePaneScaffoldNavigator<Any?>,
    private val tdlEventId: String,
    private val isDetailGraphReadyDelegate: MutableState<Boolean>,
    private val detailNavController : NavHostController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only the event id is passed, so `isFromDeepLink` keeps its default, unlike the deep-link
        // path.
        val navArgs = EventDetailScreenNavArgs(
            tdlEventId = tdlEventId
        )
        // Reset the detail pane back stack to a fresh event detail screen before switching the event
        if (isDetailGraphReadyDelegate.value && paneNavigator.isDetailPaneVisible()) {
            try {
                detailNavController.toDestinationsNavigator()
                    .navigate(Direction(DetailPaneEventDetailScreenDestination.route)) {
                        popUpTo(DetailPaneEventDetailScreenDestination) {
                            inclusive = true
                            saveState = false
                        }
                    }
            } catch (e: Throwable) {
            }
        }
        // This runs whether or not the reset happened, because the guard above covers only the
        // back-stack reset.
        paneNavigator.navigateTo(
            ListDetailPaneScaffoldRole.Detail,
            navArgs
        )
    }
}
