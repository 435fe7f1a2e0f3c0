/*
 * Holds four parameterless composable lambdas for previewing the ticket tab dialog, arranged in
 * two pairs. In each pair, the first lambda builds a TicketTabDialogContent from a preview event
 * and two preview tickets, with every callback a no-op. The second lambda wraps that content in a
 * Material 3 Surface. The wrapping lambdas read the inner property only when they run, so
 * reassigning an inner var changes what its wrapper shows.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventLifecycleState
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.screens.ticket.detail.createTicketWithActionsAndInfo
import com.dravirix.moa.walletui.ui.utils.PreviewHelper
import de.palm.composestateevents.consumed

// Shared composable lambdas for the ticket tab dialog previews.
internal object `ComposableSingletons$TicketTabScreenKt` {

    /**
     * Builds the dialog content with no surface of its own; the background comes from the wrapper
     * stored in `lambda$-1161045715`.
     */
    @Suppress("ktlint:standard:property-naming")
    internal var `lambda$1687666440`: @Composable () -> Unit =
        composableLambdaInstance(
            key = 1687666440,
            tracked = false,
            block = @Composable {
                // The event comes from PreviewHelper and is bound through let so the state below
                // can refer to it.
                PreviewHelper
                    .getPreviewDummyEvent()
                    .let { event ->
                        val voidTickets = mutableListOf(
                            PreviewHelper.getTicketWithPass().copy("_t1"),
                            PreviewHelper.getTicketWithPass().copy("_t2"),
                        )
                        // Each preview ticket goes through createTicketWithActionsAndInfo, keeping
                        // the order _t1 then _t2, so the state holds the same two tickets.
                        val tickets = voidTickets.map { it.createTicketWithActionsAndInfo() }
                        // filterCodes gets one label per ticket, so two tickets give "Ticket 0"
                        // and "Ticket 1". Both state events start consumed, so nothing is pending
                        // when the preview first composes. All ten callbacks ignore their input,
                        // so interactions in the preview do nothing.
                        TicketTabDialogContent(
                            state = TicketTabState(
                                event = event,
                                tickets = tickets,
                                consumed(),
                                filterCodes = List(size = voidTickets.size) { "Ticket $it" },
                                lifecycleState = LiveEventLifecycleState.STARTED,
                                dialogEvent = consumed(),
                                loginState = LoginState(isLoggedIn = true, false),
                            ),
                            { },
                            { },
                            { },
                            { },
                            { },
                            { },
                            { },
                            { },
                            { },
                            modifier = Modifier.fillMaxSize(),
                            { },
                        )
                    }
            },
        ) as @Composable () -> Unit

    @Suppress("ktlint:standard:property-naming")
    internal var `lambda$-1161045715`: @Composable () -> Unit =
        composableLambdaInstance(
            key = -1161045715,
            tracked = false,
            block = @Composable {
                // Reads `lambda$1687666440` each time this block composes, so the surface shows
                // whatever that property holds at that moment.
                Surface(content = `lambda$1687666440`)
            },
        ) as @Composable () -> Unit

    @Suppress("ktlint:standard:property-naming")
    internal var `lambda$-435538411`: @Composable () -> Unit =
        composableLambdaInstance(
            key = -435538411,
            tracked = false,
            block = @Composable {
                // Builds the same content as `lambda$1687666440`, line for line; the two copies
                // are separate, so an edit to one does not reach the other.
                PreviewHelper
                    .getPreviewDummyEvent()
                    .let { event ->
                        val voidTickets = mutableListOf(
                            PreviewHelper.getTicketWithPass().copy("_t1"),
                            PreviewHelper.getTicketWithPass().copy("_t2"),
                        )
                        val tickets = voidTickets.map { it.createTicketWithActionsAndInfo() }
                        // Uses the same state as the first pair: two tickets labelled "Ticket 0"
                        // and "Ticket 1", a STARTED lifecycle, a logged-in user and no pending
                        // events.
                        TicketTabDialogContent(
                            state = TicketTabState(
                                event = event,
                                tickets = tickets,
                                consumed(),
                                filterCodes = List(size = voidTickets.size) { "Ticket $it" },
                                lifecycleState = LiveEventLifecycleState.STARTED,
                                dialogEvent = consumed(),
                                loginState = LoginState(isLoggedIn = true, false),
                            ),
                            { },
                            { },
                            { },
                            { },
                            { },
                            { },
                            { },
                            { },
                            { },
                            modifier = Modifier.fillMaxSize(),
                            { },
                        )
                    }
            },
        ) as @Composable () -> Unit

    @Suppress("ktlint:standard:property-naming")
    internal var `lambda$1010716730`: @Composable () -> Unit =
        composableLambdaInstance(
            key = 1010716730,
            tracked = false,
            block = @Composable {
                // Wraps `lambda$-435538411`, the same way `lambda$-1161045715` wraps the first
                // content lambda.
                Surface(content = `lambda$-435538411`)
            },
        ) as @Composable () -> Unit
}
