/*
 * Tests CancelTicketViewModel with a real PrepareCancelTicketUseCase and SDK services built as
 * dynamic proxies that answer only the listed methods. The view model's state is produced on
 * Robolectric's main looper, so awaitState idles that looper and polls uiState until a condition
 * holds. The one test checks the preselection, the grouping and order of tickets by order id, and
 * which tickets are selectable. It then checks that sending the selection triggers the
 * cancellation URL event and asks getTickets for only the selected id.
 */
package com.dravirix.moa.walletui

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.dravirix.moa.android.core.connect.locale.LocaleProvider
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.wallet.api.cancellation.CancellationService
import com.dravirix.moa.wallet.api.liveevent.LiveEventLoadService
import com.dravirix.moa.wallet.api.liveevent.LiveEventService
import com.dravirix.moa.wallet.api.pass.models.PassState
import com.dravirix.moa.wallet.api.ticket.TicketService
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.pass.models.TicketPass
import com.dravirix.moa.walletui.callback.AppCallbackService
import com.dravirix.moa.walletui.domain.usecases.ticketcancellation.PrepareCancelTicketUseCase
import com.dravirix.moa.walletui.events.NavigationEventBus
import com.dravirix.moa.walletui.ui.common.i18n.TextResourceMapper
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.CancelTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.CancelTicketViewModel
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.models.CancelTicketState
import de.palm.composestateevents.StateEventWithContentTriggered
import java.lang.reflect.Proxy
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CancelTicketViewModelTest {

    /**
     * The ticket id is also used as the pass id. Every ticket is ASSIGNED for event "E1", and only
     * the order id differs between them.
     */
    private fun ticket(id: String, orderId: String) = Ticket(
        id, TicketPass(id, null, null, PassState.ASSIGNED, "E1", orderId, null, null, true, true, false, false,
            null, null, false, emptyList(), null, null, null)
    )

    private val tickets = listOf(ticket("T1", "O1"), ticket("T2", "O2"))
    /**
     * Records each id list the view model passes to getTickets, so the test can check what the
     * cancellation was built from.
     */
    private val askedFor = mutableListOf<List<String>>()

    // answers the named methods of an SDK interface; the view model calls no others on this path
    private inline fun <reified T> fake(vararg answers: Pair<String, (Array<Any?>) -> Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answers.toMap()[method.name]?.invoke(args ?: emptyArray())
        } as T

    private val ticketService = fake<TicketService>(
        "watchTicketsForLiveEvent" to { _ -> flowOf(tickets) },
        "getTicket" to { a -> tickets.first { it.tdlTicketId == a[0] } },
        "getTickets" to { a -> @Suppress("UNCHECKED_CAST") (a[0] as List<String>).also { askedFor += it }
            .let { ids -> tickets.filter { it.tdlTicketId in ids } } },
    )
    /**
     * A ticket is eligible only when its pass's order id equals the second argument. With T1 in O1
     * and T2 in O2, one ticket per order passes, which gives the true, false pattern asserted
     * below.
     */
    private val cancellationService = fake<CancellationService>(
        "isTicketEligibleForCancellation" to { a -> (a[0] as Ticket).pass?.orderId == a[1] },
        "getCancellationURLForSelectedTickets" to { _ -> ServiceResult.Success("https://shop.test/cancel") },
    )

    /**
     * Tries up to 1000 times with 10 ms pauses, about ten seconds. If the check never holds, it
     * returns the last state so the assertions report the mismatch.
     */
    private fun CancelTicketViewModel.awaitState(check: (CancelTicketState) -> Boolean): CancelTicketState {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check(uiState.value)) return uiState.value
            Thread.sleep(10)
        }
        return uiState.value
    }

    // The ticket the screen opens with is preselected and its order is listed first; only tickets of
    // that order can be picked, and sending the selection opens the shop's cancellation URL.
    @Test
    fun thePreselectedTicketsOrderLeadsAndItsCancellationUrlOpens() {
        val model = CancelTicketViewModel(
            savedStateHandle = SavedStateHandle(),
            prepareCancelTicketUseCase = PrepareCancelTicketUseCase(Dispatchers.Unconfined, cancellationService, ticketService),
            navigationEventBus = NavigationEventBus(),
            cancellationService = cancellationService,
            ticketService = ticketService,
            liveEventLoadService = fake<LiveEventLoadService>(),
            navArgs = CancelTicketNavArgs(tdlEventId = "E1", initialTicketId = "T1"),
            appCallbackService = fake<AppCallbackService>("refreshWebStoreCookies" to { a -> (a[0] as () -> Unit)() }),
            textResourceMapper = fake<TextResourceMapper>(),
            liveEventService = fake<LiveEventService>("watchLiveEvent" to { _ -> flowOf(null) }),
            localeProvider = fake<LocaleProvider>("watchUiLocale" to { _ -> flowOf(Locale.GERMANY) }),
        )
        // Keeps a collector on uiState on the main dispatcher, which under Robolectric runs when
        // awaitState idles the main looper.
        GlobalScope.launch(Dispatchers.Main) { model.uiState.collect {} }

        // Waits for both the preselection and both tickets, since they can arrive in separate
        // updates.
        val state = model.awaitState { it.selectedTicketIds.isNotEmpty() && it.availableTickets.values.flatten().size == 2 }
        assertEquals(listOf("T1"), state.selectedTicketIds)
        // The preselected ticket's order O1 comes first among the map's keys.
        assertEquals(listOf("O1", "O2"), state.availableTickets.keys.toList())
        assertEquals(listOf(true, false), state.availableTickets.values.flatten().map { it.isSelectable })

        model.openCancelTicketShopWithSelectedTickets()
        val opened = model.awaitState { it.onOpenCancelTicketUrl is StateEventWithContentTriggered }.onOpenCancelTicketUrl
        assertEquals("https://shop.test/cancel", (opened as StateEventWithContentTriggered).content)
        // Exactly one getTickets call was made, and it asked only for the selected T1.
        assertEquals(listOf(listOf("T1")), askedFor)
    }
}
