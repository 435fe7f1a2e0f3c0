/*
 * Coroutine body that moves the three-pane scaffold navigator back one step by calling
 * navigateBack inside the launching coroutine; the scope argument is not used.
 */
package com.dravirix.moa.walletui.ui.navigation

import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import kotlinx.coroutines.CoroutineScope

internal class NavigationSetupNavigationSetupClosure1x1x3x2x1x1x1x1x2x2x1x2(
    private val paneNavigator: ThreePaneScaffoldNavigator<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        paneNavigator.navigateBack()
    }
}
