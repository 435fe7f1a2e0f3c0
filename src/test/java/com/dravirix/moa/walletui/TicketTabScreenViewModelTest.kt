/*
 * Builds TicketTabScreenViewModel from proxy services that answer fixed values by method name,
 * plus a real navigation bus, ConnectionGuard, brightness controller and use cases. model(tickets)
 * gives event e1 the given tickets and opens the screen on ticket t2. The first test records every
 * state an Unconfined collector receives. The second keeps a main-dispatcher collector and polls
 * uiState.value through awaitState.
 */
package com.dravirix.moa.walletui

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.walletui.domain.usecases.auth.WatchLoginStateUseCase
import com.dravirix.moa.walletui.domain.usecases.fansale.GetFanSaleInfoUrlUseCase
import com.dravirix.moa.walletui.domain.usecases.networkservice.ConnectionGuard
import com.dravirix.moa.walletui.events.NavigationEventBus
import com.dravirix.moa.walletui.ui.common.displaybrightness.DisplayBrightnessController
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.screens.ticket.actions.ActionAllowedUseCase
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.HandleTransferStartUseCase
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.TransferStartInfoTextMapper
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.TransferStartTicketOptionMapper
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.TicketTabNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.TicketTabScreenViewModel
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.TicketTabState
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.TicketsLoadingState
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketActionData
import de.palm.composestateevents.StateEventWithContentTriggered
import java.lang.reflect.Proxy
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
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
class TicketTabScreenViewModelTest {

    /** Services the view model calls: each named method answers its value, every other one null. */
    private inline fun <reified T> service(vararg answers: Pair<String, Any?>): T {
        // Each answer is a value made once, so every call of that method returns the same object,
        // such as the same flowOf instance.
        val map = answers.toMap()
        // Unnamed Boolean methods answer false, because a handler's null cannot be unboxed to a
        // primitive. Every other unnamed method answers null.
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.returnType == java.lang.Boolean.TYPE) map[m.name] ?: false else map[m.name]
        } as T
    }

    /**
     * The ticket service, fan-sale service, mapper and bus are each handed to more than one
     * collaborator, so all of them share one instance.
     */
    private fun model(tickets: List<Ticket>): TicketTabScreenViewModel {
        val ticketService = service<com.dravirix.moa.wallet.api.ticket.TicketService>(
            "watchTicketsForLiveEvent" to flowOf(tickets),
            "getWebRepersonalisationUrl" to OptionalServiceResult.Success<String>(null),
        )
        val fanSaleService = service<com.dravirix.moa.wallet.api.fansale.FanSaleService>(
            "getFanSaleInfoUrl" to OptionalServiceResult.Success("https://resale.example/info"),
        )
        val bus = NavigationEventBus()
        // mapToText always answers "Ticket". The numbers in the expected labels "Ticket 1" and
        // "Ticket 2" are therefore added by the view model.
        val mapper = service<com.dravirix.moa.walletui.ui.common.i18n.TextResourceMapper>("mapToText" to "Ticket")
        // The arguments are positional and follow the constructor's order. The same bus goes to
        // the view model and the ConnectionGuard.
        return TicketTabScreenViewModel(
            SavedStateHandle(),
            TicketTabNavArgs(tdlTicketId = "t2", isFromDeepLink = false, tdlEventId = "e1"),
            mapper,
            service(),
            DisplayBrightnessController(),
            service(),
            fanSaleService,
            service(),
            service(),
            WatchLoginStateUseCase(service("getLoginState" to MutableStateFlow(LoginState(isLoggedIn = true)))),
            ticketService,
            service(
                "watchLiveEvent" to flowOf(null),
                "watchLiveEventLifecycleState" to flowOf(null),
            ),
            service("watchUiLocale" to flowOf(Locale.UK)),
            service(),
            GetFanSaleInfoUrlUseCase(service(), fanSaleService, service("isMOA" to true)),
            bus,
            ConnectionGuard(service("getCurrentConnectivityStatus" to ConnectivityStatus.Connected()), bus),
            ActionAllowedUseCase(ticketService),
            HandleTransferStartUseCase(),
            TransferStartTicketOptionMapper(TransferStartInfoTextMapper(mapper, service())),
        )
    }

    /**
     * Makes up to 1000 rounds with 10 ms sleeps, about ten seconds, and returns silently on
     * timeout, leaving the caller's assertion to fail.
     */
    private fun awaitUntil(done: () -> Boolean) {
        for (i in 1..1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun TicketTabScreenViewModel.awaitState(check: (TicketTabState) -> Boolean): TicketTabState {
        awaitUntil { check(uiState.value) }
        return uiState.value
    }

    // The event's tickets become numbered tabs and the pager opens on the ticket the screen was
    // opened for.
    @Test
    fun ticketsBecomeNumberedTabsAndTheRequestedTicketIsShownFirst() {
        // "t2" is second in the list, so the requested ticket is at index 1.
        val model = model(listOf(Ticket(tdlTicketId = "t1"), Ticket(tdlTicketId = "t2")))
        // the start page is an event of the one state that first carries the tickets (a later
        // emission hands on the screen's own value), so every state is recorded as it is set
        val states = java.util.concurrent.CopyOnWriteArrayList<TicketTabState>()
        // With Unconfined, the collector resumes on whichever thread sets the state and records
        // each value it receives.
        GlobalScope.launch(Dispatchers.Unconfined) { model.uiState.collect { states += it } }

        awaitUntil { states.any { it.ticketsLoadingState == TicketsLoadingState.Tickets } }
        val state = states.first { it.ticketsLoadingState == TicketsLoadingState.Tickets }
        assertEquals(listOf("Ticket 1", "Ticket 2"), state.tabs)
        // 1 is the position of "t2" in the ticket list.
        assertEquals(1, (state.onShowTicketByIndex as StateEventWithContentTriggered).content)
    }

    // A pending resale action loads the resale platform's info link and opens it, and the loading
    // flag is cleared again.
    @Test
    fun aPendingResaleOpensTheResalePlatformInfoLink() {
        val model = model(listOf(Ticket(tdlTicketId = "t1")))
        GlobalScope.launch(Dispatchers.Main) { model.uiState.collect {} }
        // Waits until the tickets are loaded, so the action can find ticket "t1".
        model.awaitState { it.ticketsLoadingState == TicketsLoadingState.Tickets }

        model.invokeNavigationEventForTicketAction(TicketActionData("t1", TicketCTA.Basic.FAN_SALE_PENDING))

        // Also waits for the loading flag to clear, so the returned state is the one after the
        // link load finished.
        val state = model.awaitState { it.onOpenFanSalePlatform is StateEventWithContentTriggered && !it.isLoadingFanSalePlatformInfoLink }
        // The link is the fan-sale fake's getFanSaleInfoUrl answer, reached through
        // GetFanSaleInfoUrlUseCase with isMOA answered true.
        assertEquals("https://resale.example/info", (state.onOpenFanSalePlatform as StateEventWithContentTriggered).content)
    }
}
