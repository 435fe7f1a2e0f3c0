/*
 * Suspending body that asks the three-pane scaffold navigator to navigate back once when launched;
 * it keeps no state beyond the navigator reference.
 */
package com.dravirix.moa.walletui.ui.navigation

import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import kotlinx.coroutines.CoroutineScope

internal class NavigationSetupNavigationSetupClosure1x2x1x2(
    private val paneNavigator: ThreePaneScaffoldNavigator<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        paneNavigator.navigateBack()
    }
}
