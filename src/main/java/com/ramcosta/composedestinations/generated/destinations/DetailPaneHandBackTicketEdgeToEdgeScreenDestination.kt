/*
 * Defines the navigation destination that shows HandBackTicketScreen with EdgeToEdgeDialogStyle,
 * taking an event id and a ticket id as required path segments. invoke builds the Direction
 * string, and arguments tells the navigation host how to parse the two segments. The argsFrom
 * overloads rebuild HandBackTicketNavArgs from a Bundle or SavedStateHandle. Both names must agree
 * across route, arguments and argsFrom.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.EdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.screens.ticket.actions.handback.HandBackTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.handback.HandBackTicketScreen
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object DetailPaneHandBackTicketEdgeToEdgeScreenDestination : BaseRoute(), TypedDestinationSpec<HandBackTicketNavArgs> {
    override val baseRoute: String = "DetailPaneHandBackTicketEdgeToEdgeScreen"

    /**
     * There is no query part, so both ids must be present for the route to match.
     */
    override val route: String = "DetailPaneHandBackTicketEdgeToEdgeScreen/{tdlEventId}/{tdlTicketId}"

    override val style: DestinationStyle = EdgeToEdgeDialogStyle

    @Composable
    override fun DestinationScope<HandBackTicketNavArgs>.Content() {
        // Only the navigator is passed; the navArgs available in this scope are not handed to the
        // screen.
        HandBackTicketScreen(destinationsNavigator)
    }

    /**
     * The order matches the operator below: event id first, then ticket id.
     */
    override fun invoke(navArgs: HandBackTicketNavArgs): Direction = invoke(navArgs.tdlEventId, navArgs.tdlTicketId
    )

    /**
     * For example, invoke("e1", "t9") gives baseRoute followed by the serialized e1 and then t9 as
     * two separate path segments.
     */
    public operator fun invoke(
        tdlEventId: String,
        tdlTicketId: String
    ): Direction = Direction(
    "$baseRoute/${stringNavType.serializeValue("tdlEventId", tdlEventId)}/${stringNavType.serializeValue("tdlTicketId", tdlTicketId)}")

    /**
     * Neither argument declares a default, so both are required.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(navArgument("tdlEventId") {
        type = stringNavType
    }, navArgument("tdlTicketId") {
        type = stringNavType
    })

    override fun argsFrom(navBackStackEntry: NavBackStackEntry):
            HandBackTicketNavArgs = super<TypedDestinationSpec>.argsFrom(navBackStackEntry)

    /**
     * Throws a RuntimeException naming the first id whose lookup comes back null; the event id is
     * checked before the ticket id.
     */
    override fun argsFrom(bundle: Bundle?): HandBackTicketNavArgs = HandBackTicketNavArgs(
    tdlEventId =  stringNavType.safeGet(bundle, "tdlEventId")
        ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!"),
    tdlTicketId =  stringNavType.safeGet(bundle, "tdlTicketId")
        ?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!"))

    /**
     * Mirrors the Bundle overload key for key, so edits to one must be copied to the other.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): HandBackTicketNavArgs =
            HandBackTicketNavArgs(
    tdlEventId =  stringNavType.get(savedStateHandle, "tdlEventId")
        ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!"),
    tdlTicketId =  stringNavType.get(savedStateHandle, "tdlTicketId")
        ?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!"))

    /**
     * Returns a fixed name instead of the default object identity string.
     */
    override fun toString(): String = "DetailPaneHandBackTicketEdgeToEdgeScreenDestination"
}
