/*
 * Shows a full-screen loading view over a vertical gradient while the tracking consent view model,
 * which observes this activity's lifecycle, runs the consent flow. When the view model's UI state
 * delivers a close-consent event, the activity finishes once with a fixed result code and an empty
 * Intent. Back presses are swallowed until then. Configuration changes are logged and passed on to
 * the view model.
 */
package com.dravirix.moa.android.features.tracking.ui.consent

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dravirix.moa.android.core.connect.logger.AndroidKLogger
import com.dravirix.moa.android.core.ui.composables.loading.EDSAppLoadingCircleView
import com.dravirix.moa.android.core.ui.composables.onetimeevent.OneTimeEventEffect
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import org.koin.androidx.viewmodel.ext.android.viewModel

class TrackingContentActivity : ComponentActivity() {

    companion object {
        /**
         * Result code returned to the caller on finish; the accompanying Intent carries no extras.
         */
        private const val RESULT_CONSENT: Int = 7170

        const val KEY_JUMP_TO_SETTINGS: String = "KEY_JUMP_TO_SETTINGS"
    }

    /**
     * Set on the first finish so that a repeated close event cannot call setResult and finish a
     * second time.
     */
    private var finished = false

    private val trackingConsentViewModel: TrackingConsentViewModel by viewModel()
    private val logger = AndroidKLogger(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Transparent status and navigation bars in both light and dark mode let the gradient draw
        // behind the system bars.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                Color.TRANSPARENT,
                Color.TRANSPARENT,
            ),
            navigationBarStyle = SystemBarStyle.auto(
                Color.TRANSPARENT,
                Color.TRANSPARENT,
            ),
        )

        showCMPLoadingScreen()

        // Registers the view model as a lifecycle observer so it receives this activity's
        // lifecycle callbacks.
        lifecycle.addObserver(trackingConsentViewModel)
    }

    /**
     * Returns immediately on any call after the first, so the result is set and finish runs at
     * most once.
     */
    private fun finishWithResultCode() {
        if (finished) {
            return
        }
        finished = true

        val resultCode = RESULT_CONSENT
        val data = Intent()

        setResult(resultCode, data)

        logger.d { "Finishing with resultCode=${resultCode} extras=${data.extras}" }
        finish()
    }

    private fun showCMPLoadingScreen() {
        setContent {
            // Collects the view model's state only while the lifecycle is at least STARTED and
            // recomposes on each new value.
            val state by trackingConsentViewModel.uiState.collectAsStateWithLifecycle()
            EDSAppTheme {
                // Finishes first and then marks the event consumed; the finished flag still blocks
                // a second finish if the event arrives again.
                OneTimeEventEffect(state.closeConsentEvent) {
                    finishWithResultCode()
                    it.onConsumed()
                }

                // An empty handler consumes every back press, so the close event is the only way
                // this screen ends.
                BackHandler {
                    // disable back button
                }

                // An infinite end offset makes the gradient stretch over the full height of the
                // box, whatever its size.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            brush = Brush.linearGradient(
                                listOf(
                                    localColors.current.gradient.corporate.zero,
                                    localColors.current.gradient.corporate.fifty,
                                    localColors.current.gradient.corporate.hundred,
                                ),

                                // vertical gradient from top to bottom
                                start = Offset(0f, 0f),
                                end = Offset(0f, Float.POSITIVE_INFINITY)

                            ),
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    EDSAppLoadingCircleView()
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        logger.d { "Configuration changed" }

        super.onConfigurationChanged(newConfig)
        // Forwarded after super so the view model sees the change once the activity has applied
        // the new configuration.
        trackingConsentViewModel.onConfigurationChanged()
    }

    override fun onPause() {
        logger.d { "Activity paused" }
        super.onPause()
    }

    /**
     * Only logs; the view model observer is never removed here.
     */
    override fun onDestroy() {
        logger.d { "Activity destroyed" }
        super.onDestroy()
    }
}
