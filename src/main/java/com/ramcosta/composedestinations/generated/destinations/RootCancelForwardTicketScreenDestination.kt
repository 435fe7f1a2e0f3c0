/*
 * Describes the cancel-forward-ticket screen as a navigation destination keyed by a ticket id and
 * an event id, both required strings carried as path segments. invoke turns the two ids into a
 * Direction. The navigation library matches that path against route using the names listed in
 * arguments. Either argsFrom overload rebuilds CancelForwardTicketNavArgs from the stored values,
 * and Content shows CancelForwardTicketScreen with the destination's navigator.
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

public object RootCancelForwardTicketScreenDestination : BaseRoute(), TypedDestinationSpec<CancelForwardTicketNavArgs> {
    override val baseRoute: String = "root/cancel_forward_ticket_screen"

    /**
     * Gives root/cancel_forward_ticket_screen/{tdlTicketId}/{tdlEventId} with the ticket id first.
     * Both values are strings, so swapping their order in invoke would silently swap the two ids
     * on arrival.
     */
    override val route: String = "$baseRoute/{tdlTicketId}/{tdlEventId}"

    override val style: DestinationStyle = EdgeToEdgeDialogStyle

    @Composable
    override fun DestinationScope<CancelForwardTicketNavArgs>.Content() {
        CancelForwardTicketScreen(
            navigator = destinationsNavigator
        )
    }

    /**
     * Throws a RuntimeException naming the first missing id. tdlTicketId is checked before
     * tdlEventId, so when both are absent only the ticket id is reported.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): CancelForwardTicketNavArgs {
        val tdlTicketId = stringNavType.get(savedStateHandle, "tdlTicketId")
            ?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!")

        val tdlEventId = stringNavType.get(savedStateHandle, "tdlEventId")
            ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!")
        return CancelForwardTicketNavArgs(
            tdlTicketId = tdlTicketId,
            tdlEventId = tdlEventId,
        )
    }

    /**
     * Bundle counterpart with identical keys, order and failure messages. It reads through
     * safeGet, so the bundle parameter may be null.
     */
    override fun argsFrom(bundle: Bundle?): CancelForwardTicketNavArgs {
        val tdlTicketId = stringNavType.safeGet(bundle, "tdlTicketId")
            ?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!")

        val tdlEventId = stringNavType.safeGet(bundle, "tdlEventId")
            ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!")
        return CancelForwardTicketNavArgs(
            tdlTicketId = tdlTicketId,
            tdlEventId = tdlEventId,
        )
    }

    /**
     * For tdlTicketId t1 and tdlEventId e9, the path is root/cancel_forward_ticket_screen/
     * followed by the serialized t1 and the serialized e9, joined by a slash. The segment order
     * must stay as in route.
     */
    public operator fun invoke(
        tdlTicketId: String,
        tdlEventId: String,
    ): Direction = Direction(
        baseRoute + "/" +
            stringNavType.serializeValue("tdlTicketId", tdlTicketId) + "/" +
            stringNavType.serializeValue("tdlEventId", tdlEventId)
    )

    override fun invoke(navArgs: CancelForwardTicketNavArgs): Direction = invoke(
        tdlTicketId = navArgs.tdlTicketId,
        tdlEventId = navArgs.tdlEventId,
    )

    /**
     * Both entries are non-nullable strings with no default, which matches the two mandatory
     * checks in argsFrom.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("tdlTicketId") { type = stringNavType },
            navArgument("tdlEventId") { type = stringNavType },
        )

    override fun toString(): String = "RootCancelForwardTicketScreenDestination"
}
