/*
 * Tests the event detail screen's view model and two composable screens under Robolectric, without
 * the SDK. The view model's dependencies are fakes, java.lang.reflect.Proxy objects that answer
 * only the named methods and otherwise return null or false, or real use cases wrapping such
 * fakes. View-model tests keep uiState collected on the main dispatcher and poll it with
 * awaitState, idling the main looper between checks. Screen tests start Koin with the few singles
 * the composables fetch, pause frames, and host the screen in a ComponentActivity. They then poll
 * the texts of every window with shownTexts, and Koin is stopped after each test.
 */
package com.dravirix.moa.walletui

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dravirix.moa.android.core.connect.formatting.time.AndroidTimeFormatter
import com.dravirix.moa.android.core.connect.locale.LocaleProvider
import com.dravirix.moa.core.api.logging.LoggingService
import com.dravirix.moa.core.composeRoots
import com.dravirix.moa.core.pauseFrames
import com.dravirix.moa.walletui.ui.common.i18n.TextResourceMapper
import com.dravirix.moa.walletui.ui.screens.eventdetail.EventDetailScreen
import com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo.VenueDestination
import com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo.VenueInfoScreen
import com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo.VenueInfoViewModel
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventDetailScreenViewModelTest {

    /**
     * The ids here are what the fake catalog service echoes back, so the assertions on artist,
     * venue and catalog ids trace back to this event.
     */
    private val event = LiveEvent(
        tdlEventId = "ev-1", webEventId = "web-1", name = "Concert",
        venue = Venue("v-1", "Arena", null, null), artist = Artist("a-1", "Band", null),
    )
    /**
     * The only ticket, grouped as active below; its id t-1 is the one the fan-sale test acts on.
     */
    private val ticket = Ticket(tdlTicketId = "t-1")
    private val header = DetailSubHeader(title = TextResourceEnum.detail_ticketgroup_active, subTitle = TextResourceEnum.detail_ticketgroup_subtitle)
    /**
     * Each call to getDetailTicketGroupHeader appends its arguments here; the first test checks
     * the latest call.
     */
    private val headerCalls = mutableListOf<List<Any?>>()

    /** An interface answered by method name; methods not named return null (false for Booleans). */
    private inline fun <reified T> fake(vararg answers: Pair<String, (Array<Any?>) -> Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answers.toMap()[method.name]?.invoke(args ?: emptyArray())
                ?: if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    /**
     * Every dependency not taken as a parameter is fixed here; the load service defaults to a fake
     * with no answers, so each of its calls returns null.
     */
    private fun model(
        navArgs: EventDetailScreenNavArgs = EventDetailScreenNavArgs(tdlEventId = "ev-1"),
        liveEventLoadService: com.dravirix.moa.wallet.api.liveevent.LiveEventLoadService = fake(),
    ): EventDetailScreenViewModel {
        // Kept in a variable because the message preview use case needs the same live event
        // service as the view model.
        val liveEventService = fake<com.dravirix.moa.wallet.api.liveevent.LiveEventService>(
            "watchLiveEvent" to { _ -> flowOf(event) },
            "watchLiveEventLifecycleState" to { _ -> flowOf(null) },
            "getLiveEvent" to { _ -> event },
        )
        // The catalog fakes build their models from their first argument, so the ids in the state
        // show which ids the view model asked for. The connectivity fake always reports Connected,
        // so ConnectionGuard lets actions through.
        return EventDetailScreenViewModel(
            savedStateHandle = SavedStateHandle(),
            navArgs = navArgs,
            trackingService = fake(),
            liveEventLoadService = liveEventLoadService,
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

    private fun EventDetailScreenViewModel.awaitState(check: (EventDetailScreenState) -> Boolean): EventDetailScreenState {
        // Up to 1000 rounds of idling the main looper and sleeping 10 ms, about 10 s in all.
        repeat(1000) {
            // Work the view model posts to the main thread only runs when the paused Robolectric
            // looper is idled.
            shadowOf(Looper.getMainLooper()).idle()
            if (check(uiState.value)) return uiState.value
            Thread.sleep(10)
        }
        // The last state is returned even if the check never passed, so the caller's assertions
        // report what was actually reached.
        return uiState.value
    }

    // Opening the screen shows the locally stored event once its artist, venue and catalog info
    // are loaded online; its tickets come grouped under the header the ticket info service gives.
    @Test
    fun theEventIsShownWithItsOnlineInfoAndGroupedTickets() {
        val model = model()
        // Starts a collector on uiState on the main dispatcher, as a screen would, before the test
        // waits on its value.
        model.uiState.observeForever()

        // The wait covers every part the assertions read, since the online info, tickets, resale
        // flag and locale come from separate fakes.
        val state = model.awaitState { it.eventLoadingState == EventLoadingState.Visible && it.catalogInfo != null && it.artistInfo != null && it.venueInfo != null && it.ticketGroupsWithPassDetails.isNotEmpty() &&
            it.resaleAllowed != null && it.appLocale == Locale.GERMANY }

        assertEquals(EventLoadingState.Visible, state.eventLoadingState)
        assertEquals("a-1", state.artistInfo?.artistId)
        assertEquals("v-1", state.venueInfo?.venueId)
        assertEquals("web-1", state.catalogInfo?.webEventId)
        // The arguments are compared in the order the view model passed them: the group type, 1,
        // and the event's main and sub type.
        assertEquals(listOf(TicketGroupingType.active, 1, event.mainType, event.subType), headerCalls.last())
        // single() also checks that exactly one group was built from the one active group the fake
        // supplies.
        assertEquals(header, state.ticketGroupsWithPassDetails.single().detailSubHeader)
        assertEquals(listOf(ticket), state.ticketGroupsWithPassDetails.single().ticketList.map { it.ticket })
        assertEquals(true, state.resaleAllowed)
        assertEquals(Locale.GERMANY, state.appLocale)
    }

    // A deep-linked event that fails to load shows its error in a dialog over the loading placeholder.
    @Test
    fun aDeepLinkedEventThatFailsToLoadShowsTheError() {
        // The nav args mark a deep link, and the load service's fake answers
        // loadSingleLiveEventData with an error.
        val model = model(
            EventDetailScreenNavArgs(tdlEventId = "ev-1", isFromDeepLink = true),
            fake("loadSingleLiveEventData" to { _ -> ServiceResult.Error() }),
        )
        // The screen gets the same nav args and view model, plus the mapper that prints text keys.
        show { EventDetailScreen(fake(), EventDetailScreenNavArgs(tdlEventId = "ev-1", isFromDeepLink = true), model, mapper, {}) }

        // The dialog's headline shows as its key, and the error as the string the mapper makes of
        // it.
        val texts = shownTexts { it.containsAll(listOf("alert_info_headline", "UNKNOWN")) }
        // The message lists every text found, so a failure shows what the windows did display.
        assertTrue(texts.toString(), texts.containsAll(listOf("alert_info_headline", "UNKNOWN")))
    }

    // The venue info screen shows the title and the text of the venue item it was opened for.
    @Test
    fun theVenueInfoScreenShowsItsItem() {
        // The saved state carries what the screen was opened with: venue id, the parking
        // destination and its text.
        val model = VenueInfoViewModel(SavedStateHandle(mapOf("venueId" to "v-1", "destination" to VenueDestination.PARKING, "text" to "Parking P3")))
        show { VenueInfoScreen(fake(), model) }

        // The test expects the parking destination's title key, printed as is by the mapper, next
        // to the item's text.
        val texts = shownTexts { it.containsAll(listOf("detail_venue_parking", "Parking P3")) }
        assertTrue(texts.toString(), texts.containsAll(listOf("detail_venue_parking", "Parking P3")))
    }

    // The fan-sale action of a ticket, once the connection check passes, opens the fan sale for the
    // screen's event with that ticket selected.
    @Test
    fun theFanSaleActionOpensTheFanSaleForTheEventWithTheTicket() {
        val model = model()
        model.uiState.observeForever()

        // Only the ticket id and the action go in; the event id must come from the screen's nav
        // args.
        model.invokeNavigationEventForTicketAction(TicketActionData("t-1", TicketCTA.Basic.FAN_SALE))

        val event = model.awaitState { it.onShowFanSaleScreen is StateEventWithContentTriggered }.onShowFanSaleScreen
        // ev-1 is the event of the default nav args, and t-1 the ticket the action named.
        assertEquals(FanSaleNavArgs("ev-1", "t-1"), (event as StateEventWithContentTriggered).content)
    }

    /**
     * Each text resource and SDK error is shown as its toString form, so the assertions can match
     * keys instead of translated texts.
     */
    private val mapper = fake<TextResourceMapper>("mapToText" to { a -> a[0].toString() }, "mapToSDKErrorMessage" to { a -> a[0].toString() })

    /** Shows the screen in an activity, with the wallet's texts as their keys. */
    private fun show(screen: @Composable () -> Unit) {
        // The composables fetch these singles from the global Koin context; stopKoin after each
        // test clears it, because startKoin fails when one is already started.
        startKoin { modules(module {
            single { mapper }
            single<LocaleProvider> { fake("getUiLocale" to { _ -> Locale.GERMANY }) }
            single<LoggingService> { fake() }
            single<AndroidTimeFormatter> { fake() }
        }) }
        // pauseFrames runs before the content is set, so frames of endless animations only come as
        // shownTexts advances the clock.
        pauseFrames()
        // setup() takes the activity through create, start and resume before the screen is set as
        // its content.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { screen() }
    }

    @After
    fun stopKoin() = GlobalContext.stopKoin()

    /** What the windows (a dialog's too) show, once it passes the check or after 10 s. */
    private fun shownTexts(check: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        // Up to 100 rounds, each advancing the main looper's clock by 100 ms, about 10 s of screen
        // time.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // All windows are read, so a dialog over the screen counts too; each round reads
            // afresh rather than adding to earlier texts.
            texts = composeRoots().flatMap { texts(it as View) }
            if (check(texts)) return texts
            Thread.sleep(10)
        }
        // The last reading is returned even when the check failed, for use in the caller's
        // assertion message.
        return texts
    }

    /** The Compose texts, and the texts of the views it hosts. */
    private fun texts(view: View): List<String> = when (view) {
        is RootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order walk: the node first, then each child's subtree in turn.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    private fun <T> StateFlow<T>.observeForever() {
        // Launched in GlobalScope, so the collector is never cancelled and outlives the test; the
        // collected values are dropped.
        GlobalScope.launch(Dispatchers.Main) { collect {} }
    }
}
