/*
 * Defines the navigation destination that shows ForwardTicketScreen with DefaultDialogStyle.
 * Callers build a Direction with invoke, and the navigation host matches it against route using
 * the arguments list. The argsFrom overloads then turn the matched Bundle or SavedStateHandle back
 * into ForwardTicketNavArgs for Content. Route placeholders, argument names and the keys read in
 * argsFrom must stay identical, or lookups end in a RuntimeException.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.DefaultDialogStyle
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.ForwardTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.ForwardTicketScreen
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object DetailPaneForwardTicketScreenDestination : BaseRoute(), TypedDestinationSpec<ForwardTicketNavArgs> {
    override val baseRoute: String = "detail_pane/forward_ticket_screen"

    /**
     * Event and ticket ids are path segments and so required. isFromDeepLink is a query parameter,
     * so a route without it can still match and take the default false declared in arguments.
     */
    override val route: String = "detail_pane/forward_ticket_screen/{tdlEventId}/{tdlTicketId}?isFromDeepLink={isFromDeepLink}"

    override val style: DestinationStyle = DefaultDialogStyle

    @Composable
    override fun DestinationScope<ForwardTicketNavArgs>.Content() {
        // Passes the decoded navArgs straight through, so the screen receives both ids and the
        // deep-link flag.
        ForwardTicketScreen(destinationsNavigator, navArgs)
    }

    /**
     * Arguments go positionally in the operator's own order (event id, flag, ticket id), not in
     * the order they appear in the route.
     */
    override fun invoke(navArgs: ForwardTicketNavArgs): Direction = invoke(navArgs.tdlEventId, navArgs.isFromDeepLink, navArgs.tdlTicketId
    )

    /**
     * isFromDeepLink has a default but sits between two required parameters, so callers who omit
     * it must name tdlTicketId. For example, invoke("e1", tdlTicketId = "t9") yields the path
     * segments e1 then t9, with isFromDeepLink set to the serialized false.
     */
    public operator fun invoke(
        tdlEventId: String,
        isFromDeepLink: Boolean = false,
        tdlTicketId: String
    ): Direction = Direction(
    "$baseRoute/${stringNavType.serializeValue("tdlEventId", tdlEventId)}/${stringNavType.serializeValue("tdlTicketId", tdlTicketId)}?isFromDeepLink=${booleanNavType.serializeValue(isFromDeepLink)}")

    /**
     * This is a getter, so the list is rebuilt on each access; each name must match a placeholder
     * in route.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(navArgument("tdlEventId") {
        type = stringNavType
    }, navArgument("isFromDeepLink") {
        type = booleanNavType
        defaultValue = false
    }, navArgument("tdlTicketId") {
        type = stringNavType
    })

    /**
     * The qualified super call picks the TypedDestinationSpec implementation explicitly.
     */
    override fun argsFrom(navBackStackEntry: NavBackStackEntry):
            ForwardTicketNavArgs = super<TypedDestinationSpec>.argsFrom(navBackStackEntry)

    /**
     * Any key whose lookup comes back null throws a RuntimeException naming it. The flag is
     * normally present because its navigation argument declares default false.
     */
    override fun argsFrom(bundle: Bundle?): ForwardTicketNavArgs = ForwardTicketNavArgs(
    tdlEventId =  stringNavType.safeGet(bundle, "tdlEventId")
        ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!"),
    isFromDeepLink =  booleanNavType.safeGet(bundle, "isFromDeepLink")
        ?: throw RuntimeException("'isFromDeepLink' argument is not mandatory and not nullable but was not present!"),
    tdlTicketId =  stringNavType.safeGet(bundle, "tdlTicketId")
        ?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!"))

    /**
     * Mirrors the Bundle overload key for key, so a change to one must be made to the other.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): ForwardTicketNavArgs =
            ForwardTicketNavArgs(
    tdlEventId =  stringNavType.get(savedStateHandle, "tdlEventId")
        ?: throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!"),
    isFromDeepLink =  booleanNavType.get(savedStateHandle, "isFromDeepLink")
        ?: throw RuntimeException("'isFromDeepLink' argument is not mandatory and not nullable but was not present!"),
    tdlTicketId =  stringNavType.get(savedStateHandle, "tdlTicketId")
        ?: throw RuntimeException("'tdlTicketId' argument is mandatory, but was not present!"))

    override fun toString(): String = "DetailPaneForwardTicketScreenDestination"
}
