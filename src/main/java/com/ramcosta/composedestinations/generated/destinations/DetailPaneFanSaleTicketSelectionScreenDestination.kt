/*
 * Registers the default-dialog variant of the fan-sale ticket selection destination under a
 * slash-separated route. A Direction produced by invoke carries a required tdlEventId in the path
 * and an optional initialTicketId in the query string. argsFrom decodes these back into
 * FanSaleNavArgs from a Bundle or a SavedStateHandle, and Content shows
 * FanSaleTicketSelectionScreen with them and the navigator. Parsing throws when tdlEventId is
 * absent.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.DefaultDialogStyle
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.FanSaleNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.FanSaleTicketSelectionScreen
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object DetailPaneFanSaleTicketSelectionScreenDestination : BaseRoute(), TypedDestinationSpec<FanSaleNavArgs> {

    /**
     * Unlike the sibling destinations, this route's fixed prefix itself contains a "/", so the
     * tdlEventId segment is the third path segment.
     */
    override val route = "detail_pane/fan_sale_ticket_selection_screen/{tdlEventId}?initialTicketId={initialTicketId}"

    /**
     * DefaultDialogStyle decides how this destination is shown, while the screen content stays the
     * same as in the other two variants.
     */
    override val style: DestinationStyle = DefaultDialogStyle

    /**
     * Includes the inner slash and must stay identical to the route's text before "/{tdlEventId}".
     */
    override val baseRoute = "detail_pane/fan_sale_ticket_selection_screen"

    override val arguments = listOf(
        navArgument("tdlEventId") { type = stringNavType },
        navArgument("initialTicketId") {
            type = stringNavType
            // Nullable with a null default, so navigating without initialTicketId is allowed and
            // the screen receives null.
            nullable = true
            defaultValue = null
        }
    )

    override fun invoke(navArgs: FanSaleNavArgs): Direction = invoke(
        navArgs.tdlEventId,
        navArgs.initialTicketId,
    )

    /**
     * Builds the concrete route by serializing each argument with stringNavType, so the result
     * matches the template in route.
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
     * Requires tdlEventId, raising a RuntimeException when it is missing, and leaves
     * initialTicketId null when it is not in the bundle.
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
     * Restores the same args from a SavedStateHandle, with the identical mandatory check on
     * tdlEventId.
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
        return "DetailPaneFanSaleTicketSelectionScreenDestination"
    }
}
