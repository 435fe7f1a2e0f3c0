/*
 * Describes a destination that shows CancelTicketScreen in EdgeToEdgeDialogStyle, keyed by a
 * required event id in the path and an optional initialTicketId query parameter. invoke writes
 * both into a Direction. The arguments list declares initialTicketId nullable with a null default,
 * so the route still matches without it, and the argsFrom overloads enforce only tdlEventId.
 * Unlike the cancel-forward destinations, Content hands the parsed navArgs to the screen.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument

import com.dravirix.moa.walletui.ui.navigation.styles.EdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.CancelTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.CancelTicketScreen
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object DetailPaneCancelTicketEdgeToEdgeScreenDestination : BaseRoute(),
    TypedDestinationSpec<CancelTicketNavArgs> {
  override val baseRoute: String = "DetailPaneCancelTicketEdgeToEdgeScreen"

  /**
   * The query part makes initialTicketId optional to match, while tdlEventId stays a mandatory
   * path segment.
   */
  override val route: String =
      "$baseRoute/{tdlEventId}?initialTicketId={initialTicketId}"

  override val style: DestinationStyle = EdgeToEdgeDialogStyle

  @Composable
  override fun DestinationScope<CancelTicketNavArgs>.Content(): Unit {
    CancelTicketScreen(navigator = destinationsNavigator, navArgs = navArgs)
  }

  /**
   * The ?initialTicketId= key is always appended, even for null; what follows it is whatever
   * stringNavType.serializeValue returns for that value.
   */
  public operator fun invoke(tdlEventId: String, initialTicketId: String? = null): Direction =
      Direction(
        baseRoute +
        "/${stringNavType.serializeValue("tdlEventId", tdlEventId)}" +
        "?initialTicketId=${stringNavType.serializeValue("initialTicketId", initialTicketId)}"
      )

  override fun invoke(navArgs: CancelTicketNavArgs): Direction = invoke(navArgs.tdlEventId,
      navArgs.initialTicketId)

  override fun argsFrom(navBackStackEntry: NavBackStackEntry): CancelTicketNavArgs =
      super<TypedDestinationSpec>.argsFrom(navBackStackEntry)

  /**
   * Only tdlEventId is checked; initialTicketId is passed through as read, so a missing value
   * becomes null in CancelTicketNavArgs rather than an error.
   */
  override fun argsFrom(bundle: Bundle?): CancelTicketNavArgs {
    val tdlEventId_name = "tdlEventId"
    val tdlEventId_argument : String? = stringNavType.safeGet(bundle, tdlEventId_name)
    if (tdlEventId_argument == null) {
      throw RuntimeException("'${tdlEventId_name}' argument is mandatory, but was not present!")
    }

    val initialTicketId_name = "initialTicketId"
    val initialTicketId_argument : String? = stringNavType.safeGet(bundle, initialTicketId_name)

    return CancelTicketNavArgs(
        tdlEventId = tdlEventId_argument,
        initialTicketId = initialTicketId_argument
    )
  }

  /**
   * Mirrors the Bundle overload against a SavedStateHandle: a null event id throws, while a null
   * initialTicketId is kept.
   */
  override fun argsFrom(savedStateHandle: SavedStateHandle): CancelTicketNavArgs {
    val tdlEventId_name = "tdlEventId"
    val tdlEventId_argument : String? = stringNavType.get(savedStateHandle, tdlEventId_name)
    if (tdlEventId_argument == null) {
      throw RuntimeException("'${tdlEventId_name}' argument is mandatory, but was not present!")
    }

    val initialTicketId_name = "initialTicketId"
    val initialTicketId_argument : String? = stringNavType.get(savedStateHandle, initialTicketId_name)

    return CancelTicketNavArgs(
        tdlEventId = tdlEventId_argument,
        initialTicketId = initialTicketId_argument
    )
  }

  override val arguments: List<NamedNavArgument> get() = kotlin.collections.listOf(
    navArgument("tdlEventId") {
      type = stringNavType
    },
    navArgument("initialTicketId") {
      type = stringNavType
      nullable = true
      defaultValue = null
    }
  )

  override fun toString(): String = "DetailPaneCancelTicketEdgeToEdgeScreenDestination"
}
