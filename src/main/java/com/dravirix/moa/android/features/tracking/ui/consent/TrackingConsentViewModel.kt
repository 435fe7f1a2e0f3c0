/*
 * Drives the consent screen as a lifecycle observer. On onCreate it binds the consent manager from
 * TrackingConsentController to the activity and opens the consent layer once; pause, destroy and
 * configuration changes are forwarded to that manager. From init it collects the controller's
 * events and, on a consent result or an error, publishes a one-shot close event in uiState.
 * cmpManager is filled lazily in onCreate, so every later use first checks that it is initialized.
 */
package com.dravirix.moa.android.features.tracking.ui.consent

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dravirix.moa.addon.api.tracking.TrackingService
import com.dravirix.moa.android.core.connect.logger.AndroidKLogger
import com.dravirix.moa.android.core.ui.composables.onetimeevent.OneTimeEvent
import com.dravirix.moa.android.features.tracking.data.consent.TrackingConsentController
import com.dravirix.moa.android.features.tracking.data.consent.TrackingConsentEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

import net.consentmanager.cm_sdk_android_v3.CMPManager

class TrackingConsentViewModel(
    private val trackingService: TrackingService,
    private val trackingConsentController: TrackingConsentController,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Assigned only through getCmpManager in onCreate; it stays uninitialized if onCreate never
     * receives a ComponentActivity.
     */
    private lateinit var cmpManager: CMPManager
    /**
     * Guards openConsentLayerIfNeeded so the layer is opened at most once per ViewModel instance,
     * even if onCreate runs again.
     */
    private var hasOpenedConsentLayer = false
    internal val logger = AndroidKLogger(this)

    // ----------------- UI State -----------------
    private val _uiState = MutableStateFlow(TrackingConsentUiState())
    val uiState: StateFlow<TrackingConsentUiState> = _uiState.asStateFlow()

    // Based on this we jump to consent details instead of first layer
    private var jumpToSettings = true

    init {
        observeConsentEvents()
    }

    // ----------------- Lifecycle events -----------------
    override fun onCreate(owner: LifecycleOwner) {
        // Owners that are not a ComponentActivity end setup here, leaving cmpManager unset.
        val activity = owner as? ComponentActivity ?: return
        // Overwrites the initial true with the intent extra, which falls back to false when the
        // intent lacks it.
        jumpToSettings = activity.intent.getBooleanExtra("KEY_JUMP_TO_SETTINGS", false)
        logger.d { "Lifecycle onCreate observed for ${activity::class.simpleName}, jumpToSettings: $jumpToSettings" }

        // The manager must be assigned before setActivity and openConsentLayerIfNeeded, which both
        // use it.
        cmpManager = getCmpManager()
        cmpManager.setActivity(activity)
        openConsentLayerIfNeeded()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        logger.d { "Lifecycle onPause observed" }
        // The check avoids an UninitializedPropertyAccessException when onCreate returned early.
        if (::cmpManager.isInitialized) {
            cmpManager.onApplicationPause()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        logger.d { "Lifecycle onDestroy observed" }
        if (::cmpManager.isInitialized) {
            cmpManager.onActivityDestroyed()
        }
    }

    /**
     * A public method rather than an observer override, so it runs only when called from outside;
     * it does nothing before cmpManager is set.
     */
    fun onConfigurationChanged() {
        // Handle resize
        logger.d { "Configuration changed" }
        if (::cmpManager.isInitialized) {
            cmpManager.onApplicationResume()
        }
    }

    // ----------------- Event observation -----------------
    private fun observeConsentEvents() {
        viewModelScope.launch(Dispatchers.Default) {
            // collectLatest cancels unfinished handling of an earlier event when a newer one
            // arrives; LayerShown and LayerClosed fall through with no effect.
            trackingConsentController.events.collectLatest { event ->
                logger.d { "Received TrackingConsentEvent: $event" }
                when (event) {
                    is TrackingConsentEvent.Consent, is TrackingConsentEvent.Error -> {
                        triggerCloseConsentEvent()
                    }
                    else -> {}
                }
            }
        }
    }

    private fun triggerCloseConsentEvent() {
        // update applies the change atomically, so it can run from Dispatchers.Default; the
        // Invoked callback resets the event to Consumed once the consumer runs it, so the close
        // fires once.
        _uiState.update {
            it.copy(
                closeConsentEvent = OneTimeEvent.Invoked(Unit) { onCloseConsentConsumed() },
            )
        }
    }

    private fun onCloseConsentConsumed() {
        _uiState.update {
            it.copy(
                closeConsentEvent = OneTimeEvent.Consumed,
            )
        }
    }

    // ----------------- Open show the consent layer -----------------
    private fun openConsentLayerIfNeeded() {
        if (hasOpenedConsentLayer) return
        hasOpenedConsentLayer = true

        // The screen view is logged from the callback, each time forceOpen invokes it.
        cmpManager.forceOpen(jumpToSettings) { result ->
            trackScreenView()
        }
    }

    // ----------------- Helpers -----------------
    private fun getCmpManager(): CMPManager {
        // Fetches the controller's instance only on first use; later calls return the stored
        // manager.
        if (!::cmpManager.isInitialized) {
            cmpManager = trackingConsentController.getConsentManagerInstance()
        }
        return cmpManager
    }

    private fun trackScreenView() {
        trackingService.logScreen(TrackingConsentTrackingKeys.SCREEN_VIEW_KEY_TRACKING_CONSENT_SCREEN)
    }
}
