/*
 * Describes one navigation destination: a dialog-styled screen reached through a route with two
 * required string path segments and an optional boolean query flag. Callers build a Direction with
 * invoke, either from separate values or from a ForwardTicketNavArgs, and the library matches it
 * against route. On arrival, argsFrom rebuilds the same args from a Bundle or a SavedStateHandle
 * by looking each one up under the name declared in arguments. Content then hands those args to
 * ForwardTicketScreen. The placeholder names in route, the keys in arguments and the keys read in
 * argsFrom must all match exactly, or lookups come back empty and argsFrom throws.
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
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object RootForwardTicketScreenDestination : BaseRoute(), TypedDestinationSpec<ForwardTicketNavArgs> {
    /**
     * Path placeholders are required and ordered event then ticket, while the flag is a query
     * parameter, so a URL may leave it off.
     */
    override val route: String = "root/forward_ticket_screen/{tdlEventId}/{tdlTicketId}?isFromDeepLink={isFromDeepLink}"
    override val style: DestinationStyle = EdgeToEdgeDialogStyle
    override val baseRoute: String = "root/forward_ticket_screen"
    /**
     * The order of this list does not follow the route order, because each argument is bound by
     * its name, not by its position.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("tdlEventId") {
                type = stringNavType
            },
            navArgument("isFromDeepLink") {
                type = booleanNavType
                // Used when the query parameter is absent, so a URL without it still yields false.
                defaultValue = false
            },
            navArgument("tdlTicketId") {
                type = stringNavType
            }
        )

    /**
     * Builds the concrete route for navigation. For example, event "E1" and ticket "T9" with the
     * default flag give "root/forward_ticket_screen/E1/T9?isFromDeepLink=false" when neither
     * string needs escaping by serializeValue. Call sites that skip the flag must name
     * tdlTicketId, since the flag sits between the two required strings.
     */
    operator fun invoke(
        tdlEventId: String,
        isFromDeepLink: Boolean = false,
        tdlTicketId: String
    ): Direction = Direction("$baseRoute/${stringNavType.serializeValue("tdlEventId", tdlEventId)}/${stringNavType.serializeValue("tdlTicketId", tdlTicketId)}?isFromDeepLink=${booleanNavType.serializeValue(isFromDeepLink)}")

    /**
     * Delegates to the parameter-based invoke so both ways of navigating produce the same route
     * string.
     */
    override operator fun invoke(navArgs: ForwardTicketNavArgs): Direction = this(
        tdlEventId = navArgs.tdlEventId,
        isFromDeepLink = navArgs.isFromDeepLink,
        tdlTicketId = navArgs.tdlTicketId
    )

    /**
     * Each missing value becomes a RuntimeException naming its key, rather than a null field in
     * the args.
     */
    override fun argsFrom(bundle: Bundle?): ForwardTicketNavArgs {
        return ForwardTicketNavArgs(
            tdlEventId = stringNavType.safeGet(bundle,
                "tdlEventId") ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!"),
            isFromDeepLink = booleanNavType.safeGet(bundle,
                "isFromDeepLink") ?: throw RuntimeException("'isFromDeepLink' argument is not mandatory and not nullable but was not present!"),
            tdlTicketId = stringNavType.safeGet(bundle,
                "tdlTicketId") ?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!")
        )
    }

    /**
     * Same mapping as the Bundle version, but reading from a SavedStateHandle, such as the one a
     * ViewModel receives.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): ForwardTicketNavArgs {
        return ForwardTicketNavArgs(
            tdlEventId = stringNavType.get(savedStateHandle,
                "tdlEventId") ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!"),
            isFromDeepLink = booleanNavType.get(savedStateHandle,
                "isFromDeepLink") ?: throw RuntimeException("'isFromDeepLink' argument is not mandatory and not nullable but was not present!"),
            tdlTicketId = stringNavType.get(savedStateHandle,
                "tdlTicketId") ?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!")
        )
    }

    @Composable
    override fun DestinationScope<ForwardTicketNavArgs>.Content() {
                // The screen receives the navigator for further moves, plus the decoded args.
                ForwardTicketScreen(
                    navigator = destinationsNavigator,
                    navArgs = navArgs
                )
    }

    override fun toString(): String {
        return "RootForwardTicketScreenDestination"
    }
}
