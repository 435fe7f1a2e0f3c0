/*
 * Describes a dialog-styled navigation destination whose route carries an event id and a ticket id
 * as two required path segments and has no optional parameters. invoke turns either two strings or
 * a HandBackTicketNavArgs into a Direction for navigating there. argsFrom reverses that by reading
 * both values back by name from a Bundle or SavedStateHandle, and Content shows
 * HandBackTicketScreen. The names in route, arguments and argsFrom must match for the lookups to
 * find their values.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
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

object RootHandBackTicketScreenDestination : BaseRoute(), TypedDestinationSpec<HandBackTicketNavArgs> {
    /**
     * With no query part, every URL must contain both segments for this route to match.
     */
    override val route: String = "root/hand_back_ticket_screen/{tdlEventId}/{tdlTicketId}"
    override val style: DestinationStyle = EdgeToEdgeDialogStyle
    override val baseRoute: String = "root/hand_back_ticket_screen"
    /**
     * Neither argument has a default value, so each one must be supplied when navigating.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("tdlEventId") {
                type = stringNavType
            },
            navArgument("tdlTicketId") {
                type = stringNavType
            }
        )

    /**
     * For example, "E1" and "T9" give "root/hand_back_ticket_screen/E1/T9" when neither string
     * needs escaping. The segment order follows route, with the event first.
     */
    operator fun invoke(tdlEventId: String, tdlTicketId: String): Direction = Direction("$baseRoute/${stringNavType.serializeValue("tdlEventId", tdlEventId)}/${stringNavType.serializeValue("tdlTicketId", tdlTicketId)}")

    override operator fun invoke(navArgs: HandBackTicketNavArgs): Direction = this(
        tdlEventId = navArgs.tdlEventId,
        tdlTicketId = navArgs.tdlTicketId
    )

    /**
     * Throws a RuntimeException naming whichever key is missing, checking the event id first.
     */
    override fun argsFrom(bundle: Bundle?): HandBackTicketNavArgs {
        return HandBackTicketNavArgs(
            tdlEventId = stringNavType.safeGet(bundle,
                "tdlEventId") ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!"),
            tdlTicketId = stringNavType.safeGet(bundle,
                "tdlTicketId") ?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!")
        )
    }

    /**
     * Mirrors the Bundle version, using the same keys and the same exceptions, but reads from the
     * SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): HandBackTicketNavArgs {
        return HandBackTicketNavArgs(
            tdlEventId = stringNavType.get(savedStateHandle,
                "tdlEventId") ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!"),
            tdlTicketId = stringNavType.get(savedStateHandle,
                "tdlTicketId") ?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!")
        )
    }

    @Composable
    override fun DestinationScope<HandBackTicketNavArgs>.Content() {
                // Only the navigator is passed to the screen in this call.
                HandBackTicketScreen(navigator = destinationsNavigator)
    }

    override fun toString(): String {
        return "RootHandBackTicketScreenDestination"
    }
}
