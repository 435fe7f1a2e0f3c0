/*
 * Defines the navigation destination for the ticket tab screen: a route pattern with three path
 * placeholders, their nav types, the screen to render, and conversion between TicketTabNavArgs and
 * route strings, bundles or saved state. A caller builds a Direction through invoke, which
 * serializes the values into path segments in placeholder order. The navigation library then
 * matches that path against route and reads the segments using arguments. argsFrom reads the
 * values back by the same names. The names and order must agree across route, arguments, invoke
 * and both argsFrom methods, or lookups come back empty and throw.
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

public object RootTicketTabScreenDestination : BaseRoute(), TypedDestinationSpec<TicketTabNavArgs> {
    public override val baseRoute: String = "root/ticket_tab_screen"

    /**
     * The three segments after baseRoute fill tdlTicketId, isFromDeepLink and tdlEventId in that
     * order, so invoke must append them in the same order.
     */
    public override val route: String = "$baseRoute/{tdlTicketId}/{isFromDeepLink}/{tdlEventId}"

    public override val style: DestinationStyle = HorizontalSlideTransition

    /**
     * The getter builds a new list on each access; each name here must match a placeholder in
     * route for its value to be parsed with the given type.
     */
    public override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("tdlTicketId") {
            type = stringNavType
        }, navArgument("isFromDeepLink") {
            type = booleanNavType
        }, navArgument("tdlEventId") {
            type = stringNavType
        })

    @Composable
    public override fun DestinationScope<TicketTabNavArgs>.Content() {
        // Only the navigator from the scope is passed in; the typed arguments are not handed to
        // the screen at this call.
        TicketTabScreen(
            destinationsNavigator
        )
    }

    public operator fun invoke(
        tdlTicketId: String,
        isFromDeepLink: Boolean,
        tdlEventId: String,
    ): Direction {
        // Each value goes through the same nav type that parses it, so the string produced here
        // decodes back to the original values.
        return Direction(
            "$baseRoute/" +
                stringNavType.serializeValue("tdlTicketId", tdlTicketId) + "/" +
                booleanNavType.serializeValue(isFromDeepLink) + "/" +
                stringNavType.serializeValue("tdlEventId", tdlEventId)
        )
    }

    /**
     * Unpacks the args object into the three-parameter overload, so both entry points build
     * identical routes.
     */
    public override operator fun invoke(navArgs: TicketTabNavArgs): Direction =
            invoke(tdlTicketId = navArgs.tdlTicketId, isFromDeepLink = navArgs.isFromDeepLink, tdlEventId = navArgs.tdlEventId)

    /**
     * Every argument is mandatory: a null bundle or a missing key makes safeGet yield null, and
     * the elvis throws. Checks run in declaration order, so only the first missing name is
     * reported.
     */
    public override fun argsFrom(bundle: Bundle?): TicketTabNavArgs {
        val tdlTicketId : String =
                stringNavType.safeGet(bundle, "tdlTicketId")
                    ?:
                throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!")
        val isFromDeepLink : Boolean =
                booleanNavType.safeGet(bundle, "isFromDeepLink")
                    ?:
                throw RuntimeException("'isFromDeepLink' argument is mandatory, but was not present!")
        val tdlEventId : String =
                stringNavType.safeGet(bundle, "tdlEventId")
                    ?:
                throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!")
        return TicketTabNavArgs(tdlTicketId = tdlTicketId, isFromDeepLink = isFromDeepLink, tdlEventId = tdlEventId)
    }

    /**
     * Mirrors the bundle version but reads from SavedStateHandle, applying the same mandatory
     * checks in the same order.
     */
    public override fun argsFrom(savedStateHandle: SavedStateHandle): TicketTabNavArgs {
        val tdlTicketId : String =
                stringNavType.get(savedStateHandle, "tdlTicketId")
                    ?:
                throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!")
        val isFromDeepLink : Boolean =
                booleanNavType.get(savedStateHandle, "isFromDeepLink")
                    ?:
                throw RuntimeException("'isFromDeepLink' argument is mandatory, but was not present!")
        val tdlEventId : String =
                stringNavType.get(savedStateHandle, "tdlEventId")
                    ?:
                throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!")
        return TicketTabNavArgs(tdlTicketId = tdlTicketId, isFromDeepLink = isFromDeepLink, tdlEventId = tdlEventId)
    }

    public override fun toString(): String = "RootTicketTabScreenDestination"
}
