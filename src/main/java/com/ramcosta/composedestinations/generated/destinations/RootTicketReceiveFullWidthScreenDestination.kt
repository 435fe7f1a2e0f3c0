/*
 * Defines the full-width dialog variant of the ticket receive destination. Its arguments and
 * content match its two siblings; only the base route and the style differ. invoke serializes a
 * RedeemItem into the path segment after "RootTicketReceiveFullWidthScreen". argsFrom turns that
 * segment back into TicketReceiveNavArgs, and Content passes those args with destinationsNavigator
 * to TicketReceiveScreen. Both directions go through redeemItemNavType, so its written and read
 * forms must stay compatible.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.FullWidthDialogStyle
import com.dravirix.moa.walletui.ui.screens.ticketreceive.TicketReceiveNavArgs
import com.dravirix.moa.walletui.ui.screens.ticketreceive.models.RedeemItem
import com.dravirix.moa.walletui.ui.screens.ticketreceive.states.TicketReceiveScreen
import com.ramcosta.composedestinations.generated.navtype.redeemItemNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object RootTicketReceiveFullWidthScreenDestination : BaseRoute(), TypedDestinationSpec<TicketReceiveNavArgs> {
    override val baseRoute: String = "RootTicketReceiveFullWidthScreen"

    override val route: String = "RootTicketReceiveFullWidthScreen/{redeemItem}"

    override val style: DestinationStyle = FullWidthDialogStyle

    /**
     * This is a getter, so each access builds a new list. The single argument's type tells the
     * navigation library how to parse the path segment.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument(
                "redeemItem"
            ) { type = redeemItemNavType}
        )

    public operator fun invoke(redeemItem: RedeemItem): Direction =
        Direction("$baseRoute/${redeemItemNavType.serializeValue(redeemItem)}")

    /**
     * Delegates to the operator invoke above, so both entry points build the same route string.
     */
    override fun invoke(navArgs: TicketReceiveNavArgs): Direction =
        this(redeemItem = navArgs.redeemItem)

    @Composable
    override fun DestinationScope<TicketReceiveNavArgs>.Content() {
        TicketReceiveScreen(
            navigator = destinationsNavigator,
            navArgs = navArgs
        )
    }


    override fun argsFrom(bundle: Bundle?): TicketReceiveNavArgs {
        return TicketReceiveNavArgs(
            redeemItem = redeemItemNavType.safeGet(bundle, "redeemItem")
                    ?: throw RuntimeException("'redeemItem' argument is mandatory, but was not present!")
        )
    } 

    /**
     * Used when the args come from saved state instead of a Bundle. An absent item throws here
     * just as it does on the Bundle path.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): TicketReceiveNavArgs {
        return TicketReceiveNavArgs(
            redeemItem = redeemItemNavType.get(savedStateHandle, "redeemItem")
                    ?: throw RuntimeException("'redeemItem' argument is mandatory, but was not present!")
        )
    } 

    override fun toString(): String = "RootTicketReceiveFullWidthScreenDestination"
}
