/*
 * Declares an argument-free navigation destination that shows FakeSplashScreen in an edge-to-edge
 * dialog style. Because there is nothing to append, route equals baseRoute and the object serves
 * as its own Direction.
 */
package com.ramcosta.composedestinations.generated.destinations

import androidx.compose.runtime.Composable
import com.dravirix.moa.walletui.ui.navigation.styles.EdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.screens.startup.fakesplash.FakeSplashScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

public object FakeSplashScreenDestination : BaseRoute(), DirectionDestinationSpec {
  public override val baseRoute: String = "fake_splash_screen"

  public override val route: String = baseRoute

  public override val style: DestinationStyle = EdgeToEdgeDialogStyle

  /**
   * Returns the object itself, since the bare route is already the full navigation target.
   */
  public operator fun invoke(): Direction = this

  @Composable
  public override fun DestinationScope<Unit>.Content() {
    FakeSplashScreen(
      destinationsNavigator,
    )
  }

  public override fun toString(): String = "FakeSplashScreenDestination"
}
