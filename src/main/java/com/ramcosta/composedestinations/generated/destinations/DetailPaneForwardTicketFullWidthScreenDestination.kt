/*
 * Defines the navigation destination that presents ForwardTicketScreen with FullWidthDialogStyle;
 * apart from its base route and style it matches the edge-to-edge destination above. invoke turns
 * an event id, a ticket id and a deep-link flag into a Direction, and the host matches it against
 * route and the arguments list. argsFrom reads the same three values back into
 * ForwardTicketNavArgs for Content. Renaming an argument in one place without the others breaks
 * parsing.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

import com.dravirix.moa.walletui.ui.navigation.styles.FullWidthDialogStyle
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.ForwardTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.ForwardTicketScreen
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object DetailPaneForwardTicketFullWidthScreenDestination : BaseRoute(), TypedDestinationSpec<ForwardTicketNavArgs> {
    override val baseRoute: String = "DetailPaneForwardTicketFullWidthScreen"

    /**
     * Because baseRoute differs from the edge-to-edge destination, the two templates never collide
     * even though their argument placeholders are identical.
     */
    override val route: String = "$baseRoute/{tdlEventId}/{tdlTicketId}?isFromDeepLink={isFromDeepLink}"

    override val style: DestinationStyle = FullWidthDialogStyle

    /**
     * isFromDeepLink defaults to false, so callers usually pass only the two ids by name. For
     * example, invoke("e1", tdlTicketId = "t9") yields
     * DetailPaneForwardTicketFullWidthScreen/e1/t9?isFromDeepLink=false.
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
                // Supplies false when the route's query lacks isFromDeepLink, which keeps the
                // non-null read in argsFrom from throwing.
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
     * Reads from a possibly null Bundle via safeGet; any absent value, including the flag, ends in
     * a RuntimeException.
     */
    override fun argsFrom(bundle: Bundle?): ForwardTicketNavArgs {
	    return ForwardTicketNavArgs(
		                tdlEventId = stringNavType.safeGet(bundle, "tdlEventId") ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!"),
		                isFromDeepLink = booleanNavType.safeGet(bundle, "isFromDeepLink") ?: throw RuntimeException("'isFromDeepLink' argument is not mandatory and not nullable but was not present!"),
		                tdlTicketId = stringNavType.safeGet(bundle, "tdlTicketId") ?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!")
            )
    }

    /**
     * Performs the same extraction from a SavedStateHandle, with the same failure on a missing
     * key.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): ForwardTicketNavArgs {
	    return ForwardTicketNavArgs(
		                    tdlEventId = stringNavType.get(savedStateHandle, "tdlEventId") ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!"),
		                    isFromDeepLink = booleanNavType.get(savedStateHandle, "isFromDeepLink") ?: throw RuntimeException("'isFromDeepLink' argument is not mandatory and not nullable but was not present!"),
		                    tdlTicketId = stringNavType.get(savedStateHandle, "tdlTicketId") ?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!")
            )
    }

    /**
     * Delegates to the three-argument invoke, giving a round trip with argsFrom.
     */
    override operator fun invoke(navArgs: ForwardTicketNavArgs): Direction = invoke(navArgs.tdlEventId, navArgs.isFromDeepLink, navArgs.tdlTicketId)

    public override fun toString(): String = "DetailPaneForwardTicketFullWidthScreenDestination"
}
