/*
 * Describes a navigation destination that shows CancelForwardTicketScreen in
 * EdgeToEdgeDialogStyle, keyed by a ticket id and an event id. invoke turns the two ids into a
 * Direction path under baseRoute. The host matches that path to route and arguments, and argsFrom
 * rebuilds CancelForwardTicketNavArgs from a Bundle or a SavedStateHandle. The ids must appear in
 * the same order in route, arguments, invoke and both argsFrom overloads.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.EdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelforward.CancelForwardTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelforward.CancelForwardTicketScreen
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object DetailPaneCancelForwardTicketEdgeToEdgeScreenDestination : BaseRoute(),
    TypedDestinationSpec<CancelForwardTicketNavArgs> {
  override val baseRoute: String = "DetailPaneCancelForwardTicketEdgeToEdgeScreen"

  /**
   * tdlTicketId always comes first and tdlEventId second. Swapping one place without the others
   * would silently exchange the two ids.
   */
  override val route: String = "$baseRoute/{tdlTicketId}/{tdlEventId}"

  override val style: DestinationStyle = EdgeToEdgeDialogStyle

  /**
   * Builds a new list on each read. Both ids are plain strings with no default, and argsFrom
   * relies on this by failing when either is absent.
   */
  override val arguments: List<NamedNavArgument>
    get() {
      val res = mutableListOf<NamedNavArgument>()
      res += navArgument("tdlTicketId") {
			type = stringNavType
		}
      res += navArgument("tdlEventId") {
			type = stringNavType
		}
      return res
    }

  /**
   * Delegates to the operator invoke, so typed args and loose ids produce the same path.
   */
  override fun invoke(navArgs: CancelForwardTicketNavArgs): Direction =
      invoke(
		tdlTicketId = navArgs.tdlTicketId,
		tdlEventId = navArgs.tdlEventId
	)

  /**
   * For ticket id T and event id E, this yields baseRoute followed by the serialized T and then
   * the serialized E, each after a slash.
   */
  public operator fun invoke(tdlTicketId: String, tdlEventId: String): Direction {
    return Direction(
      baseRoute +
        "/${stringNavType.serializeValue("tdlTicketId", tdlTicketId)}" +
        "/${stringNavType.serializeValue("tdlEventId", tdlEventId)}"
    )
  }

  @Composable
  override fun DestinationScope<CancelForwardTicketNavArgs>.Content(): Unit {
	  // The navigator is the only argument passed here; navArgs from this scope are not forwarded
	  // to the screen.
	  CancelForwardTicketScreen(
		  navigator = destinationsNavigator
	  )
  }

  /**
   * Throws a RuntimeException naming the first id it cannot read, so callers never get args with
   * an id missing.
   */
  override fun argsFrom(bundle: Bundle?): CancelForwardTicketNavArgs {
    val tdlTicketId = stringNavType.safeGet(bundle, "tdlTicketId") ?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!")
    val tdlEventId = stringNavType.safeGet(bundle, "tdlEventId") ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!")
    return CancelForwardTicketNavArgs(
		tdlTicketId = tdlTicketId,
		tdlEventId = tdlEventId
	)
  }

  /**
   * Reads the same two keys as the Bundle overload and fails the same way when either key is
   * missing.
   */
  override fun argsFrom(savedStateHandle: SavedStateHandle): CancelForwardTicketNavArgs {
    val tdlTicketId = stringNavType.get(savedStateHandle, "tdlTicketId") ?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!")
    val tdlEventId = stringNavType.get(savedStateHandle, "tdlEventId") ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!")
    return CancelForwardTicketNavArgs(
		tdlTicketId = tdlTicketId,
		tdlEventId = tdlEventId
	)
  }

  override fun toString(): String = "DetailPaneCancelForwardTicketEdgeToEdgeScreenDestination"
}
