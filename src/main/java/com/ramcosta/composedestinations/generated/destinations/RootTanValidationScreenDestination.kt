/*
 * Defines an argument-free destination for the TAN validation screen. Route and baseRoute are
 * identical, and the object is itself the Direction returned by invoke. It is shown with
 * EdgeToEdgeDialogStyle, and its content receives the destinationsNavigator.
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

public object RootTanValidationScreenDestination : BaseRoute(), DirectionDestinationSpec {
  override val baseRoute: String = "root/tan_validation_screen"

  override val route: String = "root/tan_validation_screen"

  override val style: DestinationStyle = EdgeToEdgeDialogStyle

  /**
   * No arguments exist, so the object itself serves as the navigation target.
   */
  public operator fun invoke(): Direction = this

  @Composable
  override fun DestinationScope<Unit>.Content() {
    TanValidationScreen(navigator = destinationsNavigator)
  }

  override fun toString(): String = "RootTanValidationScreenDestination"
}
