/*
 * Defines a navigation destination that opens HandBackTicketScreen in the full-width dialog style,
 * addressed by two required string values: an event id and a ticket id. The invoke overloads turn
 * those values into a concrete route. The two argsFrom overloads read them back from a Bundle or a
 * SavedStateHandle into HandBackTicketNavArgs and throw if either one is absent. The arguments
 * list registers both keys as string types so that the navigation graph can fill the placeholders
 * in route.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.FullWidthDialogStyle
import com.dravirix.moa.walletui.ui.screens.ticket.actions.handback.HandBackTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.handback.HandBackTicketScreen
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object DetailPaneHandBackTicketFullWidthScreenDestination : BaseRoute(), TypedDestinationSpec<HandBackTicketNavArgs> {

    /**
     * This style and the route strings are what set this object apart from
     * DetailPaneHandBackTicketScreenDestination, which opens the same screen with the same
     * arguments.
     */
    override val style: DestinationStyle = FullWidthDialogStyle

    /**
     * The placeholder names must match the keys used in arguments and argsFrom; otherwise the
     * value is never found and argsFrom throws.
     */
    override val route: String = "DetailPaneHandBackTicketFullWidthScreen/{tdlEventId}/{tdlTicketId}"

    override val baseRoute: String = "DetailPaneHandBackTicketFullWidthScreen"

    /**
     * Each id passes through stringNavType.serializeValue and then fills its own path segment
     * after baseRoute, in the same order as the placeholders in route.
     */
    operator fun invoke(
        tdlEventId: String,
        tdlTicketId: String,
    ): Direction = Direction(
		route = "DetailPaneHandBackTicketFullWidthScreen/${stringNavType
            .serializeValue(
                "tdlEventId",
                tdlEventId
            )}/${stringNavType
            .serializeValue(
                "tdlTicketId",
                tdlTicketId
            )}"
	)

    /**
     * Unpacks the args object field by field so that typed and untyped navigation produce the same
     * route.
     */
    override operator fun invoke(navArgs: HandBackTicketNavArgs): Direction = invoke(tdlEventId = navArgs.tdlEventId,
		tdlTicketId = navArgs.tdlTicketId
	)

    override fun argsFrom(bundle: Bundle?): HandBackTicketNavArgs {
        // The event id is checked first, so if both keys are missing the error names tdlEventId.
        val tdlEventId = stringNavType.safeGet(bundle,"tdlEventId")
				?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!")

        val tdlTicketId = stringNavType.safeGet(bundle,"tdlTicketId")
				?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!")

        return HandBackTicketNavArgs(
			tdlEventId = tdlEventId,
	 		tdlTicketId = tdlTicketId
		)
    }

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
        // The screen receives only destinationsNavigator here, not navArgs.
        HandBackTicketScreen(
			navigator = destinationsNavigator)
    }
    override fun toString(): String = "DetailPaneHandBackTicketFullWidthScreenDestination"
}
