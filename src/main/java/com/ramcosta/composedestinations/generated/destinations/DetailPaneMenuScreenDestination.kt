/*
 * Registers the menu screen as a navigation destination that takes no arguments. Its route is just
 * the base route and it is shown with a fade transition. Invoking the object returns the object
 * itself as the Direction to navigate to, and its content renders MenuScreen with the scope's
 * navigator.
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

public object DetailPaneMenuScreenDestination :
  BaseRoute(),
  DirectionDestinationSpec {
  override val baseRoute: String = "detail_pane/menu_screen"

  /**
   * There are no arguments, so the route needs no placeholder template and is identical to
   * baseRoute.
   */
  override val route: String = baseRoute

  override val style: DestinationStyle = FadeTransition

  /**
   * The [Direction] itself for this destination.
   */
  public operator fun invoke(): Direction = this

  @Composable
  override fun DestinationScope<Unit>.Content() {
    MenuScreen(
      navigator = destinationsNavigator,
    )
  }

  override fun toString(): String = "DetailPaneMenuScreenDestination"
}
