/*
 * Defines the navigation destination that shows EventDetailScreen in the detail pane, with two
 * query arguments that have defaults: tdlEventId and isFromDeepLink. Callers get a Direction from
 * invoke, either from the two values or from an EventDetailScreenNavArgs. The navigation library
 * matches the route and rebuilds the arguments through argsFrom, from a Bundle or from a
 * SavedStateHandle. Content then passes those arguments and the navigator to the screen. The two
 * argument names are repeated in the route, arguments, invoke and both argsFrom methods, so a
 * rename must touch all of them.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

import com.dravirix.moa.walletui.ui.screens.eventdetail.EventDetailScreen
import com.dravirix.moa.walletui.ui.screens.eventdetail.EventDetailScreenNavArgs
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec


public object DetailPaneEventDetailScreenDestination : BaseRoute(), TypedDestinationSpec<EventDetailScreenNavArgs> {
  /**
   * Both arguments are query parameters rather than path segments, so they can be left out of a
   * route; the names in braces must match the navArgument names below.
   */
  override val route: String = "detail_pane/event_detail_screen?tdlEventId={tdlEventId}&isFromDeepLink={isFromDeepLink}"

  override val baseRoute: String = "detail_pane/event_detail_screen"

  /**
   * A new list is built on each read; the defaults declared here are what fill a route that leaves
   * the query values out.
   */
  public override val arguments: List<NamedNavArgument>
    get() {
      val tdlEventIdArg = navArgument("tdlEventId") {
        type = stringNavType
        defaultValue = ""
      }

      val isFromDeepLinkArg = navArgument("isFromDeepLink") {
        type = booleanNavType
        defaultValue = false
      }

      return listOf(tdlEventIdArg, isFromDeepLinkArg)
    }

  /**
   * Each value goes through its own nav type before it fills the query template; only the string
   * serializer is also given the argument name.
   */
  public operator fun invoke(
    tdlEventId: String = "",
    isFromDeepLink: Boolean = false,
  ): Direction = Direction(
        "detail_pane/event_detail_screen?tdlEventId=${stringNavType.serializeValue("tdlEventId", tdlEventId)}&isFromDeepLink=${booleanNavType.serializeValue(isFromDeepLink)}"
  )

  /**
   * Delegates to the field-wise overload, so both ways of building a Direction produce the same
   * route string.
   */
  public override operator fun invoke(navArgs: EventDetailScreenNavArgs): Direction =
      invoke(navArgs.tdlEventId, navArgs.isFromDeepLink)

  @Composable
  override fun DestinationScope<EventDetailScreenNavArgs>.Content() {
    // onCloseDetailScreen is not a navigation argument; require fails at runtime unless a
    // Function0<Unit> was registered for this destination.
    val dependenciesContainer = buildDependencies()
    EventDetailScreen(
      navigator = destinationsNavigator,
      navArgs = navArgs,
      onCloseDetailScreen = dependenciesContainer.require<Function0<Unit>>()
    )
  }

  @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
  public override fun argsFrom(bundle: Bundle?): EventDetailScreenNavArgs {
    // A null from safeGet ends in an exception rather than a default; tdlEventId is checked first,
    // so when both keys are absent the message names it.
    val bundleKeyTdlEventId = stringNavType.safeGet(bundle, "tdlEventId") ?:
        throw RuntimeException("'tdlEventId' argument is not mandatory and not nullable but was not present!")
    val bundleKeyIsFromDeepLink = booleanNavType.safeGet(bundle, "isFromDeepLink") ?:
        throw RuntimeException("'isFromDeepLink' argument is not mandatory and not nullable but was not present!")
    return EventDetailScreenNavArgs(
      tdlEventId = bundleKeyTdlEventId,
      isFromDeepLink = bundleKeyIsFromDeepLink,
    )
  }

  public override fun argsFrom(savedStateHandle: SavedStateHandle): EventDetailScreenNavArgs {
    // Performs the same two reads as the Bundle version, against the restored SavedStateHandle,
    // and fails in the same order.
    val value0 = stringNavType.get(savedStateHandle, "tdlEventId") ?:
        throw RuntimeException("'tdlEventId' argument is not mandatory and not nullable but was not present!")
    val value1 = booleanNavType.get(savedStateHandle, "isFromDeepLink") ?:
        throw RuntimeException("'isFromDeepLink' argument is not mandatory and not nullable but was not present!")
    return EventDetailScreenNavArgs(
      tdlEventId = value0,
      isFromDeepLink = value1,
    )
  }

  /**
   * Returns the bare object name, so logs show this destination without a hash suffix.
   */
  public override fun toString(): String {
    return "DetailPaneEventDetailScreenDestination"
  }
}
