/*
 * Runs the wallet SDK end to end under Robolectric against one local HTTP server started for the
 * whole class. startSdks configures CoreSDK before each test: online network, remote config URL,
 * delegates, device id, language and customer info. Most tests then call foreground, which
 * triggers the remote config load and waits for connectivity, and several also load all live event
 * data into the local store. Each test drives one WalletSDKFactory service and waits, under
 * withTimeout, on a flow for the state the server's answer should produce. The message and overlay
 * tests skip foreground and store a configuration with their own endpoint instead.
 */
package com.dravirix.moa.wallet

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.dravirix.moa.core.CoreSDK
import com.dravirix.moa.core.CoreSDKAndroidSetup
import com.dravirix.moa.core.TestHost
import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.delegate.DelegateProvider
import com.dravirix.moa.core.api.lifecycle.SDKApiConfiguration
import com.dravirix.moa.core.api.lifecycle.SDKConfiguration
import com.dravirix.moa.core.api.oauth.OAuth2Delegate
import com.dravirix.moa.core.api.oauth.OAuthInfo
import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import com.dravirix.moa.core.api.lifecycle.feature.AppFeatureProvider
import com.dravirix.moa.core.waitUntil
import com.dravirix.moa.core.api.lifecycle.feature.SDKFeature
import com.dravirix.moa.core.data.wallet.OrderSQL
import com.dravirix.moa.wallet.api.liveevent.models.event.EventStatus
import com.dravirix.moa.wallet.api.pass.models.PassState
import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.wallet.api.pass.tanmodels.OpenTANValidation
import com.dravirix.moa.wallet.api.pass.tanmodels.TANJobStatus
import com.dravirix.moa.wallet.api.pass.tanmodels.ValidateTANRequest
import com.dravirix.moa.wallet.data.order.toDomainModel
import com.dravirix.moa.walletui.ui.screens.ticketreceive.models.RedeemItem
import kotlin.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import splitties.init.injectAsAppCtx
import standin.server.StandInServer

