/*
 * Describes a navigation destination that shows the ticket receive screen as an edge-to-edge
 * dialog and takes one RedeemItem argument. Callers get a Direction from invoke, which appends the
 * serialized item to the base route so that it fills the {redeemItem} placeholder. On arrival,
 * argsFrom reads the item back from a Bundle or a SavedStateHandle into TicketReceiveNavArgs, and
 * Content passes those args and the navigator to TicketReceiveScreen. The arguments list, invoke
 * and both argsFrom methods all use redeemItemNavType, so the value is written and read in the
 * same form.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.EdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.screens.ticketreceive.TicketReceiveNavArgs
import com.dravirix.moa.walletui.ui.screens.ticketreceive.models.RedeemItem
import com.dravirix.moa.walletui.ui.screens.ticketreceive.states.TicketReceiveScreen
import com.ramcosta.composedestinations.generated.navtype.redeemItemNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object RootTicketReceiveEdgeToEdgeScreenDestination : BaseRoute(), TypedDestinationSpec<TicketReceiveNavArgs> {
    override val baseRoute: String = "RootTicketReceiveEdgeToEdgeScreen"

    /**
     * The placeholder name must match the key "redeemItem" used in arguments and in both argsFrom
     * methods, or the value is not found when it is read back.
     */
    override val route: String = "RootTicketReceiveEdgeToEdgeScreen/{redeemItem}"

    override val style: DestinationStyle = EdgeToEdgeDialogStyle

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument(
                "redeemItem"
            ) { type = redeemItemNavType}
        )

    /**
     * For example, an item that serializes to the text S gives
     * "RootTicketReceiveEdgeToEdgeScreen/S", which fits the pattern in route.
     */
    public operator fun invoke(redeemItem: RedeemItem): Direction =
        Direction("$baseRoute/${redeemItemNavType.serializeValue(redeemItem)}")

    override fun invoke(navArgs: TicketReceiveNavArgs): Direction =
        this(redeemItem = navArgs.redeemItem)

    @Composable
    override fun DestinationScope<TicketReceiveNavArgs>.Content() {
        TicketReceiveScreen(
            navigator = destinationsNavigator,
            navArgs = navArgs
        )
    }


    /**
     * A missing item ends in a RuntimeException rather than a null field, because the screen
     * cannot work without it.
     */
    override fun argsFrom(bundle: Bundle?): TicketReceiveNavArgs {
        return TicketReceiveNavArgs(
            redeemItem = redeemItemNavType.safeGet(bundle, "redeemItem")
                    ?: throw RuntimeException("'redeemItem' argument is mandatory, but was not present!")
        )
    } 

    override fun argsFrom(savedStateHandle: SavedStateHandle): TicketReceiveNavArgs {
        return TicketReceiveNavArgs(
            redeemItem = redeemItemNavType.get(savedStateHandle, "redeemItem")
                    ?: throw RuntimeException("'redeemItem' argument is mandatory, but was not present!")
        )
    } 

    override fun toString(): String = "RootTicketReceiveEdgeToEdgeScreenDestination"
}
