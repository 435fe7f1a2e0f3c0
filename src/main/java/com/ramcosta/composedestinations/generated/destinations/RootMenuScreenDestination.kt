/*
 * Registers the menu screen as a navigation destination that takes no arguments. Its route is just
 * the fixed base route, it opens with a fade transition, and its Content draws MenuScreen, passing
 * the scope's destinationsNavigator so the menu can navigate onward.
 */
package com.ramcosta.composedestinations.generated.destinations

import androidx.compose.runtime.Composable
import com.dravirix.moa.walletui.ui.navigation.animations.transitions.FadeTransition
import com.dravirix.moa.walletui.ui.screens.overview.menu.MenuScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

object RootMenuScreenDestination : BaseRoute(), DirectionDestinationSpec {
    override val baseRoute: String = "root/menu_screen"

    override val route: String = baseRoute

    override val style: DestinationStyle = FadeTransition

    /**
     * With no arguments the route can never vary, so the object itself serves as the Direction to
     * navigate to.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        MenuScreen(
            destinationsNavigator
        )
    }

    override fun toString(): String = "RootMenuScreenDestination"
}
