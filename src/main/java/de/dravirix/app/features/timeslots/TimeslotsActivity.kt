/*
 * Shows the timeslots Compose screen for an event series, optionally focused on one event, with
 * both ids taken from intent extras. onCreate and onNewIntent both write the id pair into
 * parameterPairFlow. The Compose tree collects that flow, so a new intent re-renders the screen
 * with new ids without recreating the activity. Status bar icon appearance is chosen per flavor,
 * and the screen's close callback finishes the activity.
 */
package de.dravirix.app.features.timeslots

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dravirix.moa.android.core.connect.flavor.FlavorType
import com.dravirix.moa.android.core.ui.extensions.getActivity
import com.dravirix.moa.android.core.ui.theme.LocalFlavorType
import com.dravirix.moa.android.features.timeslots.timeslots.ui.TimeslotsScreen
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme
import de.dravirix.app.activities.ComponentContentActivity
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.androidx.compose.KoinAndroidContext

class TimeslotsActivity : ComponentContentActivity() {
    // Content is set via Compose, no layout resource
    override fun getLayoutResourceId(): Int = -1
    val tag = TimeslotsActivity::class.simpleName
    override fun isDetailAActivity(): Boolean = true
    override fun isDetailBActivity(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // The series id extra is required: if it is missing, the !! throws a NullPointerException.
        // The event id may be null.
        val initialSeriesId: String = intent.getStringExtra("param_event_series_id")!!
        val initialEventId: String? = intent.getStringExtra("param_event_id")

        // The pair is set before setContent, so the first composition already reads a non-null
        // value.
        parameterPairFlow.value = initialSeriesId to initialEventId

        setContent {
            KoinAndroidContext {
                DravirixAppDesignTheme {
                    val flavorType = LocalFlavorType.current

                    when (flavorType) {
                        FlavorType.DRAVIRIX -> SetStatusBarTextColor(isDarkTheme = true)
                        FlavorType.FNAC -> {
                            // For FNAC the icon colour follows the system theme, while DRAVIRIX
                            // always asks for dark-theme styling.
                            if (isSystemInDarkTheme()) {
                                SetStatusBarTextColor(isDarkTheme = true)

                            } else {
                                SetStatusBarTextColor(isDarkTheme = false)
                            }
                        }
                    }

                    val currentParameters = parameterPairFlow.collectAsStateWithLifecycle().value
                    // The value is null only before the flow is first assigned, and nothing is
                    // drawn in that case.
                    if (currentParameters != null) {
                        TimeslotsScreen(
                            { finish() },
                            currentParameters.first,
                            currentParameters.second
                        )
                    }
                }
            }
        }
    }

    override fun onBackPressedInvoked() {
        // Routes the back press through the dispatcher so any registered back callbacks get to
        // handle it.
        onBackPressedDispatcher.onBackPressed()
    }

    @Composable
    private fun SetStatusBarTextColor(isDarkTheme: Boolean) {
        val view = LocalView.current
        val context = LocalContext.current
        val activity = context.getActivity()
        // Keyed on Unit, so the effect runs when this call enters composition, not on every
        // recomposition. The empty onDispose leaves the status bar appearance unchanged when the
        // call leaves composition.
        DisposableEffect(Unit) {
            if (activity != null) {
                val insetsController = WindowCompat.getInsetsController(activity.window, view)
                // Light status bar icons are used when white text is requested
                insetsController.isAppearanceLightStatusBars = !isDarkTheme
            }
            onDispose { }
        }
    }

    /**
     * Initialised at construction, so it exists before onCreate runs even though it is declared
     * below it.
     */
    private val parameterPairFlow = MutableStateFlow<Pair<String, String?>?>(null)

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Same rule as in onCreate: a missing series id throws.
        val seriesId = intent.getStringExtra("param_event_series_id")!!
        val eventId = intent.getStringExtra("param_event_id")

        // Replaces the stored intent's extras so that later getIntent() calls return the newest
        // ids rather than the launch ones.
        val currentIntent = getIntent()
        currentIntent.removeExtra("param_event_series_id")
        currentIntent.removeExtra("param_event_id")
        currentIntent.putExtra("param_event_series_id", seriesId)
        currentIntent.putExtra("param_event_id", eventId)
        setIntent(currentIntent)

        // Emitting the new pair makes the collector recompose TimeslotsScreen with these ids.
        parameterPairFlow.value = seriesId to eventId
    }

}
