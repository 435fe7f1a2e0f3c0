/*
 * Describes a navigation destination that opens the cancel-ticket screen in the full-width dialog
 * style. A caller builds a Direction with invoke from an event id and an optional ticket id. The
 * navigation host matches that Direction against route and decodes the values using arguments.
 * argsFrom then turns them back into CancelTicketNavArgs from a Bundle or a SavedStateHandle, and
 * Content hands those args and the scope's navigator to CancelTicketScreen. The names tdlEventId
 * and initialTicketId must match in route, arguments, argsFrom and invoke, or lookups find
 * nothing.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.FullWidthDialogStyle
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.CancelTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.CancelTicketScreen
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object DetailPaneCancelTicketFullWidthScreenDestination : BaseRoute(), TypedDestinationSpec<CancelTicketNavArgs> {

    override val style: DestinationStyle = FullWidthDialogStyle

    override val baseRoute: String = "DetailPaneCancelTicketFullWidthScreen"

    /**
     * tdlEventId is a path segment, so a route without it cannot match, while initialTicketId is a
     * query parameter that may be left out.
     */
    override val route: String = "DetailPaneCancelTicketFullWidthScreen/{tdlEventId}?initialTicketId={initialTicketId}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("tdlEventId") {
                type = stringNavType
            },
            navArgument("initialTicketId") {
                type = stringNavType
                // Being nullable with a null default lets a Direction without a ticket id still
                // navigate; argsFrom then yields null for that field.
                nullable = true
                defaultValue = null
            },
        )

    /**
     * When safeGet finds no tdlEventId, this throws a RuntimeException instead of building args
     * without an event id.
     */
    override fun argsFrom(bundle: Bundle?): CancelTicketNavArgs {
        return CancelTicketNavArgs(
            tdlEventId = stringNavType.safeGet(bundle, "tdlEventId")
                ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!"),
            initialTicketId = stringNavType.safeGet(bundle, "initialTicketId"),
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): CancelTicketNavArgs {
        return CancelTicketNavArgs(
            tdlEventId = stringNavType.get(savedStateHandle, "tdlEventId")
                ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!"),
            initialTicketId = stringNavType.get(savedStateHandle, "initialTicketId"),
        )
    }

    /**
     * For example, invoke("e1", "t7") joins the base route, "/", the serialized "e1",
     * "?initialTicketId=" and the serialized "t7".
     */
    operator fun invoke(tdlEventId: String, initialTicketId: String? = null): Direction =
        Direction(
            baseRoute + "/" + stringNavType.serializeValue("tdlEventId", tdlEventId) +
                "?initialTicketId=" + stringNavType.serializeValue("initialTicketId", initialTicketId)
        )

    override operator fun invoke(navArgs: CancelTicketNavArgs): Direction =
        invoke(navArgs.tdlEventId, navArgs.initialTicketId)

    @Composable
    override fun DestinationScope<CancelTicketNavArgs>.Content() {
        CancelTicketScreen(
            navigator = destinationsNavigator,
            navArgs = navArgs,
        )
    }

    override fun toString(): String {
        return "DetailPaneCancelTicketFullWidthScreenDestination"
    }
}
