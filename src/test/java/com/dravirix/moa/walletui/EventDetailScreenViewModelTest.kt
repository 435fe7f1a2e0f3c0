/*
 * Builds an EventDetailScreenViewModel under Robolectric with every collaborator answered by a
 * reflective proxy, then waits on the main looper until its state shows what a test expects. The
 * fake helper maps method names to lambdas that receive the call's arguments, so one answer can
 * both reply and record (headerCalls). model() wires one event, one active ticket group and
 * services that all succeed. observeForever keeps a collector on uiState for the whole test, and
 * awaitState alternates idling the main looper with checks on uiState.value. Each test then
 * asserts on the first state that meets its condition.
 */
package com.dravirix.moa.walletui

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.FanSaleNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketActionData
import de.palm.composestateevents.StateEventWithContentTriggered
import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.CatalogDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.VenueDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.event.Artist
import com.dravirix.moa.wallet.api.liveevent.models.event.Venue
import com.dravirix.moa.wallet.api.ticket.models.DetailSubHeader
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketGroup
import com.dravirix.moa.wallet.api.ticket.models.TicketGroupingType
import com.dravirix.moa.walletui.domain.services.TanTriggerService
import com.dravirix.moa.walletui.domain.usecases.auth.WatchLoginStateUseCase
import com.dravirix.moa.walletui.domain.usecases.messagehub.WatchMessagePreviewsForEventUseCase
import com.dravirix.moa.walletui.domain.usecases.networkservice.ConnectionGuard
import com.dravirix.moa.walletui.events.NavigationEventBus
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.screens.eventdetail.EventDetailScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.eventdetail.EventDetailScreenState
import com.dravirix.moa.walletui.ui.screens.eventdetail.EventDetailScreenViewModel
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.EventLoadingState
import com.dravirix.moa.walletui.ui.screens.ticket.actions.ActionAllowedUseCase
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.HandleTransferStartUseCase
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.TransferStartInfoTextMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventDetailScreenViewModelTest {

    /**
     * The ids here come back in the asserted state: the artist and venue ids, and the webEventId
     * that the catalog fake echoes into its result.
     */
    private val event = LiveEvent(
        tdlEventId = "ev-1", webEventId = "web-1", name = "Concert",
        venue = Venue("v-1", "Arena", null, null), artist = Artist("a-1", "Band", null),
    )
    /**
     * The only ticket, placed in the single active group; the fan-sale test refers to it by this
     * id.
     */
    private val ticket = Ticket(tdlTicketId = "t-1")
    /**
     * Every getDetailTicketGroupHeader call returns this same object, so the first test can check
     * the group carries it by equality.
     */
    private val header = DetailSubHeader(title = TextResourceEnum.detail_ticketgroup_active, subTitle = TextResourceEnum.detail_ticketgroup_subtitle)
    /**
     * Argument lists of every getDetailTicketGroupHeader call, in call order; the first test reads
     * only the last one. JUnit builds a new test class instance for each test, so the list starts
     * empty in each.
     */
    private val headerCalls = mutableListOf<List<Any?>>()

    /** An interface answered by method name; methods not named return null (false for Booleans). */
    private inline fun <reified T> fake(vararg answers: Pair<String, (Array<Any?>) -> Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answers.toMap()[method.name]?.invoke(args ?: emptyArray())
                ?: if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    /**
     * Each call builds a new view model with new fakes. The fakes share only the fixed values
     * above and headerCalls.
     */
    private fun model(): EventDetailScreenViewModel {
        // Kept in a variable because the message-preview use case below is given this same
        // instance.
        val liveEventService = fake<com.dravirix.moa.wallet.api.liveevent.LiveEventService>(
            "watchLiveEvent" to { _ -> flowOf(event) },
            "watchLiveEventLifecycleState" to { _ -> flowOf(null) },
            "getLiveEvent" to { _ -> event },
        )
        // The catalog fakes build their result from the first argument. So "a-1", "v-1" and
        // "web-1" in the state show which ids the view model asked for. ConnectionGuard is real,
        // and its status fake answers Connected. Fakes given no answers return null to every call,
        // or false where the method returns a Boolean.
        return EventDetailScreenViewModel(
            savedStateHandle = SavedStateHandle(),
            navArgs = EventDetailScreenNavArgs(tdlEventId = "ev-1"),
            trackingService = fake(),
            liveEventLoadService = fake(),
            onlineEventCatalogDataService = fake(
                "loadArtistDetails" to { a -> ServiceResult.Success(ArtistDetailModel(a[0] as String, "Band")) },
                "loadVenueDetails" to { a -> ServiceResult.Success(VenueDetailModel(venueId = a[0] as String)) },
                "loadCatalogDetailModel" to { a -> ServiceResult.Success(CatalogDetailModel(webEventId = a[0] as String)) },
            ),
            ticketInfoService = fake(
                "getDetailTicketGroupHeader" to { a -> headerCalls += a.toList(); header },
            ),
            appCallbackService = fake(),
            liveEventService = liveEventService,
            connectionGuard = ConnectionGuard(fake("getCurrentConnectivityStatus" to { _ -> ConnectivityStatus.Connected() }), NavigationEventBus()),
            ticketService = fake(
                "watchTicketGroups" to { _ -> flowOf(listOf(TicketGroup(TicketGroupingType.active, listOf(ticket)))) },
            ),
            fanSaleService = fake("watchIsFanSaleAllowedForEvent" to { _ -> flowOf(true) }),
            cancellationService = fake("watchIsCancellationAllowedForEvent" to { _ -> flowOf(false) }),
            watchLoginStateUseCase = WatchLoginStateUseCase(fake("getLoginState" to { _ -> MutableStateFlow(LoginState(isLoggedIn = true)) })),
            watchMessagePreviewsForEventUseCase = WatchMessagePreviewsForEventUseCase(
                liveEventService, fake("watchEventMessagesPreview" to { _ -> flowOf(emptyList<Any>()) }),
            ),
            localeProvider = fake("watchUiLocale" to { _ -> flowOf(Locale.GERMANY) }),
            audioPlayerUIUpdateService = fake("getAudioPlaying" to { _ -> MutableStateFlow(null) }),
            tanTriggerService = TanTriggerService(fake(), fake()),
            walletUIConfigProvider = fake(),
            actionAllowedUseCase = ActionAllowedUseCase(fake()),
            handleTransferStartUseCase = HandleTransferStartUseCase(),
            transferStartInfoTextMapper = TransferStartInfoTextMapper(fake(), fake()),
        )
    }

    /**
     * Makes up to 1000 rounds with 10 ms sleeps, about ten seconds. If the check never holds, it
     * still returns the last state, and the test's own assertions report what differs.
     */
    private fun EventDetailScreenViewModel.awaitState(check: (EventDetailScreenState) -> Boolean): EventDetailScreenState {
        repeat(1000) {
            // Runs the tasks that coroutines on Dispatchers.Main have posted to the main looper,
            // so state updates made there reach uiState.
            shadowOf(Looper.getMainLooper()).idle()
            if (check(uiState.value)) return uiState.value
            // The sleep gives work on background threads time to move on before the next check.
            Thread.sleep(10)
        }
        return uiState.value
    }

    // Opening the screen shows the locally stored event once its artist, venue and catalog info
    // are loaded online; its tickets come grouped under the header the ticket info service gives.
    @Test
    fun theEventIsShownWithItsOnlineInfoAndGroupedTickets() {
        val model = model()
        // The collector stays attached for the rest of the test; awaitState itself only reads
        // uiState.value.
        model.uiState.observeForever()

        // The fields come from separate sources and can arrive in any order. The check therefore
        // waits for every value asserted below: waiting only for Visible could return a state that
        // still lacks catalog info or the locale.
        val state = model.awaitState { it.eventLoadingState == EventLoadingState.Visible && it.catalogInfo != null && it.artistInfo != null && it.venueInfo != null && it.ticketGroupsWithPassDetails.isNotEmpty() &&
            it.resaleAllowed != null && it.appLocale == Locale.GERMANY }

        assertEquals(EventLoadingState.Visible, state.eventLoadingState)
        assertEquals("a-1", state.artistInfo?.artistId)
        assertEquals("v-1", state.venueInfo?.venueId)
        assertEquals("web-1", state.catalogInfo?.webEventId)
        // The header is requested with the group type, the group's ticket count (1 here, one
        // ticket), and the event's main and sub type.
        assertEquals(listOf(TicketGroupingType.active, 1, event.mainType, event.subType), headerCalls.last())
        assertEquals(header, state.ticketGroupsWithPassDetails.single().detailSubHeader)
        assertEquals(listOf(ticket), state.ticketGroupsWithPassDetails.single().ticketList.map { it.ticket })
        // true is the value the fan-sale fake's watchIsFanSaleAllowedForEvent emits.
        assertEquals(true, state.resaleAllowed)
        assertEquals(Locale.GERMANY, state.appLocale)
    }

    // The fan-sale action of a ticket, once the connection check passes, opens the fan sale for the
    // screen's event with that ticket selected.
    @Test
    fun theFanSaleActionOpensTheFanSaleForTheEventWithTheTicket() {
        val model = model()
        model.uiState.observeForever()

        // The connectivity fake answers Connected, so the guard lets the action go on to
        // navigation.
        model.invokeNavigationEventForTicketAction(TicketActionData("t-1", TicketCTA.Basic.FAN_SALE))

        val event = model.awaitState { it.onShowFanSaleScreen is StateEventWithContentTriggered }.onShowFanSaleScreen
        // The nav args pair the event id from the screen's navArgs with the ticket id from the
        // action.
        assertEquals(FanSaleNavArgs("ev-1", "t-1"), (event as StateEventWithContentTriggered).content)
    }

    /**
     * The coroutine is never cancelled and outlives the test. Its body runs only when the main
     * looper is idled.
     */
    private fun <T> StateFlow<T>.observeForever() {
        GlobalScope.launch(Dispatchers.Main) { collect {} }
    }
}
