package de.dravirix.app.wallet

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import de.dravirix.app.activities.HomeAppFrameActivity
import de.dravirix.app.activities.StartActivity
import de.dravirix.app.dagger.Injector
import de.dravirix.app.services.oauth.AuthStateManager
import de.dravirix.app.wallet.injection.WalletSDKOAuthServiceImpl
import com.dravirix.moa.core.composeRoots
import com.dravirix.moa.core.pauseFrames
import com.dravirix.moa.walletui.data.OAuthService
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference
import javax.net.ssl.HttpsURLConnection
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.RedirectUriReceiverActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.server.StandInServer

/** The wallet as the app opens it: the home page's My tickets tab shows the wallet host, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
// a tall screen: the overview's list composes only the events in view
@Config(qualifiers = "w360dp-h1600dp")
class WalletHostTest {
    companion object {
        private lateinit var server: StandInServer

        /** Before the application: it reads the server setting as it starts. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StandInServer.start(0)
            System.setProperty("dravirix.server", server.url())
            HttpsURLConnection.setDefaultSSLSocketFactory(server.sslContext().socketFactory)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    /** The device: online, with a browser. */
    @Before
    fun device() {
        // the host's default network has no internet capability, and the wallet would go offline
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        // AppAuth looks for one as the app starts
        installBrowser()
    }

    /** Each test is a new process: signed out, Koin and the app's graph built anew. */
    @After
    @Suppress("UNCHECKED_CAST")
    fun endProcess() {
        // the auth state manager is a static of the process and would outlive the application here
        val instance = AuthStateManager::class.java.getDeclaredField("INSTANCE_REF").apply { isAccessible = true }
        (instance.get(null) as AtomicReference<WeakReference<*>>).set(WeakReference(null))
        GlobalContext.stopKoin()
        Injector.applicationComponent = null
    }

    @Test
    fun loggedOutMyTicketsShowsTheLoginCard() {
        val page = openMyTickets(start())
        await(page) { texts(page).containsAll(listOf(text("ux_my_events_login_hint"), text("ux_lc_login_button"))) }
    }

    @Test
    fun loggedInTheOverviewOpensTheEventAndItsTicketPager() {
        val page = openMyTickets(logIn(openMyTickets(start())))
        // the login synced the account's passes and orders from the stand-in into the wallet's store
        await(page) { texts(page).containsAll(listOf("Mara Linde", "Rock am Fluss 2027", "Stadtpark Arena")) }
        click(page, "Rock am Fluss 2027")
        // the event detail lists the tickets with their seats; a ticket opens in the ticket pager, a tab per ticket
        await(page) { text("ux_myeventim_tickettype_yourtickets") in texts(page) }
        click(page, "Parkett")
        await(page) { texts(page).containsAll(listOf(text("ux_myticket_tab_ticket") + " 1", text("ux_myticket_tab_ticket") + " 2", text("ux_offline_pass_detail_barcode_restricted"))) }
    }

    /** The blocked ticket's TAN hint starts the validation; a wrong TAN is refused, the right one unblocks the ticket. */
    @Test
    fun aWrongThenTheRightTanUnblockTheTicket() {
        val page = openMyTickets(logIn(openMyTickets(start())))
        click(page, "Nachtorchester live")
        await(page) { text("ux_myeventim_tickettype_yourtickets") in texts(page) }
        click(page, "Parkett")
        click(page, text("ux_tanvalidation_hint_button_start"))
        // the request's button: a TAN is sent to the blocked ticket's phone number, and a wrong one ends that request
        await(page) { "+49151000000" in texts(page) }
        click(page, text("ux_myevents_tan_validate_now"))
        enterTan(page, "654321")
        await(page) { text("ux_tanvalidation_validation_tanInvalid_noretry") in texts(page) }
        click(page, text("ux_myevents_tan_validate_now"))
        enterTan(page, "123456")
        await(page) { text("ux_myevents_tan_validation_success") in texts(page) }
        click(page, text("ux_button_ok"))
        await(page) { text("ux_offline_pass_detail_barcode_restricted") in texts(page) && text("ux_tanvalidation_hint_button_start") !in texts(page) }
    }

    /** Types the TAN into the field the SMS's TAN goes in and sends it. */
    private fun enterTan(page: Activity, tan: String) {
        await(page) { text("ux_myevents_input_tan_hint") in texts(page) && nodes(page).any { SemanticsActions.SetText in it.config } }
        nodes(page).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(tan))
        click(page, text("ux_button_ok"))
    }

    /** Starts the app as the launcher does, until it opens the home page, and returns that. */
    private fun start(): HomeAppFrameActivity {
        pauseFrames()
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        var home: Intent? = null
        await { shadowOf(start.application).nextStartedActivity?.also { home = it } != null }
        return Robolectric.buildActivity(HomeAppFrameActivity::class.java, home).setup().get()
    }

    /**
     * The seeded account logs in from the wallet's login card through the browser at the stand-in's identity
     * provider: the card's button asks the home page to log in, which starts AppAuth, the browser opens the page (the
     * stand-in redirects back with a code), and the result goes back to the home page, whose login hands the tokens
     * to the wallet and reloads the page, which shows its home tab again.
     */
    private fun logIn(home: HomeAppFrameActivity): HomeAppFrameActivity {
        val oAuth = (GlobalContext.get().get<OAuthService>() as WalletSDKOAuthServiceImpl).oAuthService
        await { oAuth.isStartupInitialized }
        click(home, text("ux_lc_login_button"))
        var login: Intent? = null
        await {
            shadowOf(home).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == AuthorizationManagementActivity::class.java.name }
                ?.also { login = it } != null
        }
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, login).setup()
        val connection = URL(login!!.getParcelableExtra<Intent>("authIntent")!!.data.toString()).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        val receiver = Robolectric.buildActivity(RedirectUriReceiverActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse(connection.getHeaderField("Location")))).create().get()
        management.pause().newIntent(shadowOf(receiver).nextStartedActivity).resume()
        shadowOf(home).receiveResult(login, shadowOf(management.get()).resultCode, shadowOf(management.get()).resultIntent)
        await { oAuth.isAuthorized }
        return home
    }

    /** A browser on the device, as AppAuth looks for one. */
    private fun installBrowser() {
        val packages = shadowOf(ApplicationProvider.getApplicationContext<Context>().packageManager)
        packages.installPackage(PackageInfo().apply { packageName = "org.example.browser"; signatures = arrayOf(Signature("0102")) })
        val activity = ComponentName("org.example.browser", "org.example.browser.Browse")
        packages.addActivityIfNotPresent(activity)
        packages.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    /** Lets the main looper (and, paused, the page's frames) run until the condition holds, up to 60 s on a slow host. */
    private fun await(page: Activity? = null, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            frame(page)
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out" + (page?.let { ", the page shows " + texts(it) } ?: ""))
    }

    /** Taps the home page's My tickets tab once the page shows it unselected: the home page then shows the wallet. */
    private fun openMyTickets(home: HomeAppFrameActivity): HomeAppFrameActivity {
        var tab: View? = null
        await {
            val tabs = find(home.window.decorView, BottomNavigationView::class.java)
            val myTickets = tabs?.menu?.let { menu -> (0 until menu.size()).map(menu::getItem).firstOrNull { it.title?.toString() == text("ux_bottom_navigation_mytickets") } }
            tab = myTickets?.takeIf { !it.isChecked }?.let { tabs.findViewById(it.itemId) }
            tab != null
        }
        tab!!.performClick()
        return home
    }

    /** A frame: nothing draws the windows here, so their Compose views are laid out on request, as drawing would. */
    private fun frame(page: Activity?) {
        page?.let { composeRoots().forEach { (it as View).requestLayout() } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Taps what shows the text, once it shows and is enabled. */
    private fun click(page: Activity, text: String) {
        var target: SemanticsNode? = null
        await(page) {
            target = nodes(page).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            while (target != null && SemanticsActions.OnClick !in target!!.config) target = target!!.parent
            target != null && SemanticsProperties.Disabled !in target!!.config
        }
        target!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The app's text for the key, as the wallet shows it. */
    private fun text(key: String): String = Injector.getApplicationComponent().l10NService().getString(key)

    private fun texts(page: Activity) = nodes(page).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** What the page's windows show, the top window (a dialog's) first. */
    private fun nodes(page: Activity): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        fun activity(context: Context): Context = if (context is ContextWrapper && context !is Activity) activity(context.baseContext) else context
        return composeRoots().filter { activity((it as View).context) == page }.reversed().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }
}