/** The wallet SDK's jobs through WalletSDKFactory, with the stand-in server on 127.0.0.1 as pass, order and event service. */
@RunWith(RobolectricTestRunner::class)
// a sandbox of its own (marked by an instrumented package that holds no class), so the remote config the SDK
// singletons store with this server's port, and the connectivity state, don't reach the other SDK tests
@Config(application = Application::class, instrumentedPackages = ["com.dravirix.moa.wallet.sandbox"])
class WalletSdkJobsTest {
    // one server for the class: the SDK singletons keep the remote config (and with it the server's port) in a sandbox
    companion object {
        /**
         * Port 0 lets the system pick a free port; server.url() then gives the base that every
         * configuration and expected link below is built from.
         */
        private val server = StandInServer.start(0)

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    // the logged-in customer of the stand-in's account, as the app's OAuth service hands it over
    private val host = object : DelegateProvider by TestHost() {
        // Only the OAuth delegate is replaced; every other delegate comes from TestHost through
        // class delegation.
        override val oAuthDelegate = object : OAuth2Delegate {
            // This access token is what the secure-link test expects the server to hand back for
            // its token.
            override suspend fun fetchAuthorizationInfo() = OAuthInfo("standin-access-4711", "4711", "de")
            override fun hasValidLogin() = true
        }
    }

    // as DravirixApplication starts the SDKs, online, with the customer's info stored by the OAuth service
    @Before
    fun startSdks() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.injectAsAppCtx()
        Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME, 1)
        // Robolectric's shadow gives the active network the internet capability, so the SDK's
        // connectivity check sees the device online.
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, online)
        CoreSDKAndroidSetup.setPreconfiguredOkHttpClient(OkHttpClient())
        // Only the remote config endpoint is set here; it points at the local server with country
        // IT.
        CoreSDK.sdkLifecycleService().storeSDKConfiguration(
            SDKConfiguration(remoteConfigApiConfig = SDKApiConfiguration(server.url(), "IT", null))
        )
        CoreSDK.sdkLifecycleService().setDelegateService(host)
        CoreSDK.sdkLifecycleService().storeDeviceId("device-1")
        // The language set here is what turns up as language=de in the fan-sale link.
        CoreSDK.languageService().setServerLanguage("de")
        // runBlocking because the customer info is stored through a suspending call.
        runBlocking { CoreSDK.userService().setCustomerInfo("Anna", "Flus", "anna@example.org", "4711") }
    }

    /** The app comes to the foreground: the remote config is loaded, then the wallet syncs; online from then on. */
    private fun foreground() {
        CoreSDK.sdkLifecycleService().onForegrounding()
        // waitUntil gives up silently after 10 s, so a missing connection shows up as the failed
        // assertion on the next line.
        waitUntil { CoreSDK.networkService().currentConnectivityStatus is ConnectivityStatus.Connected }
        // DRX can only come from the remote config the server returned, so this confirms that load
        // finished; the same affiliate appears in the fan-sale link.
        runBlocking { assertEquals("DRX", CoreSDK.configService().getAffiliate()) }
    }

    /**
     * As an expression body, runBlocking would make the test return its last value; the explicit
     * Unit keeps the method void, as JUnit requires.
     */
    @Test
    fun foregroundingSyncsTheServersTicketsIntoTheStoreAndTheOverviewShowsThem(): Unit = runBlocking {
        // the wallet UI's first lookup builds the wallet SDK, whose event handler waits for the app's start
        val events = WalletSDKFactory.liveEventService().watchFutureEvents()
        foreground()

        // Null and empty emissions are skipped, so the wait ends on the first emission with
        // groups; the groups' events are then flattened in order.
        val shown = withTimeout(20_000) { events.first { !it.isNullOrEmpty() } }!!.flatMap { it.events }
        assertEquals(listOf("Rock am Fluss 2027", "Nachtorchester live"), shown.map { it.name })
        val ticket = WalletSDKFactory.ticketService().getTicket("5001", "30001")
        assertEquals("DRX5001", ticket?.pass?.barcode)
        assertEquals(true, ticket?.pass?.isCurrentUserPassHolder)
        // then the event content service's short info completes the event
        val event = withTimeout(10_000) { WalletSDKFactory.liveEventService().watchLiveEvent("30001").first { it?.eventStatus == EventStatus.AVAILABLE } }
        assertEquals("Stadtpark Arena", event?.venue?.name)
    }

    @Test
    fun anOrderDateAsTheWebWritesItIsRead() {
        val order = { date: String -> OrderSQL("5001", date, 1, null, null, null, null).toDomainModel() }
        // Both strings are the same moment: 10:15 at +0100 is 09:15 UTC, so the offset form
        // without a colon must parse as well as the Z form with milliseconds.
        assertEquals(Instant.parse("2026-11-02T09:15:00Z"), order("2026-11-02T09:15:00.000Z").orderDate)
        assertEquals(Instant.parse("2026-11-02T09:15:00Z"), order("2026-11-02T10:15:00+0100").orderDate)
    }

    @Test
    fun forwardingATicketGivesAClaimLinkAndTheTicketWaitsForItsNewHolder(): Unit = runBlocking {
        foreground()
        // value() throws unless the load succeeded, so a failed sync stops the test here rather
        // than at a later wait.
        WalletSDKFactory.liveEventLoadService().loadAllLiveEventData().value()

        val link = WalletSDKFactory.passService().requestNewClaimLinkForPass("pass-1").value()
        // Waiting on the ticket flow rather than reading once gives the store time to record the
        // PENDING_CLAIM state; the !! holds because first only returns a matching, non-null
        // ticket.
        val ticket = WalletSDKFactory.ticketService().watchTicket("5001", "30001").let { withTimeout(10_000) { it.first { t -> t?.pass?.state == PassState.PENDING_CLAIM } } }!!
        // The claim id appears twice in the link, as path segment and as token, next to the pass
        // and event ids.
        assertEquals("${server.url()}/claim/${ticket.pass!!.claimId}?passId=pass-1&tdlEventId=30001&token=${ticket.pass!!.claimId}", link)

        // Invalidating with that claim id must bring the pass back to ASSIGNED.
        WalletSDKFactory.passService().requestClaimInvalidationForPass(ticket.pass!!.claimId!!, "pass-1").value()
        withTimeout(10_000) { WalletSDKFactory.ticketService().watchTicket("5001", "30001").first { it?.pass?.state == PassState.ASSIGNED } }
    }

    @Test
    fun receivingAForwardedTicketRedeemsItsClaimWithTheHoldersData(): Unit = runBlocking {
        foreground()
        WalletSDKFactory.liveEventLoadService().loadAllLiveEventData().value()
        val claimLink = WalletSDKFactory.passService().requestNewClaimLinkForPass("pass-1").value()

        // the new holder's app reads the link as the wallet's claim screen does
        val claim = RedeemItem.fromUrl(claimLink)
        // the claim screen shows the event's opt-in text from the event content service
        assertTrue(WalletSDKFactory.onlineCatalogDataService().loadOptIn("30001").value().contains("may send me news"))
        // The pass id and token are read from the link, so this also checks that
        // RedeemItem.fromUrl finds both; !! fails if either is missing.
        WalletSDKFactory.passService().requestRedeemOfPassClaim(claim.passId!!, claim.token!!, PersonalizationData(firstName = "Cleo", lastName = "Strand")).value()
        val ticket = withTimeout(10_000) { WalletSDKFactory.ticketService().watchTicket("5001", "30001").first { it?.pass?.personalizationData?.firstName == "Cleo" } }
        // The redeem leaves the pass assigned, now carrying the new holder's first name.
        assertEquals(PassState.ASSIGNED, ticket?.pass?.state)
    }

    @Test
    fun handingATicketBackRemovesItFromTheWallet(): Unit = runBlocking {
        foreground()
        WalletSDKFactory.liveEventLoadService().loadAllLiveEventData().value()

        // Pass pass-2 belongs to the ticket keyed 5002, which is watched below.
        WalletSDKFactory.passService().requestPassHandbackToIssuer("pass-2").value()
        // the order still holds the ticket, without its pass
        withTimeout(10_000) { WalletSDKFactory.ticketService().watchTicket("5002", "30001").first { it?.pass == null } }
    }

    @Test
    fun personalizingATicketStoresTheHoldersName(): Unit = runBlocking {
        foreground()
        WalletSDKFactory.liveEventLoadService().loadAllLiveEventData().value()

        WalletSDKFactory.passService().requestRepersonalizationForPass("pass-1", PersonalizationData(firstName = "Ben", lastName = "Ufer")).value()
        // The wait ends on the first emission that carries personalization data; the joined name
        // then checks both fields.
        val ticket = withTimeout(10_000) { WalletSDKFactory.ticketService().watchTicket("5001", "30001").first { it?.pass?.personalizationData != null } }
        assertEquals("Ben Ufer", ticket?.pass?.personalizationData?.let { "${it.firstName} ${it.lastName}" })
    }

    @Test
    fun sellingATicketOnFanSaleOpensTheSellPageForItsPass(): Unit = runBlocking {
        foreground()
        WalletSDKFactory.liveEventLoadService().loadAllLiveEventData().value()
        // !! fails the test if the sync did not bring this ticket into the store.
        val ticket = WalletSDKFactory.ticketService().getTicket("5001", "30001")!!

        // The cast throws when the service returns anything but Success, failing the test.
        val link = WalletSDKFactory.fanSaleService().getFanSaleURLForSelectedTickets(listOf(ticket)) as OptionalServiceResult.Success
        // affiliate=DRX comes from the remote config, and language=de from the server language set
        // in startSdks.
        assertEquals("${server.url()}/fansale/sell?affiliate=DRX&passId=pass-1&language=de", link.resultObject)
    }

    @Test
    fun theRepersonalizationFeeOfTheEventIsLoaded(): Unit = runBlocking {
        foreground()
        WalletSDKFactory.liveEventLoadService().loadAllLiveEventData().value()
        val ticket = WalletSDKFactory.ticketService().getTicket("5001", "30001")!!

        val fee = WalletSDKFactory.ticketService().requestRepersonalizationFee("30001", ticket) as OptionalServiceResult.Success
        assertEquals(2.5, fee.resultObject?.feeMajorUnits)
        assertEquals("EUR", fee.resultObject?.currency)
    }

    @Test
    fun aSecureLinkCarriesATokenTheWebPageRedeemsOnceForTheLogin(): Unit = runBlocking {
        foreground()

        // The token is appended as a query parameter named authorization.
        val link = CoreSDK.configService().addSecureTokenToURL("${server.url()}/fansale/info", "authorization").value()
        // Everything after the parameter name is taken as the token, so the next assertion fails
        // if any other parameter follows it.
        val token = link.substringAfter("authorization=")
        assertEquals("${server.url()}/fansale/info?authorization=$token", link)
        // The token is looked up directly on the server, outside the SDK, as a web page would do.
        val entry = java.net.URL("${server.url()}/api/v1/data/$token").readText()
        // The entry must carry the access token that the fake OAuth delegate supplies.
        assertEquals("standin-access-4711", org.json.JSONObject(entry).getString("accessToken"))
    }

    @Test
    fun aTanUnblocksThePassesBoundToAPhoneNumber(): Unit = runBlocking {
        foreground()
        WalletSDKFactory.liveEventLoadService().loadAllLiveEventData().value()
        val tan = WalletSDKFactory.tanService()

        // Exactly one phone number, bound to one event, is open before validation.
        val open = tan.getOpenValidations().value()
        assertEquals(listOf(OpenTANValidation("+49151000000", listOf("Nachtorchester live"))), open)
        // The job returned here is the key both for starting the validation and for watching it.
        val job = tan.createValidationJob(open[0], null).value()
        tan.startValidation(ValidateTANRequest(job, "123456")).value()

        // The job finishes asynchronously after the code is sent, hence the 20 s wait.
        withTimeout(20_000) { tan.watchTANJobUpdate(job).first { it == TANJobStatus.FINISHED } }
        // Once the job has finished, no open validation is left.
        assertEquals(emptyList<OpenTANValidation>(), tan.getOpenValidations().value())
    }

    @Test
    fun customerMessagesAreLoadedAndStored(): Unit = runBlocking {
        // This test replaces the configuration from startSdks: it enables the LOAD_MESSAGES
        // feature and adds a message hub endpoint, and it does not foreground the app.
        CoreSDK.sdkLifecycleService().storeSDKConfiguration(
            SDKConfiguration(
                featureConfig = object : AppFeatureProvider { override fun getFeatureList() = listOf(SDKFeature.LOAD_MESSAGES) },
                remoteConfigApiConfig = SDKApiConfiguration(server.url(), "IT", null),
                messageHubApiConfig = SDKApiConfiguration(server.url(), "IT", null)
            )
        )

        WalletSDKFactory.messageHubService().loadMessagesForCustomer().value()
        // first() takes the store's current list, filled by the load above.
        val messages = WalletSDKFactory.messageHubService().watchAllCustomerMessages().first()
        assertEquals(listOf("Einlass ab 17 Uhr"), messages.map { it.headline })
    }

    @Test
    fun aCrmOverlayIsLoadedById(): Unit = runBlocking {
        // As in the message test, the configuration gains an endpoint, here for CRM, and no
        // foregrounding happens.
        CoreSDK.sdkLifecycleService().storeSDKConfiguration(
            SDKConfiguration(
                remoteConfigApiConfig = SDKApiConfiguration(server.url(), "IT", null),
                crmApiConfig = SDKApiConfiguration(server.url(), "IT", null)
            )
        )

        val overlay = WalletSDKFactory.overlayService().requestOverlay("ov-1") as OptionalServiceResult.Success
        assertEquals(listOf("Neu: Tickets weitergeben"), overlay.resultObject?.pages?.map { it.headline })
    }

    /**
     * A Success whose result is null also throws; the AssertionError carries the whole result, so
     * the failure shows the error.
     */
    private fun <T : Any> ServiceResult<T>.value(): T = (this as? ServiceResult.Success)?.resultObject ?: throw AssertionError(this)
}
