/*
 * Describes the cancel-ticket screen as a navigation destination with a required event id in the
 * path and an optional initial ticket id in a query parameter. invoke builds a Direction from
 * those values. The navigation library matches it against route using the definitions in
 * arguments. argsFrom rebuilds CancelTicketNavArgs from a SavedStateHandle or a Bundle, and
 * Content renders CancelTicketScreen with the navigator and the parsed arguments.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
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

public object RootCancelTicketScreenDestination : BaseRoute(), TypedDestinationSpec<CancelTicketNavArgs> {
    override val baseRoute: String = "root/cancel_ticket_screen"

    /**
     * The event id is a path segment and so must be present. initialTicketId sits after the
     * question mark as a query parameter that may be left out.
     */
    override val route: String = "$baseRoute/{tdlEventId}?initialTicketId={initialTicketId}"

    override val style: DestinationStyle = EdgeToEdgeDialogStyle

    @Composable
    override fun DestinationScope<CancelTicketNavArgs>.Content() {
        CancelTicketScreen(
            navigator = destinationsNavigator,
            navArgs = navArgs
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): CancelTicketNavArgs {
        val tdlEventId = stringNavType.get(savedStateHandle, "tdlEventId")
            ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!")

        // No null check here: an absent initialTicketId stays null and is passed on, whereas a
        // missing tdlEventId throws.
        val initialTicketId = stringNavType.get(savedStateHandle, "initialTicketId")
        return CancelTicketNavArgs(
            tdlEventId = tdlEventId,
            initialTicketId = initialTicketId,
        )
    }

    override fun argsFrom(bundle: Bundle?): CancelTicketNavArgs {
        val tdlEventId = stringNavType.safeGet(bundle, "tdlEventId")
            ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!")

        // Same optional handling as the SavedStateHandle overload: only tdlEventId is mandatory.
        val initialTicketId = stringNavType.safeGet(bundle, "initialTicketId")
        return CancelTicketNavArgs(
            tdlEventId = tdlEventId,
            initialTicketId = initialTicketId,
        )
    }

    /**
     * The query part ?initialTicketId= is appended even when initialTicketId is null, with null
     * handed to the serializer. The default of null lets callers write invoke("e1") and skip the
     * ticket id.
     */
    public operator fun invoke(
        tdlEventId: String,
        initialTicketId: String? = null,
    ): Direction = Direction(
        baseRoute + "/" +
            stringNavType.serializeValue("tdlEventId", tdlEventId) +
            "?initialTicketId=" +
            stringNavType.serializeValue("initialTicketId", initialTicketId)
    )

    override fun invoke(navArgs: CancelTicketNavArgs): Direction = invoke(
        tdlEventId = navArgs.tdlEventId,
        initialTicketId = navArgs.initialTicketId,
    )

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("tdlEventId") { type = stringNavType },
            navArgument("initialTicketId") {
                type = stringNavType
                // Marking the argument nullable with a null default lets the route match when the
                // query parameter is missing. That is what allows argsFrom to return null for it
                // instead of failing.
                nullable = true
                defaultValue = null
            },
        )

    override fun toString(): String = "RootCancelTicketScreenDestination"
}
