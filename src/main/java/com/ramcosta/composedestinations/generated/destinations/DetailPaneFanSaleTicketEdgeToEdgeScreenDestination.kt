/*
 * Describes a navigation destination that shows FanSaleTicketSelectionScreen in an edge-to-edge
 * dialog, keyed by a required tdlEventId and an optional initialTicketId. Callers get a Direction
 * from invoke, which fills in the route template. On arrival, argsFrom rebuilds FanSaleNavArgs
 * from a Bundle or a SavedStateHandle, and Content hands those args and the navigator to the
 * screen.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.EdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.FanSaleNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.FanSaleTicketSelectionScreen
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object DetailPaneFanSaleTicketEdgeToEdgeScreenDestination : BaseRoute(), TypedDestinationSpec<FanSaleNavArgs> {

    /**
     * tdlEventId is a path segment and initialTicketId a query parameter; both placeholder names
     * must match the keys declared in arguments and read in argsFrom.
     */
    override val route = "DetailPaneFanSaleTicketEdgeToEdgeScreen/{tdlEventId}?initialTicketId={initialTicketId}"

    override val style: DestinationStyle = EdgeToEdgeDialogStyle

    /**
     * Must equal the part of route before "/{tdlEventId}" so the strings built by invoke match the
     * template.
     */
    override val baseRoute = "DetailPaneFanSaleTicketEdgeToEdgeScreen"

    override val arguments = listOf(
        navArgument("tdlEventId") { type = stringNavType },
        navArgument("initialTicketId") {
            type = stringNavType
            // A nullable argument with a null default lets the query parameter be absent, in which
            // case argsFrom yields a null initialTicketId.
            nullable = true
            defaultValue = null
        }
    )

    /**
     * Unpacks FanSaleNavArgs into the operator overload so both entry points build identical
     * routes.
     */
    override fun invoke(navArgs: FanSaleNavArgs): Direction = invoke(
        navArgs.tdlEventId,
        navArgs.initialTicketId,
    )

    /**
     * Each value passes through stringNavType.serializeValue before being spliced in, and the
     * "?initialTicketId=" part is appended even when the id is null.
     */
    operator fun invoke(
        tdlEventId: String,
        initialTicketId: String? = null,
    ): Direction = Direction(
        baseRoute + "/${stringNavType.serializeValue("tdlEventId", tdlEventId)}?initialTicketId=${
            stringNavType.serializeValue("initialTicketId", initialTicketId)
        }",
    )

    @Composable
    @Suppress("unused")
    override fun DestinationScope<FanSaleNavArgs>.Content() {
        FanSaleTicketSelectionScreen(
            destinationsNavigator,
            navArgs,
        )
    }

    /**
     * tdlEventId is mandatory, so a missing key or a null bundle ends in a RuntimeException, while
     * a missing initialTicketId just stays null.
     */
    override fun argsFrom(bundle: Bundle?): FanSaleNavArgs {
        val tdlEventId = stringNavType.safeGet(bundle, "tdlEventId")
        if (tdlEventId == null) {
            throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!")
        }
        return FanSaleNavArgs(
            tdlEventId = tdlEventId,
            initialTicketId = stringNavType.safeGet(bundle, "initialTicketId"),
        )
    }

    /**
     * Mirrors the Bundle path but reads from the SavedStateHandle, applying the same mandatory
     * check on tdlEventId.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): FanSaleNavArgs {
        val tdlEventId = stringNavType.get(savedStateHandle, "tdlEventId")
        if (tdlEventId == null) {
            throw RuntimeException("'tdlEventId' argument is mandatory, but was not present!")
        }
        return FanSaleNavArgs(
            tdlEventId = tdlEventId,
            initialTicketId = stringNavType.get(savedStateHandle, "initialTicketId"),
        )
    }

    override fun toString(): String {
        return "DetailPaneFanSaleTicketEdgeToEdgeScreenDestination"
    }
}
