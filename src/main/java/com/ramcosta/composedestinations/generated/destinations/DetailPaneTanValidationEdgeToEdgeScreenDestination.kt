/*
 * Defines an argument-free destination that shows the TAN validation screen with
 * EdgeToEdgeDialogStyle. The route is just the base route string, and invoke hands back the object
 * itself as the Direction.
 */
package com.ramcosta.composedestinations.generated.destinations

import androidx.compose.runtime.Composable
import com.dravirix.moa.walletui.ui.navigation.styles.EdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.screens.tan.TanValidationScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

public object DetailPaneTanValidationEdgeToEdgeScreenDestination : BaseRoute(),
    DirectionDestinationSpec {
  override val baseRoute: String = "DetailPaneTanValidationEdgeToEdgeScreen"

  /**
   * With no arguments, the route is the bare base route.
   */
  override val route: String = baseRoute

  override val style: DestinationStyle = EdgeToEdgeDialogStyle

  @Composable
  override fun DestinationScope<Unit>.Content() {
    // The screen receives the navigator, and there are no arguments to pass.
    TanValidationScreen(navigator = destinationsNavigator)
  }

  /**
   * The object itself serves as the Direction, since its route is already complete.
   */
  public operator fun invoke(): Direction = this

  override fun toString(): String =
      "DetailPaneTanValidationEdgeToEdgeScreenDestination"
}
