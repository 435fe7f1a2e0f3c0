/*
 * Describes the ticket personalization destination, which takes two string path arguments: a
 * ticket id and an event id. It is presented with EdgeToEdgeDialogStyle. Either invoke overload
 * builds a path with both values serialized after baseRoute. The arguments list declares both keys
 * as strings for route matching. argsFrom restores the pair from a SavedStateHandle or a Bundle
 * and fails if either key is missing.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.EdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.TicketPersonalizationScreen
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.TicketPersonalizationScreenNavArgs
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object RootTicketPersonalizationScreenDestination : BaseRoute(),
    TypedDestinationSpec<TicketPersonalizationScreenNavArgs> {
  override val baseRoute: String = "root/ticket_personalization_screen"

  /**
   * Placeholder names must match the keys in arguments and in both argsFrom overloads.
   */
  override val route: String = "root/ticket_personalization_screen/{tdlTicketId}/{tdlEventId}"

  /**
   * The dialog style applies whenever this destination is shown, however it is reached.
   */
  override val style: DestinationStyle = EdgeToEdgeDialogStyle

  /**
   * The ticket id comes first and the event id second, matching the template order; swapping them
   * would swap the values on read-back.
   */
  public operator fun invoke(tdlTicketId: String, tdlEventId: String): Direction =
      Direction(route = "${baseRoute}/${stringNavType.serializeValue("tdlTicketId" , tdlTicketId) }/" +
      "${stringNavType.serializeValue("tdlEventId", tdlEventId) }")

  /**
   * Throws a RuntimeException that names the first missing key instead of returning partial
   * arguments.
   */
  override fun argsFrom(savedStateHandle: SavedStateHandle): TicketPersonalizationScreenNavArgs {
    val tdlTicketId: String =
        stringNavType.get(savedStateHandle, "tdlTicketId") ?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!")
    val tdlEventId: String =
        stringNavType.get(savedStateHandle, "tdlEventId") ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!")
    return TicketPersonalizationScreenNavArgs(tdlTicketId = tdlTicketId, tdlEventId = tdlEventId)
  }

  /**
   * Mirrors the SavedStateHandle overload, reading through safeGet on a possibly null bundle.
   */
  override fun argsFrom(bundle: Bundle?): TicketPersonalizationScreenNavArgs {
    val tdlTicketId: String =
        stringNavType.safeGet(bundle, "tdlTicketId") ?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!")
    val tdlEventId: String =
        stringNavType.safeGet(bundle, "tdlEventId") ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!")
    return TicketPersonalizationScreenNavArgs(tdlTicketId = tdlTicketId, tdlEventId = tdlEventId)
  }

  /**
   * Routes NavArgs through the two-string overload so both entry points build the same path.
   */
  override fun invoke(navArgs: TicketPersonalizationScreenNavArgs): Direction =
      invoke(tdlTicketId = navArgs.tdlTicketId, tdlEventId = navArgs.tdlEventId)

  /**
   * A new list is created per access; both keys use stringNavType, matching how invoke serializes
   * them.
   */
  override val arguments: List<NamedNavArgument>
    get() = listOf(navArgument("tdlTicketId") {
    type = stringNavType
  }, navArgument("tdlEventId") {
    type = stringNavType
  })

  @Composable
  override fun DestinationScope<TicketPersonalizationScreenNavArgs>.Content() {
    TicketPersonalizationScreen(navigator = destinationsNavigator)
  }

  override fun toString(): String = "RootTicketPersonalizationScreenDestination"
}
