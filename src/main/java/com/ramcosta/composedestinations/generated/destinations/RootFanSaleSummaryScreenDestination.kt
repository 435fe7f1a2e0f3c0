/*
 * Describes the navigation destination for the fan sale summary screen, which is shown with a
 * full-width dialog style. The route carries two path segments, pass ids and summary UI, and each
 * is encoded and decoded by its own custom nav type. `invoke` builds a concrete `Direction` by
 * serializing both values into those segments. `argsFrom` reads them back from a `Bundle` or
 * `SavedStateHandle` and rebuilds `FanSaleSummaryNavArgs`, and `Content` renders the screen with
 * those args and the navigator. The placeholder names in `route`, the `navArgument` names and the
 * keys read in `argsFrom` must stay identical, or decoding finds nothing and throws.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.FullWidthDialogStyle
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

public object RootFanSaleSummaryScreenDestination : BaseRoute(),
    TypedDestinationSpec<FanSaleSummaryNavArgs> {
  override val baseRoute: String = "root/fan_sale_summary_screen"

  /**
   * Both arguments are path segments, so neither can be left out of a navigated route, and both
   * are declared without a nullable flag or default.
   */
  override val route: String = "$baseRoute/{passIdsNavArgs}/{summaryUi}"

  override val style: DestinationStyle = FullWidthDialogStyle

  override val arguments: List<NamedNavArgument>
    get() =
        listOf(navArgument("passIdsNavArgs") {
      // This nav type decides how `PassIdsNavArgs` is turned into a URL-safe segment and back, so
      // `invoke` and `argsFrom` must use the same one.
      type = passIdsNavArgsNavType
    }, navArgument("summaryUi") {
      type = fanSaleSummaryUiNavType
    }
            )

  /**
   * Replaces each placeholder with the serialized value in the same order as `route`, so the
   * segments line up when the route is matched and the arguments are decoded.
   */
  public operator fun invoke(passIdsNavArgs: PassIdsNavArgs, summaryUi: FanSaleSummaryUi):
      Direction = Direction(route =
      "${baseRoute}/${passIdsNavArgsNavType.serializeValue(passIdsNavArgs)}/${fanSaleSummaryUiNavType.serializeValue(summaryUi)}")

  @Composable
  override fun DestinationScope<FanSaleSummaryNavArgs>.Content() {
    FanSaleSummaryScreen(
      navArgs = navArgs,
      navigator = destinationsNavigator,
    )
  }

  override fun argsFrom(bundle: Bundle?): FanSaleSummaryNavArgs {
    // A missing argument throws instead of falling back to a default, because
    // `FanSaleSummaryNavArgs` is built from both values.
    val passIdsNavArgs = passIdsNavArgsNavType.safeGet(bundle, "passIdsNavArgs")
        ?: throw RuntimeException("'passIdsNavArgs' argument is mandatory, but was not present!")
    val summaryUi = fanSaleSummaryUiNavType.safeGet(bundle, "summaryUi") ?: throw RuntimeException(
        "'summaryUi' argument is mandatory, but was not present!")
    return FanSaleSummaryNavArgs(passIdsNavArgs = passIdsNavArgs, summaryUi =
        summaryUi)
  }

  /**
   * Mirrors the `Bundle` overload but reads from a `SavedStateHandle`, with the same keys and the
   * same exception when either value is absent.
   */
  override fun argsFrom(savedStateHandle: SavedStateHandle): FanSaleSummaryNavArgs {
    val passIdsNavArgs = passIdsNavArgsNavType.get(savedStateHandle, "passIdsNavArgs") ?:
        throw RuntimeException("'passIdsNavArgs' argument is mandatory, but was not present!")
    val summaryUi = fanSaleSummaryUiNavType.get(savedStateHandle, "summaryUi") ?:
        throw RuntimeException("'summaryUi' argument is mandatory, but was not present!")
    return FanSaleSummaryNavArgs(passIdsNavArgs = passIdsNavArgs, summaryUi =
        summaryUi)
  }

  /**
   * Lets callers pass a whole args object; delegating to the two-argument `invoke` keeps a single
   * way of building the route string.
   */
  override operator fun invoke(navArgs: FanSaleSummaryNavArgs): Direction =
      invoke(navArgs.passIdsNavArgs, navArgs.summaryUi)

  override fun toString(): String = "RootFanSaleSummaryScreenDestination"
}
