/*
 * Declares the full-width dialog variant of the fan-sale ticket selection destination; it renders
 * the same screen with the same FanSaleNavArgs. invoke turns a required tdlEventId and an optional
 * initialTicketId into a Direction on this route. argsFrom reverses that from a Bundle or a
 * SavedStateHandle before Content runs. A missing tdlEventId aborts argument parsing with a
 * RuntimeException.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.FullWidthDialogStyle
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.FanSaleNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.FanSaleTicketSelectionScreen
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object DetailPaneFanSaleTicketFullWidthScreenDestination : BaseRoute(), TypedDestinationSpec<FanSaleNavArgs> {

    /**
     * The placeholder names in this template are the keys used by arguments and by both argsFrom
     * methods, so renaming one requires renaming all of them.
     */
    override val route = "DetailPaneFanSaleTicketFullWidthScreen/{tdlEventId}?initialTicketId={initialTicketId}"

    /**
     * FullWidthDialogStyle is the only thing that sets this destination apart from its
     * edge-to-edge and default siblings, apart from the route strings.
     */
    override val style: DestinationStyle = FullWidthDialogStyle

    /**
     * Prefix of route up to the path placeholder; invoke appends the serialized values to it.
     */
    override val baseRoute = "DetailPaneFanSaleTicketFullWidthScreen"

    override val arguments = listOf(
        navArgument("tdlEventId") { type = stringNavType },
        navArgument("initialTicketId") {
            type = stringNavType
            // Being nullable with a null default makes initialTicketId optional when navigating.
            nullable = true
            defaultValue = null
        }
    )

    /**
     * Delegates to the positional overload, so a round trip through FanSaleNavArgs keeps both
     * fields.
     */
    override fun invoke(navArgs: FanSaleNavArgs): Direction = invoke(
        navArgs.tdlEventId,
        navArgs.initialTicketId,
    )

    /**
     * For tdlEventId "e1" and no initialTicketId, the result is baseRoute, then "/", the
     * serialized "e1", and "?initialTicketId=" followed by the serialized null.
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
     * Throws when tdlEventId cannot be read, which includes a null bundle, and otherwise returns
     * the args with initialTicketId possibly null.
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
     * Same contract as the Bundle overload, but reads through the SavedStateHandle.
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
        return "DetailPaneFanSaleTicketFullWidthScreenDestination"
    }
}
