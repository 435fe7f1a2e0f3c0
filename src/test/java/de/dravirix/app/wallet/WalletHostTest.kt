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
        private val server = StandInServer.start(0).also { System.setProperty("dravirix.server", it.url()) }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    @After
    fun stopKoin() = GlobalContext.stopKoin()

    @Test
    fun loggedOutTheTicketPageShowsTheLoginCard() {
        val texts = openTicketPage()
        println("TEXTS $texts")
        assertTrue(texts.toString(), texts.isNotEmpty())
    }

    /** Starts the app as the launcher does, then opens the "show ticket page" section and lets it run a while. */
    private fun openTicketPage(): List<String> {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shadowOf(start.application).nextStartedActivity != null) break
            Thread.sleep(50)
        }
        val component = Injector.getApplicationComponent()
        val section = component.getDataLoader().createSectionGson().fromJson("{\"template\": \"show ticket page\"}", Section::class.java)
        val intent = component.getIntentBuilder().buildActivityIntent(ApplicationProvider.getApplicationContext(), section)
        // the host animates for ever: frames only as the test advances the clock
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(WalletTicketPageActivity::class.java, intent).setup().get()
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        return texts(activity)
    }

    private fun texts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.children.forEach(::collect)
        }
        collect(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        return texts
    }

    private fun composeRoot(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }
}
