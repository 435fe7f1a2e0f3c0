/*
 * Describes the ticket tab screen as a navigation destination that carries three path arguments: a
 * ticket id, a boolean flag and an event id. The invoke functions write these values into the
 * route path. The arguments list declares their types so the navigation library can read them
 * back. The two argsFrom functions rebuild TicketTabNavArgs from a Bundle or a SavedStateHandle
 * and throw if any value is missing. Content shows TicketTabScreen with a horizontal slide
 * transition.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.animations.transitions.HorizontalSlideTransition
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.TicketTabNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.TicketTabScreen
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object DetailPaneTicketTabScreenDestination : BaseRoute(), TypedDestinationSpec<TicketTabNavArgs> {

    override val baseRoute = "detail_pane/ticket_tab_screen"

    /**
     * The placeholder names and their order must match both the arguments list and the order of
     * segments that invoke writes, or the values end up under the wrong keys.
     */
    override val route = "$baseRoute/{tdlTicketId}/{isFromDeepLink}/{tdlEventId}"

    override val style: DestinationStyle = HorizontalSlideTransition

    /**
     * Each value becomes one path segment after a "/". For example, ticket "t1", true and event
     * "e9" fill the three placeholders in that order. The strings are serialized together with
     * their argument name, and the boolean is serialized without one.
     */
    operator fun invoke(tdlTicketId: String, isFromDeepLink: Boolean, tdlEventId: String): Direction = Direction(
        baseRoute +
            "/" + stringNavType.serializeValue("tdlTicketId", tdlTicketId) +
            "/" + booleanNavType.serializeValue(isFromDeepLink) +
            "/" + stringNavType.serializeValue("tdlEventId", tdlEventId)
    )

    /**
     * Delegates to the three-value overload so both entry points build the same path.
     */
    override operator fun invoke(navArgs: TicketTabNavArgs): Direction =
        invoke(navArgs.tdlTicketId, navArgs.isFromDeepLink, navArgs.tdlEventId)

    /**
     * The getter builds a new list on every read. The names and types here are what the navigation
     * library uses to parse the route placeholders.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("tdlTicketId") { type = stringNavType },
            navArgument("isFromDeepLink") { type = booleanNavType },
            navArgument("tdlEventId") { type = stringNavType }
        )

    @Composable
    override fun DestinationScope<TicketTabNavArgs>.Content() {
            // Only the navigator from the scope is passed on; the nav args are not handed to the
            // screen here.
            TicketTabScreen(
                destinationsNavigator
            )
    }

    /**
     * The bundle may be null. A null from safeGet for any key throws a RuntimeException that names
     * that key, so all three arguments are required.
     */
    override fun argsFrom(bundle: Bundle?): TicketTabNavArgs {
        return TicketTabNavArgs(
            tdlTicketId =
                stringNavType.safeGet(bundle, "tdlTicketId")
                    ?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!"),
            isFromDeepLink =
                booleanNavType.safeGet(bundle, "isFromDeepLink")
                    ?: throw RuntimeException("'isFromDeepLink' argument is mandatory, but was not present!"),
            tdlEventId =
                stringNavType.safeGet(bundle, "tdlEventId")
                    ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!")
        )
    }

    /**
     * Reads the same three keys with the same checks as the Bundle version, so both sources give
     * equal TicketTabNavArgs.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): TicketTabNavArgs {
        return TicketTabNavArgs(
            tdlTicketId =
            stringNavType.get(savedStateHandle, "tdlTicketId")
                ?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!"),
            isFromDeepLink =
            booleanNavType.get(savedStateHandle, "isFromDeepLink")
                ?: throw RuntimeException("'isFromDeepLink' argument is mandatory, but was not present!"),
            tdlEventId =
            stringNavType.get(savedStateHandle, "tdlEventId")
                ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!")
        )
    }

    /**
     * Returns a fixed name instead of the default object identity string.
     */
    override fun toString(): String {
        return "DetailPaneTicketTabScreenDestination"
    }
}
