/*
 * Opens PatternLibraryActivity under a plain Application and checks its Compose catalogue by
 * collecting every text in the semantics tree. Koin is started before each test with only the
 * FlavorProvider binding and stopped after it, so each test begins with a fresh global context.
 */
package de.dravirix.app.core.ui

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dravirix.moa.android.core.connect.flavor.FlavorProvider
import de.dravirix.app.core.flavor.FlavorProviderImpl
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.Config
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** The debug menu's pattern library opens on the EDS catalogue. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PatternLibraryActivityTest {

    /** The app's Koin binding the EDS theme reads (CoreAppModule), until DravirixApplication starts Koin here. */
    @Before
    fun startAppKoin() {
        // Only the one binding the theme needs; any other lookup in this context would fail.
        startKoin { modules(module { single<FlavorProvider> { FlavorProviderImpl() } }) }
    }

    @After
    fun stopAppKoin() = stopKoin()

    @Test
    fun showsTheCatalogueOfComponents() {
        // the catalogue animates for ever: frames only as the test advances the clock, not on each idle
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(PatternLibraryActivity::class.java).setup().get()
        // With the choreographer paused, this single 100 ms step is what moves the clock far
        // enough for the screen to compose and draw a frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        val texts = mutableListOf<String>()
        // Recursive depth-first walk over the unmerged tree, so each child's text is collected
        // separately instead of merged into its parent's.
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.children.forEach(::collect)
        }
        // Fails with a NullPointerException if no view in the window is a Compose root.
        collect(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)

        // containsAll lets the catalogue show other texts too, and the collected list is the
        // failure message.
        assertTrue(texts.toString(), texts.containsAll(listOf("EDS Pattern Library", "Info Cards", "Square Buttons")))
    }

    /**
     * Depth-first search that returns the first view that is a RootForTest, or null when none is.
     */
    private fun composeRoot(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }
}
