/*
 * Describes the navigation destination for fan sale ticket selection, which is shown with an
 * edge-to-edge dialog style. The route holds the event id as a required path segment and the
 * initial ticket id as an optional query parameter. `invoke` fills these in, `argsFrom` decodes
 * them from a `Bundle` or `SavedStateHandle` into `FanSaleNavArgs`, and `Content` hands those args
 * and the navigator to the screen.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.EdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.FanSaleNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.FanSaleTicketSelectionScreen
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object RootFanSaleTicketSelectionScreenDestination : BaseRoute(),
    TypedDestinationSpec<FanSaleNavArgs> {
  override val baseRoute: String = "root/fan_sale_ticket_selection_screen"

  /**
   * `tdlEventId` sits in the path and must be present; `initialTicketId` is a query parameter, so
   * the route still matches when it is left out.
   */
  override val route: String =
      "$baseRoute/{tdlEventId}?initialTicketId={initialTicketId}"

  override val style: DestinationStyle = EdgeToEdgeDialogStyle

  override val arguments: List<NamedNavArgument>
    get() =
        listOf(navArgument("tdlEventId") {
      type = stringNavType
    }, navArgument("initialTicketId") {
      type = stringNavType
      // Together with the null default, an omitted query parameter decodes as null rather than
      // failing.
      nullable = true
      defaultValue = null
    }
            )

  /**
   * The query parameter is written even when `initialTicketId` is null, which leaves the encoding
   * of null to `stringNavType`.
   */
  public operator fun invoke(tdlEventId: String, initialTicketId: String? = null): Direction =
      Direction(route =
      "${baseRoute}/${stringNavType.serializeValue("tdlEventId", tdlEventId)}?initialTicketId=${stringNavType.serializeValue("initialTicketId", initialTicketId)}")

  @Composable
  override fun DestinationScope<FanSaleNavArgs>.Content() {
    FanSaleTicketSelectionScreen(
      navigator = destinationsNavigator,
      navArgs = navArgs,
    )
  }

  override fun argsFrom(bundle: Bundle?): FanSaleNavArgs {
    val tdlEventId = stringNavType.safeGet(bundle, "tdlEventId") ?:
        throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!")
    // There is no throw here, unlike for `tdlEventId`, because a missing `initialTicketId` is
    // valid and simply yields null.
    val initialTicketId = stringNavType.safeGet(bundle, "initialTicketId")
    return FanSaleNavArgs(tdlEventId = tdlEventId, initialTicketId = initialTicketId)
  }

  /**
   * Uses the same keys and rules as the `Bundle` overload: only `tdlEventId` is mandatory.
   */
  override fun argsFrom(savedStateHandle: SavedStateHandle): FanSaleNavArgs {
    val tdlEventId = stringNavType.get(savedStateHandle, "tdlEventId") ?:
        throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!")
    val initialTicketId = stringNavType.get(savedStateHandle, "initialTicketId")
    return FanSaleNavArgs(tdlEventId = tdlEventId, initialTicketId = initialTicketId)
  }

  /**
   * Delegates to the two-argument `invoke`, so a null `initialTicketId` in `navArgs` takes the
   * same path as the default parameter.
   */
  override operator fun invoke(navArgs: FanSaleNavArgs): Direction =
      invoke(navArgs.tdlEventId, navArgs.initialTicketId)

  override fun toString(): String = "RootFanSaleTicketSelectionScreenDestination"
}
