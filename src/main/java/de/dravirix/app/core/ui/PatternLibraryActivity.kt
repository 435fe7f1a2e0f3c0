/*
 * Activity that shows EDSPatternLibraryScreen in Compose and finishes itself when the screen calls
 * its onFinish callback.
 */
package de.dravirix.app.core.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.dravirix.moa.android.core.ui.patternlibrary.EDSPatternLibraryScreen

class PatternLibraryActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent so the Compose content is laid out edge to edge.
        enableEdgeToEdge()
        setContent {
            EDSPatternLibraryScreen(
                onFinish = { finish() }
            )
        }
    }
}
