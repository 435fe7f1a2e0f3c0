/*
 * Describes the same cancel-forward destination as the full-width variant, but shown in
 * DefaultDialogStyle under the route prefix detail_pane/cancel_forward_ticket_screen. invoke turns
 * the two required ids into a Direction by appending them as path segments. The argsFrom overloads
 * parse them back into CancelForwardTicketNavArgs and throw when either is absent. Both objects
 * render CancelForwardTicketScreen with only the navigator, so they differ only in style,
 * baseRoute and toString.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument

import com.dravirix.moa.walletui.ui.navigation.styles.DefaultDialogStyle
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelforward.CancelForwardTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelforward.CancelForwardTicketScreen
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object DetailPaneCancelForwardTicketScreenDestination : BaseRoute(),
    TypedDestinationSpec<CancelForwardTicketNavArgs> {
  /**
   * Unlike the full-width variant, this prefix contains a slash, so a finished route has four path
   * segments, for example detail_pane/cancel_forward_ticket_screen/t1/e9.
   */
  override val baseRoute: String = "detail_pane/cancel_forward_ticket_screen"

  override val route: String = "$baseRoute/{tdlTicketId}/{tdlEventId}"

  override val style: DestinationStyle = DefaultDialogStyle

  @Composable
  override fun DestinationScope<CancelForwardTicketNavArgs>.Content(): Unit {
    CancelForwardTicketScreen(navigator = destinationsNavigator)
  }

  /**
   * Builds the same string layout as route, with values in place of placeholders; the argument
   * names passed to serializeValue match the placeholder names.
   */
  public operator fun invoke(tdlTicketId: String, tdlEventId: String): Direction =
      Direction(
        baseRoute +
        "/${stringNavType.serializeValue("tdlTicketId", tdlTicketId)}" +
        "/${stringNavType.serializeValue("tdlEventId", tdlEventId)}"
      )

  /**
   * Lets callers holding a CancelForwardTicketNavArgs navigate without unpacking it.
   */
  override fun invoke(navArgs: CancelForwardTicketNavArgs): Direction =
      invoke(navArgs.tdlTicketId, navArgs.tdlEventId)

  override fun argsFrom(navBackStackEntry: NavBackStackEntry): CancelForwardTicketNavArgs =
      super<TypedDestinationSpec>.argsFrom(navBackStackEntry)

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

  /**
   * Follows the same rules as the Bundle overload, but reads with stringNavType.get from a
   * SavedStateHandle; the ticket id is checked first, so it is the one named when both are absent.
   */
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

  override val arguments: List<NamedNavArgument> get() = kotlin.collections.listOf(
    navArgument("tdlTicketId") {
      type = stringNavType
    },
    navArgument("tdlEventId") {
      type = stringNavType
    }
  )

  /**
   * Returns the object name rather than the route, so logs show which of the two cancel-forward
   * destinations is meant.
   */
  override fun toString(): String = "DetailPaneCancelForwardTicketScreenDestination"
}
