package de.dravirix.app.core.ui

import android.app.Application
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The debug menu's pattern library opens on the EDS catalogue. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PatternLibraryActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<PatternLibraryActivity>()

    @Test
    fun showsTheCatalogueOfComponents() {
        rule.onNodeWithText("EDS Pattern Library").assertExists()
        rule.onNodeWithText("Info Cards").assertExists()
        rule.onNodeWithText("Square Buttons").assertExists()
    }
}
