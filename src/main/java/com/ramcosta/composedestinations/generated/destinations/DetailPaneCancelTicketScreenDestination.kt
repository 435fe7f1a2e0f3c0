/*
 * Describes a navigation destination that shows the cancel-ticket screen in the default dialog
 * style, under the route prefix detail_pane/cancel_ticket_screen. invoke encodes an event id and
 * an optional ticket id into a Direction. After navigation, argsFrom rebuilds CancelTicketNavArgs
 * from a Bundle or a SavedStateHandle using the same keys, and Content passes them with the
 * scope's navigator to CancelTicketScreen. Apart from its style and route prefix, it handles the
 * same arguments as DetailPaneCancelTicketFullWidthScreenDestination.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.DefaultDialogStyle
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.CancelTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.CancelTicketScreen
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object DetailPaneCancelTicketScreenDestination : BaseRoute(), TypedDestinationSpec<CancelTicketNavArgs> {

    override val style: DestinationStyle = DefaultDialogStyle

    override val baseRoute: String = "detail_pane/cancel_ticket_screen"

    /**
     * The brace placeholders must match the navArgument names below; the optional id sits after
     * "?", so a route that omits it still matches.
     */
    override val route: String = "detail_pane/cancel_ticket_screen/{tdlEventId}?initialTicketId={initialTicketId}"

    /**
     * This is a getter, so each read builds a fresh list of argument definitions.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("tdlEventId") {
                type = stringNavType
            },
            navArgument("initialTicketId") {
                type = stringNavType
                nullable = true
                defaultValue = null
            },
        )

    override fun argsFrom(bundle: Bundle?): CancelTicketNavArgs {
        return CancelTicketNavArgs(
            tdlEventId = stringNavType.safeGet(bundle, "tdlEventId")
                ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!"),
            initialTicketId = stringNavType.safeGet(bundle, "initialTicketId"),
        )
    }

    /**
     * Mirrors the Bundle variant but reads from a SavedStateHandle: a missing tdlEventId throws,
     * and a missing initialTicketId gives null.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): CancelTicketNavArgs {
        return CancelTicketNavArgs(
            tdlEventId = stringNavType.get(savedStateHandle, "tdlEventId")
                ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!"),
            initialTicketId = stringNavType.get(savedStateHandle, "initialTicketId"),
        )
    }

    operator fun invoke(tdlEventId: String, initialTicketId: String? = null): Direction =
        Direction(
            baseRoute + "/" + stringNavType.serializeValue("tdlEventId", tdlEventId) +
                "?initialTicketId=" + stringNavType.serializeValue("initialTicketId", initialTicketId)
        )

    /**
     * Delegating keeps route building in one place, so both invoke forms yield the same Direction
     * for equal args.
     */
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
        return "DetailPaneCancelTicketScreenDestination"
    }
}
