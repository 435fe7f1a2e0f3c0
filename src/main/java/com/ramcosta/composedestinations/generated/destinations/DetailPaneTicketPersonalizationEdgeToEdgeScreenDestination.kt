/*
 * Declares a navigation destination that shows TicketPersonalizationScreen as an edge-to-edge
 * dialog and carries two required string arguments, a ticket id and an event id, as path segments.
 * Callers build a Direction through invoke, which serializes both values into the path in template
 * order. On arrival, argsFrom reads them back from either a Bundle or a SavedStateHandle into
 * TicketPersonalizationScreenNavArgs. The arguments list tells the navigation graph that both
 * placeholders are strings.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.EdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.TicketPersonalizationScreen
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.TicketPersonalizationScreenNavArgs
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object DetailPaneTicketPersonalizationEdgeToEdgeScreenDestination : BaseRoute(),
    TypedDestinationSpec<TicketPersonalizationScreenNavArgs> {

    override val baseRoute =  "DetailPaneTicketPersonalizationEdgeToEdgeScreen"

    /**
     * Placeholder names must match the keys used in arguments, argsFrom and invoke, otherwise
     * lookups return null and argsFrom throws.
     */
    override val route = baseRoute + "/{tdlTicketId}/{tdlEventId}"

    override val style: DestinationStyle = EdgeToEdgeDialogStyle

    @Composable
    override fun DestinationScope<TicketPersonalizationScreenNavArgs>.Content() {
            TicketPersonalizationScreen(
                navigator = destinationsNavigator
            )
    }

    /**
     * The Bundle may be null and is read through safeGet; a missing id throws rather than yielding
     * args with an absent field, since both ids are mandatory.
     */
    override fun argsFrom(bundle: Bundle?): TicketPersonalizationScreenNavArgs {
        return TicketPersonalizationScreenNavArgs(
                tdlTicketId =
                    stringNavType.safeGet(bundle, "tdlTicketId")
                        ?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!")
,
                tdlEventId =
                    stringNavType.safeGet(bundle, "tdlEventId")
                        ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!")
        )
    }

    /**
     * Mirrors the Bundle version key for key, so both sources fail the same way when an id is
     * absent.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): TicketPersonalizationScreenNavArgs {
        return TicketPersonalizationScreenNavArgs(
                tdlTicketId =
                    stringNavType.get(savedStateHandle, "tdlTicketId")
                        ?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!")
,
                tdlEventId =
                    stringNavType.get(savedStateHandle, "tdlEventId")
                        ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!")
        )
    }

    /**
     * Example: ids T1 and E2 give DetailPaneTicketPersonalizationEdgeToEdgeScreen/T1/E2 if
     * serializeValue leaves them unchanged; segment order must follow the route template.
     */
    operator fun invoke(tdlTicketId: String, tdlEventId: String): Direction {
                return Direction(baseRoute +
                    "/" +
                        stringNavType.serializeValue("tdlTicketId", tdlTicketId) +
                    "/" +
                        stringNavType.serializeValue("tdlEventId", tdlEventId)
                )
    }
/**
 * Delegates to the two-string overload so both entry points build an identical path.
 */
override operator fun invoke(navArgs: TicketPersonalizationScreenNavArgs): Direction {
        return invoke(
                tdlTicketId = navArgs.tdlTicketId,
                tdlEventId = navArgs.tdlEventId
        )
}

    /**
     * Declared as a getter, so a new list is built on each read.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
    navArgument("tdlTicketId") {
        type = stringNavType 
    },
    navArgument("tdlEventId") {
        type = stringNavType 
    }
)
    override fun toString() = "DetailPaneTicketPersonalizationEdgeToEdgeScreenDestination"
}
