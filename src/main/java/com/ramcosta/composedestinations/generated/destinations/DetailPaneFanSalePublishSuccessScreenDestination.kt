/*
 * Defines a navigation destination that opens the fan-sale publish success screen in the default
 * dialog style. A caller builds a Direction by serializing a FanSalePublishedUi into one route
 * segment. The arguments list registers that segment under the key "fanSalePublishedUi" with the
 * same nav type, so it can be parsed back. The argsFrom overloads rebuild FanSalePublishNavArgs
 * from a Bundle or a SavedStateHandle, and Content hands those args and the navigator to the
 * screen.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.DefaultDialogStyle
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.FanSalePublishNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.FanSalePublishSuccessScreen
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.models.FanSalePublishedUi
import com.ramcosta.composedestinations.generated.navtype.fanSalePublishedUiNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object DetailPaneFanSalePublishSuccessScreenDestination : BaseRoute(), TypedDestinationSpec<FanSalePublishNavArgs> {
  override val baseRoute: String = "detail_pane/fan_sale_publish_success_screen"

  /**
   * The placeholder name must match the navArgument key and the keys read in argsFrom; if one is
   * renamed without the others, the argument no longer resolves.
   */
  override val route: String = "detail_pane/fan_sale_publish_success_screen/{fanSalePublishedUi}"

  override val style: DestinationStyle = DefaultDialogStyle

  override fun argsFrom(navBackStackEntry: NavBackStackEntry): FanSalePublishNavArgs =
      super.argsFrom(navBackStackEntry)

  /**
   * Uses the nav type registered in arguments, so the segment written here parses back into the
   * same object; the route is baseRoute, then "/", then the serialized value, which fills
   * {fanSalePublishedUi}.
   */
  public operator fun
      invoke(fanSalePublishedUi: FanSalePublishedUi): Direction =
      Direction(
        route = baseRoute + "/" + fanSalePublishedUiNavType.serializeValue(fanSalePublishedUi)
      )

  /**
   * Unwraps the typed args and reuses the single-value overload, so both entry points build
   * identical routes.
   */
  override operator fun invoke(navArgs: FanSalePublishNavArgs): Direction =
      invoke(fanSalePublishedUi = navArgs.fanSalePublishedUi)

  override val arguments: List<NamedNavArgument>
    get() = listOf(
       navArgument("fanSalePublishedUi") {
        type = fanSalePublishedUiNavType
      }
    )

  @Composable
  override fun DestinationScope<FanSalePublishNavArgs>.Content() {
    FanSalePublishSuccessScreen(navArgs = navArgs,
        navigator = destinationsNavigator)
  }

  /**
   * The bundle may be null; a null from safeGet becomes an exception because the screen has no
   * fallback value.
   */
  override fun argsFrom(bundle: Bundle?): FanSalePublishNavArgs {
    val fanSalePublishedUi = fanSalePublishedUiNavType.safeGet(bundle, "fanSalePublishedUi") ?:
        throw RuntimeException("'fanSalePublishedUi' argument is mandatory, but was not present!")

    return FanSalePublishNavArgs(fanSalePublishedUi)
  }

  /**
   * Applies the same mandatory rule when reading through a SavedStateHandle with get instead of
   * safeGet.
   */
  override fun argsFrom(savedStateHandle: SavedStateHandle): FanSalePublishNavArgs {
    val fanSalePublishedUi = fanSalePublishedUiNavType.get(savedStateHandle, "fanSalePublishedUi")
        ?: throw RuntimeException("'fanSalePublishedUi' argument is mandatory, but was not present!")

    return FanSalePublishNavArgs(fanSalePublishedUi = fanSalePublishedUi)
  }

  /**
   * Stripping both ends removes the raw string's newlines and indentation, so the result is just
   * the object name.
   */
  public override fun toString(): String = """
  DetailPaneFanSalePublishSuccessScreenDestination
  
  """.trimStart().trimEnd()
}
