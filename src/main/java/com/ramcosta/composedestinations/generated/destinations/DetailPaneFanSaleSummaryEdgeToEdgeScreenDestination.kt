/*
 * Defines a navigation destination that opens the fan-sale summary screen in an edge-to-edge
 * dialog style. It carries two arguments, pass ids and a summary model, each encoded as its own
 * route segment. Building a Direction and parsing arguments must agree on the key names, their
 * order and the nav type used for each. Those two arguments come back from a Bundle or a
 * SavedStateHandle as FanSaleSummaryNavArgs, and Content gives the screen those args and the
 * navigator.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.EdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.FanSaleSummaryNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.FanSaleSummaryScreen
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.PassIdsNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.models.FanSaleSummaryUi
import com.ramcosta.composedestinations.generated.navtype.fanSaleSummaryUiNavType
import com.ramcosta.composedestinations.generated.navtype.passIdsNavArgsNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object DetailPaneFanSaleSummaryEdgeToEdgeScreenDestination : BaseRoute(), TypedDestinationSpec<FanSaleSummaryNavArgs> {
  override val baseRoute: String = "DetailPaneFanSaleSummaryEdgeToEdgeScreen"

  /**
   * The placeholder order fixes the segment order that invoke must write: pass ids first, then
   * summary. Both names must match the navArgument keys and the keys read in argsFrom.
   */
  override val route: String = "DetailPaneFanSaleSummaryEdgeToEdgeScreen/{passIdsNavArgs}/{summaryUi}"

  override val style: DestinationStyle = EdgeToEdgeDialogStyle

  override fun argsFrom(navBackStackEntry: NavBackStackEntry): FanSaleSummaryNavArgs =
      super.argsFrom(navBackStackEntry)

  public operator fun
      /**
       * Each value is serialized by its own nav type and joined with "/", giving
       * baseRoute/<passIds>/<summary> in the order route declares.
       */
      invoke(passIdsNavArgs: PassIdsNavArgs, summaryUi: FanSaleSummaryUi): Direction =
      Direction(
        route = baseRoute + "/" + passIdsNavArgsNavType.serializeValue(passIdsNavArgs) +
            "/" + fanSaleSummaryUiNavType.serializeValue(summaryUi)
      )

  /**
   * Splits the typed args into the two-value overload, so both entry points build the same route.
   */
  override operator fun invoke(navArgs: FanSaleSummaryNavArgs): Direction =
      invoke(passIdsNavArgs = navArgs.passIdsNavArgs, summaryUi = navArgs.summaryUi)

  /**
   * Each key is paired with the nav type that serialized it in invoke, so parsing the route
   * mirrors how it was built.
   */
  override val arguments: List<NamedNavArgument>
    get() = listOf(
       navArgument("passIdsNavArgs") {
        type = passIdsNavArgsNavType 
      },
       navArgument("summaryUi") {
        type = fanSaleSummaryUiNavType 
      }
    )

  @Composable
  override fun DestinationScope<FanSaleSummaryNavArgs>.Content() {
    FanSaleSummaryScreen(navArgs = navArgs,
        navigator = destinationsNavigator)
  }

  /**
   * Both values are mandatory, and pass ids are checked first. If both are absent, the exception
   * names 'passIdsNavArgs' and summaryUi is never read.
   */
  override fun argsFrom(bundle: Bundle?): FanSaleSummaryNavArgs {
    val passIdsNavArgs = passIdsNavArgsNavType.safeGet(bundle, "passIdsNavArgs") ?:
        throw RuntimeException("'passIdsNavArgs' argument is mandatory, but was not present!")
    val summaryUi = fanSaleSummaryUiNavType.safeGet(bundle, "summaryUi") ?:
        throw RuntimeException("'summaryUi' argument is mandatory, but was not present!")

    return FanSaleSummaryNavArgs(passIdsNavArgs = passIdsNavArgs, summaryUi = summaryUi)
  }

  /**
   * Follows the same order and mandatory rule as the Bundle overload, but reads through the
   * SavedStateHandle with get.
   */
  override fun argsFrom(savedStateHandle: SavedStateHandle): FanSaleSummaryNavArgs {
    val passIdsNavArgs = passIdsNavArgsNavType.get(savedStateHandle, "passIdsNavArgs")
        ?: throw RuntimeException("'passIdsNavArgs' argument is mandatory, but was not present!")
    val summaryUi = fanSaleSummaryUiNavType.get(savedStateHandle, "summaryUi")
        ?: throw RuntimeException("'summaryUi' argument is mandatory, but was not present!")

    return FanSaleSummaryNavArgs(passIdsNavArgs = passIdsNavArgs, summaryUi = summaryUi)
  }

  /**
   * Trimming both ends of the raw string leaves just the object name as the result.
   */
  public override fun toString(): String = """
  DetailPaneFanSaleSummaryEdgeToEdgeScreenDestination
  
  """.trimStart().trimEnd()
}
