/*
 * Defines a navigation destination for HandBackTicketScreen shown in the default dialog style,
 * under the path prefix detail_pane/hand_back_ticket_screen. Callers build a Direction through
 * invoke, either from the two id strings or from a HandBackTicketNavArgs. The receiving side
 * rebuilds those args with argsFrom, from a Bundle or a SavedStateHandle. Both ids are mandatory
 * path segments, so every route to this screen carries both of them, and argsFrom fails fast when
 * either is missing.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.DefaultDialogStyle
import com.dravirix.moa.walletui.ui.screens.ticket.actions.handback.HandBackTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.handback.HandBackTicketScreen
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object DetailPaneHandBackTicketScreenDestination : BaseRoute(), TypedDestinationSpec<HandBackTicketNavArgs> {

    override val style: DestinationStyle = DefaultDialogStyle

    override val route: String = "detail_pane/hand_back_ticket_screen/{tdlEventId}/{tdlTicketId}"

    /**
     * This is the route with its placeholders removed; the invoke overloads add the two serialized
     * values after it.
     */
    override val baseRoute: String = "detail_pane/hand_back_ticket_screen"

    /**
     * The parameter order sets the segment order: the event id always comes before the ticket id,
     * matching the route template.
     */
    operator fun invoke(
        tdlEventId: String,
        tdlTicketId: String,
    ): Direction = Direction(
		route = "detail_pane/hand_back_ticket_screen/${stringNavType
            .serializeValue(
                "tdlEventId",
                tdlEventId
            )}/${stringNavType
            .serializeValue(
                "tdlTicketId",
                tdlTicketId
            )}"
	)

    override operator fun invoke(navArgs: HandBackTicketNavArgs): Direction = invoke(tdlEventId = navArgs.tdlEventId,
		tdlTicketId = navArgs.tdlTicketId
	)

    override fun argsFrom(bundle: Bundle?): HandBackTicketNavArgs {
        // safeGet yields null when the key cannot be read, and the elvis then turns that into a
        // RuntimeException instead of returning partial args.
        val tdlEventId = stringNavType.safeGet(bundle,"tdlEventId")
				?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!")

        val tdlTicketId = stringNavType.safeGet(bundle,"tdlTicketId")
				?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!")

        return HandBackTicketNavArgs(
			tdlEventId = tdlEventId,
	 		tdlTicketId = tdlTicketId
		)
    }

    /**
     * This overload uses the same keys and the same failure rule as the Bundle version, reading
     * through stringNavType.get.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): HandBackTicketNavArgs {
        val tdlEventId = stringNavType.get(savedStateHandle, "tdlEventId")
				?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!")

        val tdlTicketId = stringNavType.get(savedStateHandle, "tdlTicketId")
				?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!")

        return HandBackTicketNavArgs(
			tdlEventId = tdlEventId,
	 		tdlTicketId = tdlTicketId
		)
    }

    /**
     * Neither argument has a default value, so the graph can only match routes that supply both
     * segments.
     */
    override val arguments: List<NamedNavArgument> = listOf(
		navArgument("tdlEventId") {
			type = stringNavType
	
		},
		navArgument("tdlTicketId") {
			type = stringNavType
	
		}
	)

    @Composable
    override fun DestinationScope<HandBackTicketNavArgs>.Content() {
        // Only the navigator is passed; the ids reach the screen by some other path than this
        // call.
        HandBackTicketScreen(
			navigator = destinationsNavigator)
    }
    override fun toString(): String = "DetailPaneHandBackTicketScreenDestination"
}
