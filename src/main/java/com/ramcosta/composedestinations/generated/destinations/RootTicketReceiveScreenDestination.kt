/*
 * Describes the default-dialog destination for the ticket receive screen under the path
 * "root/ticket_receive_screen". Its two siblings use their object names as base routes. Navigation
 * starts at invoke, which appends the RedeemItem as serialized by redeemItemNavType. It ends at
 * Content, which renders TicketReceiveScreen with the args recovered by argsFrom. Every method
 * keys the value by "redeemItem", so renaming the key in one place breaks the round trip.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.DefaultDialogStyle
import com.dravirix.moa.walletui.ui.screens.ticketreceive.TicketReceiveNavArgs
import com.dravirix.moa.walletui.ui.screens.ticketreceive.models.RedeemItem
import com.dravirix.moa.walletui.ui.screens.ticketreceive.states.TicketReceiveScreen
import com.ramcosta.composedestinations.generated.navtype.redeemItemNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object RootTicketReceiveScreenDestination : BaseRoute(), TypedDestinationSpec<TicketReceiveNavArgs> {
    /**
     * invoke builds on this value, so changing it changes every Direction created for this
     * destination, and route must keep the same prefix.
     */
    override val baseRoute: String = "root/ticket_receive_screen"

    override val route: String = "root/ticket_receive_screen/{redeemItem}"

    override val style: DestinationStyle = DefaultDialogStyle

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument(
                "redeemItem"
            ) { type = redeemItemNavType}
        )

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
     * Returns args with a non-null item or throws; there is no default RedeemItem.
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

    /**
     * Returns the object name rather than the route, so a printed value shows which of the three
     * ticket receive destinations is meant.
     */
    override fun toString(): String = "RootTicketReceiveScreenDestination"
}
