/*
 * Describes the ticket-selection destination, which takes three path arguments: a ticket id, an
 * event id and an item count. Callers build a Direction through either invoke overload, and both
 * end in the three-argument one. That overload serializes each value into a path segment after
 * baseRoute. The navigation host matches that path against the route template, guided by the
 * arguments list. The screen side then rebuilds the same NavArgs through argsFrom, from either a
 * SavedStateHandle or a Bundle.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketselection.TicketPersonalizationTicketSelectionNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketselection.PersonalizationTicketSelectionScreen
import com.ramcosta.composedestinations.navargs.primitives.intNavType
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object RootPersonalizationTicketSelectionScreenDestination : BaseRoute(),
    TypedDestinationSpec<TicketPersonalizationTicketSelectionNavArgs> {
  override val baseRoute: String = "root/personalization_ticket_selection_screen"

  /**
   * Placeholder names must match the keys used in arguments and both argsFrom overloads, or the
   * values cannot be found again.
   */
  override val route: String =
      "root/personalization_ticket_selection_screen/{tdlTicketId}/{tdlEventId}/{maxItems}"

  /**
   * Segments follow the template order: ticket id, event id, then maxItems serialized by
   * intNavType. For example, invoke("A1", "B2", 3) yields a path starting
   * "root/personalization_ticket_selection_screen/" followed by the three serialized values joined
   * by slashes.
   */
  public operator fun invoke(
    tdlTicketId: String,
    tdlEventId: String,
    maxItems: Int,
  ): Direction = Direction(route = "${baseRoute}/${stringNavType.serializeValue("tdlTicketId" , tdlTicketId) }/" +
      "${stringNavType.serializeValue("tdlEventId", tdlEventId) }/" +
      "${intNavType.serializeValue(maxItems) }")

  /**
   * Each key is read in turn, and the first one missing throws a RuntimeException naming it, so no
   * NavArgs is ever built with a gap.
   */
  override fun argsFrom(savedStateHandle: SavedStateHandle): TicketPersonalizationTicketSelectionNavArgs {
    val tdlTicketId: String =
        stringNavType.get(savedStateHandle, "tdlTicketId") ?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!")
    val tdlEventId: String =
        stringNavType.get(savedStateHandle, "tdlEventId") ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!")
    val maxItems: Int =
        intNavType.get(savedStateHandle, "maxItems") ?: throw RuntimeException("'maxItems' argument is mandatory, but was not present!")
    return TicketPersonalizationTicketSelectionNavArgs(tdlTicketId = tdlTicketId,
        tdlEventId = tdlEventId, maxItems = maxItems)
  }

  /**
   * Same checks as the SavedStateHandle overload, but reads through safeGet, which accepts the
   * nullable bundle.
   */
  override fun argsFrom(bundle: Bundle?): TicketPersonalizationTicketSelectionNavArgs {
    val tdlTicketId: String =
        stringNavType.safeGet(bundle, "tdlTicketId") ?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!")
    val tdlEventId: String =
        stringNavType.safeGet(bundle, "tdlEventId") ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!")
    val maxItems: Int =
        intNavType.safeGet(bundle, "maxItems") ?: throw RuntimeException("'maxItems' argument is mandatory, but was not present!")
    return TicketPersonalizationTicketSelectionNavArgs(tdlTicketId = tdlTicketId,
        tdlEventId = tdlEventId, maxItems = maxItems)
  }

  /**
   * Delegating keeps the path format defined in one place, so a NavArgs and loose values give the
   * same route.
   */
  override fun invoke(navArgs: TicketPersonalizationTicketSelectionNavArgs):
      Direction = invoke(tdlTicketId = navArgs.tdlTicketId, tdlEventId = navArgs.tdlEventId,
      maxItems = navArgs.maxItems)

  /**
   * The getter builds a fresh list on each access; each type here must match the nav type used to
   * serialize and read that key.
   */
  override val arguments: List<NamedNavArgument>
    get() = listOf(navArgument("tdlTicketId") {
    type = stringNavType
  }, navArgument("tdlEventId") {
    type = stringNavType
  }, navArgument("maxItems") {
    type = intNavType
  })

  @Composable
  override fun DestinationScope<TicketPersonalizationTicketSelectionNavArgs>.Content() {
    PersonalizationTicketSelectionScreen()
  }

  override fun toString(): String = "RootPersonalizationTicketSelectionScreenDestination"
}
