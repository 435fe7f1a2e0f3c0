package de.dravirix.app.wallet

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import de.dravirix.app.activities.StartActivity
import de.dravirix.app.dagger.Injector
import de.dravirix.app.model.Section
import com.dravirix.moa.walletui.data.OAuthService
import de.dravirix.app.services.oauth.AuthStateManager
import de.dravirix.app.wallet.injection.WalletSDKOAuthServiceImpl
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import standin.server.StandInServer

/** The wallet as the app opens it: the ticket page section opens the wallet host, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class WalletHostTest {
    companion object {
        private val server = StandInServer.start(0).also {
            System.setProperty("dravirix.server", it.url())
            HttpsURLConnection.setDefaultSSLSocketFactory(it.sslContext().socketFactory)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    /** Each test is a new process: signed out (the auth state manager is a static instance), Koin and the app's graph built anew. */
    @After
    fun endProcess() {
        (GlobalContext.get().get<OAuthService>() as WalletSDKOAuthServiceImpl).oAuthService.clearState()
        GlobalContext.stopKoin()
        Injector.applicationComponent = null
    }

    @Test
    fun loggedOutTheTicketPageShowsTheLoginCard() {
        start()
        val texts = texts(openTicketPage())
        assertTrue(texts.toString(), texts.containsAll(listOf("ux_my_events_login_hint", "ux_lc_login_button")))
    }

    @Test
    fun loggedInTheOverviewListsTheAccountsEvents() {
        start()
        logIn()
        val page = openTicketPage()
        // the login syncs the account's passes and orders from the stand-in into the wallet's store
        await(page) { "Rock am Fluss 2027" in texts(page) }
        assertTrue(texts(page).toString(), texts(page).containsAll(listOf("Mara Linde", "Stadtpark Arena")))
    }

    /**
     * The seeded account logs in at the stand-in's identity provider, as the app's OAuth service does after the
     * browser step: the code for the tokens, the tokens into the auth state, then onLogin for the wallet.
     */
    private fun logIn() {
        val oAuth = (GlobalContext.get().get<OAuthService>() as WalletSDKOAuthServiceImpl).oAuthService
        await { oAuth.isStartupInitialized }
        val manager = AuthStateManager.getInstance(ApplicationProvider.getApplicationContext(), null)
        val config = manager.current.authorizationServiceConfiguration!!
        val redirect = Uri.parse("de.dravirix.app:/oauth")
        val page = URL("${config.authorizationEndpoint}?redirect_uri=$redirect").openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        val code = Uri.parse(page.getHeaderField("Location")).getQueryParameter("code")!!
        val request = TokenRequest.Builder(config, "dravirix-app").setAuthorizationCode(code).setRedirectUri(redirect).build()
        val connection = URL(config.tokenEndpoint.toString()).openConnection() as HttpURLConnection
        connection.doOutput = true
        connection.outputStream.use { it.write("grant_type=authorization_code&code=$code&client_id=dravirix-app".toByteArray()) }
        val tokens = TokenResponse.Builder(request).fromResponseJsonString(connection.inputStream.bufferedReader().readText()).build()
        manager.updateAfterTokenResponse(tokens, null)
        Injector.getApplicationComponent().getDaggerKoinBridgeImpl().onLogin()
    }

    /** Lets the main looper (and, paused, the page's frames) run until the condition holds. */
    private fun await(page: Activity? = null, condition: () -> Boolean) {
        for (i in 0 until 400) {
            frame(page)
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /** Starts the app as the launcher does, until it opens the home page. */
    private fun start() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        await { shadowOf(start.application).nextStartedActivity != null }
    }

    /** Opens the "show ticket page" section and lets it run a while. */
    private fun openTicketPage(): Activity {
        val component = Injector.getApplicationComponent()
        val section = component.getDataLoader().createSectionGson().fromJson("{\"template\": \"show ticket page\"}", Section::class.java)
        val intent = component.getIntentBuilder().buildActivityIntent(ApplicationProvider.getApplicationContext(), section)
        // the host animates for ever: frames only as the test advances the clock
        ShadowChoreographer.setPaused(true)
        return Robolectric.buildActivity(WalletTicketPageActivity::class.java, intent).setup().get().also { run(it) }
    }

    /** Lets the page's frames and background work run a while. */
    private fun run(page: Activity) {
        for (i in 0 until 50) {
            frame(page)
            Thread.sleep(50)
        }
    }

    /** A frame: nothing draws the window here, so the Compose view is laid out on request, as drawing would. */
    private fun frame(page: Activity?) {
        page?.let { (composeRoot(it.window.decorView) as? View)?.requestLayout() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }


    private fun texts(activity: Activity) = nodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return all(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun composeRoot(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }
}
