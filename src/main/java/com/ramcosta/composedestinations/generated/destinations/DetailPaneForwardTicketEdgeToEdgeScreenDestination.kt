/*
 * Describes one navigation destination that shows ForwardTicketScreen in EdgeToEdgeDialogStyle,
 * keyed by an event id, a ticket id and a deep-link flag. Callers build a Direction with invoke,
 * which fills in the route template. The navigation host parses that route using the arguments
 * list. argsFrom then rebuilds ForwardTicketNavArgs from a Bundle or SavedStateHandle, and Content
 * hands them to the screen. The argument names in route, arguments and both argsFrom methods must
 * stay identical for this round trip to work.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

import com.dravirix.moa.walletui.ui.navigation.styles.EdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.ForwardTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.ForwardTicketScreen
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object DetailPaneForwardTicketEdgeToEdgeScreenDestination : BaseRoute(), TypedDestinationSpec<ForwardTicketNavArgs> {
    override val baseRoute: String = "DetailPaneForwardTicketEdgeToEdgeScreen"

    /**
     * Both ids are required path segments. isFromDeepLink sits in the query, so a route that omits
     * it still matches and falls back to the default declared below.
     */
    override val route: String = "$baseRoute/{tdlEventId}/{tdlTicketId}?isFromDeepLink={isFromDeepLink}"

    override val style: DestinationStyle = EdgeToEdgeDialogStyle

    /**
     * The parameter order differs from the URL order, so the string places the ticket id after the
     * event id. For example, invoke("e1", tdlTicketId = "t9") gives
     * DetailPaneForwardTicketEdgeToEdgeScreen/e1/t9?isFromDeepLink=false.
     */
    public operator fun invoke(
        tdlEventId: String,
        isFromDeepLink: Boolean = false,
        tdlTicketId: String,
    ): Direction =
            Direction(
		       route = "$baseRoute/${stringNavType.serializeValue("tdlEventId", tdlEventId)}/${stringNavType.serializeValue("tdlTicketId", tdlTicketId)}?isFromDeepLink=${booleanNavType.serializeValue(isFromDeepLink)}"
            )

    override val arguments: List<NamedNavArgument> = listOf(
        navArgument("tdlEventId") {
            
                type = stringNavType
            
            
        },
        navArgument("isFromDeepLink") {
            
                type = booleanNavType
                // This default lets argsFrom find a value when the query parameter is absent.
                defaultValue = false
            
            
        },
        navArgument("tdlTicketId") {
            
                type = stringNavType
            
            
        }
    )

    @Composable
    override fun DestinationScope<ForwardTicketNavArgs>.Content() {
        ForwardTicketScreen(
		            navigator = destinationsNavigator,
                	    navArgs = navArgs
            )
    }

    /**
     * A missing id or flag throws RuntimeException instead of producing partial arguments.
     */
    override fun argsFrom(bundle: Bundle?): ForwardTicketNavArgs {
	    return ForwardTicketNavArgs(
		                tdlEventId = stringNavType.safeGet(bundle, "tdlEventId") ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!"),
		                isFromDeepLink = booleanNavType.safeGet(bundle, "isFromDeepLink") ?: throw RuntimeException("'isFromDeepLink' argument is not mandatory and not nullable but was not present!"),
		                tdlTicketId = stringNavType.safeGet(bundle, "tdlTicketId") ?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!")
            )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): ForwardTicketNavArgs {
	    return ForwardTicketNavArgs(
		                    tdlEventId = stringNavType.get(savedStateHandle, "tdlEventId") ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!"),
		                    isFromDeepLink = booleanNavType.get(savedStateHandle, "isFromDeepLink") ?: throw RuntimeException("'isFromDeepLink' argument is not mandatory and not nullable but was not present!"),
		                    tdlTicketId = stringNavType.get(savedStateHandle, "tdlTicketId") ?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!")
            )
    }

    /**
     * Maps a ForwardTicketNavArgs back to a Direction, so arguments read by argsFrom can be
     * navigated to again.
     */
    override operator fun invoke(navArgs: ForwardTicketNavArgs): Direction = invoke(navArgs.tdlEventId, navArgs.isFromDeepLink, navArgs.tdlTicketId)

    public override fun toString(): String = "DetailPaneForwardTicketEdgeToEdgeScreenDestination"
}
