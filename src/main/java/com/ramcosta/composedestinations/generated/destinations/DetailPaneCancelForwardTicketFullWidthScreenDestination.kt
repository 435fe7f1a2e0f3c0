/*
 * Describes a navigation destination that shows CancelForwardTicketScreen in FullWidthDialogStyle.
 * It is reached through a route with two required string path segments, tdlTicketId and then
 * tdlEventId. Callers get a Direction from invoke, which serializes both ids into the path. The
 * navigation host matches that path against route and arguments, and the argsFrom overloads
 * rebuild CancelForwardTicketNavArgs from a Bundle, a SavedStateHandle or a back stack entry. The
 * key names in route, invoke, arguments and argsFrom must stay identical, because each value is
 * looked up by that string.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument

import com.dravirix.moa.walletui.ui.navigation.styles.FullWidthDialogStyle
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelforward.CancelForwardTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelforward.CancelForwardTicketScreen
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object DetailPaneCancelForwardTicketFullWidthScreenDestination : BaseRoute(),
    TypedDestinationSpec<CancelForwardTicketNavArgs> {
  override val baseRoute: String = "DetailPaneCancelForwardTicketFullWidthScreen"

  /**
   * Both values are path segments, so neither can be left out; for ids that need no escaping,
   * invoke("t1", "e9") gives DetailPaneCancelForwardTicketFullWidthScreen/t1/e9.
   */
  override val route: String = "$baseRoute/{tdlTicketId}/{tdlEventId}"

  override val style: DestinationStyle = FullWidthDialogStyle

  @Composable
  override fun DestinationScope<CancelForwardTicketNavArgs>.Content(): Unit {
    CancelForwardTicketScreen(navigator = destinationsNavigator)
  }

  /**
   * Segments are appended in the order of the route template, ticket id first; swapping them would
   * put each id under the other's placeholder.
   */
  public operator fun invoke(tdlTicketId: String, tdlEventId: String): Direction =
      Direction(
        baseRoute +
        "/${stringNavType.serializeValue("tdlTicketId", tdlTicketId)}" +
        "/${stringNavType.serializeValue("tdlEventId", tdlEventId)}"
      )

  override fun invoke(navArgs: CancelForwardTicketNavArgs): Direction =
      invoke(navArgs.tdlTicketId, navArgs.tdlEventId)

  /**
   * The qualified super call picks the TypedDestinationSpec implementation of this overload.
   */
  override fun argsFrom(navBackStackEntry: NavBackStackEntry): CancelForwardTicketNavArgs =
      super<TypedDestinationSpec>.argsFrom(navBackStackEntry)

  /**
   * Reads the ticket id before the event id and throws RuntimeException on the first one that
   * comes back null, so a bundle missing both reports only tdlTicketId.
   */
  override fun argsFrom(bundle: Bundle?): CancelForwardTicketNavArgs {
    val tdlTicketId_name = "tdlTicketId"
    val tdlTicketId : String? = stringNavType.safeGet(bundle, tdlTicketId_name)
    if (tdlTicketId == null) {
      throw RuntimeException("'${tdlTicketId_name}' argument is mandatory, but was not present!")
    }

    val tdlEventId_name = "tdlEventId"
    val tdlEventId : String? = stringNavType.safeGet(bundle, tdlEventId_name)
    if (tdlEventId == null) {
      throw RuntimeException("'${tdlEventId_name}' argument is mandatory, but was not present!")
    }

    return CancelForwardTicketNavArgs(
        tdlTicketId = tdlTicketId,
        tdlEventId = tdlEventId
    )
  }

  override fun argsFrom(savedStateHandle: SavedStateHandle): CancelForwardTicketNavArgs {
    val tdlTicketId_name = "tdlTicketId"
    val tdlTicketId : String? = stringNavType.get(savedStateHandle, tdlTicketId_name)
    if (tdlTicketId == null) {
      throw RuntimeException("'${tdlTicketId_name}' argument is mandatory, but was not present!")
    }

    val tdlEventId_name = "tdlEventId"
    val tdlEventId : String? = stringNavType.get(savedStateHandle, tdlEventId_name)
    if (tdlEventId == null) {
      throw RuntimeException("'${tdlEventId_name}' argument is mandatory, but was not present!")
    }

    return CancelForwardTicketNavArgs(
        tdlTicketId = tdlTicketId,
        tdlEventId = tdlEventId
    )
  }

  /**
   * This is a getter, so each access builds a fresh list; both entries are non-nullable strings
   * with no default, matching the mandatory checks in argsFrom.
   */
  override val arguments: List<NamedNavArgument> get() = kotlin.collections.listOf(
    navArgument("tdlTicketId") {
      type = stringNavType
    },
    navArgument("tdlEventId") {
      type = stringNavType
    }
  )

  override fun toString(): String = "DetailPaneCancelForwardTicketFullWidthScreenDestination"
}
