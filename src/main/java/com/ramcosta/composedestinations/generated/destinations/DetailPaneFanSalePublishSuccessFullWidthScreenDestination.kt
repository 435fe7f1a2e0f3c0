/*
 * Defines a dialog destination that shows FanSalePublishSuccessScreen with FullWidthDialogStyle,
 * driven by one required FanSalePublishedUi argument in the route path. Building a Direction
 * serializes that object with fanSalePublishedUiNavType. Reading it back in argsFrom uses the same
 * nav type, whether the source is a Bundle or a SavedStateHandle. Content then passes the
 * FanSalePublishNavArgs and the navigator to the screen. It mirrors the edge-to-edge destination
 * in the same package, differing only in style and route names.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

import com.dravirix.moa.walletui.ui.navigation.styles.FullWidthDialogStyle
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.FanSalePublishNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.FanSalePublishSuccessScreen
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.models.FanSalePublishedUi
import com.ramcosta.composedestinations.generated.navtype.fanSalePublishedUiNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object DetailPaneFanSalePublishSuccessFullWidthScreenDestination : BaseRoute(),
    TypedDestinationSpec<FanSalePublishNavArgs> {
  /**
   * The argument sits in the path with no default, so it must be present in every route that
   * targets this screen.
   */
  override val route: String = "DetailPaneFanSalePublishSuccessFullWidthScreen/{fanSalePublishedUi}"

  /**
   * The full-width dialog presentation is what separates this destination from its edge-to-edge
   * counterpart.
   */
  override val style: DestinationStyle = FullWidthDialogStyle

  override val baseRoute: String = "DetailPaneFanSalePublishSuccessFullWidthScreen"

  public override val arguments: List<NamedNavArgument>
    get() {
      // With no defaultValue, navigation relies entirely on the value encoded by invoke.
      val fanSalePublishedUiArg = navArgument("fanSalePublishedUi") {
        type = fanSalePublishedUiNavType
      }

      return listOf(fanSalePublishedUiArg)
    }

  /**
   * The whole object becomes one path segment; since argsFrom decodes it with the same nav type,
   * any change to the encoding must be matched on the parsing side.
   */
  public operator fun invoke(fanSalePublishedUi: FanSalePublishedUi): Direction = Direction(
        "DetailPaneFanSalePublishSuccessFullWidthScreen/${fanSalePublishedUiNavType.serializeValue(fanSalePublishedUi)}"
  )

  public override operator fun invoke(navArgs: FanSalePublishNavArgs): Direction =
      invoke(navArgs.fanSalePublishedUi)

  @Composable
  override fun DestinationScope<FanSalePublishNavArgs>.Content() {
    FanSalePublishSuccessScreen(
      navArgs = navArgs,
      navigator = destinationsNavigator
    )
  }

  @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
  public override fun argsFrom(bundle: Bundle?): FanSalePublishNavArgs {
    // A null result throws rather than building args with a missing object, which the screen
    // cannot render without.
    val bundleKeyFanSalePublishedUi = fanSalePublishedUiNavType.safeGet(bundle,
        "fanSalePublishedUi") ?:
        throw RuntimeException("'fanSalePublishedUi' argument is mandatory, but was not present!")
    return FanSalePublishNavArgs(
      fanSalePublishedUi = bundleKeyFanSalePublishedUi,
    )
  }

  public override fun argsFrom(savedStateHandle: SavedStateHandle): FanSalePublishNavArgs {
    // Same key and the same exception as the Bundle version, but read from the restored
    // SavedStateHandle.
    val value0 = fanSalePublishedUiNavType.get(savedStateHandle, "fanSalePublishedUi") ?:
        throw RuntimeException("'fanSalePublishedUi' argument is mandatory, but was not present!")
    return FanSalePublishNavArgs(
      fanSalePublishedUi = value0,
    )
  }

  public override fun toString(): String {
    return "DetailPaneFanSalePublishSuccessFullWidthScreenDestination"
  }
}
