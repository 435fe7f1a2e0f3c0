/*
 * Defines the destination for the personalization ticket selection screen, which needs three
 * arguments: two strings and an Int. invoke writes them as path segments in a fixed order,
 * arguments declares their nav types, and both argsFrom methods read them back by the same keys.
 * Unlike optional query arguments, every one of them is required, and decoding throws if any is
 * absent.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketselection.PersonalizationTicketSelectionScreen
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketselection.TicketPersonalizationTicketSelectionNavArgs
import com.ramcosta.composedestinations.navargs.primitives.intNavType
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object DetailPanePersonalizationTicketSelectionScreenDestination : BaseRoute(),
    TypedDestinationSpec<TicketPersonalizationTicketSelectionNavArgs> {
  override val baseRoute: String = "detail_pane/personalization_ticket_selection_screen"

  /**
   * As path segments, all three arguments are required and positional. invoke must emit them in
   * exactly this order, tdlTicketId, then tdlEventId, then maxItems, or the values land under the
   * wrong keys.
   */
  override val route: String = "${baseRoute}/{tdlTicketId}/{tdlEventId}/{maxItems}"

  override fun invoke(navArgs: TicketPersonalizationTicketSelectionNavArgs): Direction =
      invoke(
    tdlTicketId = navArgs.tdlTicketId,
    tdlEventId = navArgs.tdlEventId,
    maxItems = navArgs.maxItems
  )

  /**
   * Each segment is encoded by the nav type that is declared for its key in arguments, so decoding
   * reverses the encoding.
   */
  public operator fun invoke(
    tdlTicketId: String,
    tdlEventId: String,
    maxItems: Int,
  ): Direction = Direction(
    ("$baseRoute/${stringNavType.serializeValue("tdlTicketId",
        tdlTicketId)}/${stringNavType.serializeValue("tdlEventId",
        tdlEventId)}/${intNavType.serializeValue(maxItems)}")
  )

  /**
   * No nullable flag or default value is set, so these arguments are non-nullable and carry no
   * default.
   */
  override val arguments: List<NamedNavArgument>
    get() = kotlin.collections.listOf(
    navArgument("tdlTicketId") {
      type = stringNavType
    },
    navArgument("tdlEventId") {
      type = stringNavType
    },
    navArgument("maxItems") {
      type = intNavType
    })

  @Composable
  override fun DestinationScope<TicketPersonalizationTicketSelectionNavArgs>.Content() {
    // The screen receives neither the navigator nor the arguments from this call.
    PersonalizationTicketSelectionScreen()
  }

  /**
   * The safeGet result is nullable, and the elvis operator turns a missing key into a
   * RuntimeException that names the key. maxItems is checked the same way, so a missing Int throws
   * rather than defaulting to zero.
   */
  override fun argsFrom(bundle: Bundle?): TicketPersonalizationTicketSelectionNavArgs =
      TicketPersonalizationTicketSelectionNavArgs(
      tdlTicketId = stringNavType.safeGet(bundle, "tdlTicketId") ?:
          throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!"),
  tdlEventId = stringNavType.safeGet(bundle, "tdlEventId") ?:
          throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!"),
  maxItems = intNavType.safeGet(bundle, "maxItems") ?:
          throw RuntimeException("'maxItems' argument is mandatory, but was not present!"),
  )

  /**
   * Applies the same mandatory checks and messages as the Bundle version, but reads from a
   * SavedStateHandle.
   */
  override fun argsFrom(savedStateHandle: SavedStateHandle):
      TicketPersonalizationTicketSelectionNavArgs = TicketPersonalizationTicketSelectionNavArgs(
      tdlTicketId = stringNavType.get(savedStateHandle, "tdlTicketId") ?:
          throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!"),
  tdlEventId = stringNavType.get(savedStateHandle, "tdlEventId") ?:
          throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!"),
  maxItems = intNavType.get(savedStateHandle, "maxItems") ?:
          throw RuntimeException("'maxItems' argument is mandatory, but was not present!"),
  )

  override fun toString(): String =
      "DetailPanePersonalizationTicketSelectionScreenDestination"
}
