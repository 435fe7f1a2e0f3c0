package de.dravirix.app.wallet

import android.app.Activity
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
import javax.net.ssl.HttpsURLConnection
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

    /** Koin's global context and the app's graph outlive the test's application; the next test's application builds them anew. */
    @After
    fun endProcess() {
        GlobalContext.stopKoin()
        Injector.applicationComponent = null
    }

    @Test
    fun loggedOutTheTicketPageShowsTheLoginCard() {
        start()
        val texts = texts(openTicketPage())
        assertTrue(texts.toString(), texts.containsAll(listOf("Effettua l'accesso", "Accedi")))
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
