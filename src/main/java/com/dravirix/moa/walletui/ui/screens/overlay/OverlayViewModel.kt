package com.dravirix.moa.walletui.ui.screens.overlay

import android.app.NotificationManager
import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dravirix.moa.addon.api.tracking.TrackingService
import com.dravirix.moa.wallet.api.error.WalletErrorMessage
import com.dravirix.moa.walletui.domain.usecases.crm.LoadOverlayDataUseCase
import com.dravirix.moa.walletui.domain.usecases.crm.LoadOverlayResult
import com.dravirix.moa.walletui.domain.usecases.deeplink.ProcessWalletDeepLinkUseCase
import com.dravirix.moa.walletui.events.NavigationEventBus
import com.dravirix.moa.walletui.i18n.asTranslatable
import com.dravirix.moa.walletui.ui.utils.Log
import com.ramcosta.composedestinations.generated.destinations.RootOverlayDialogScreenDestination

import de.palm.composestateevents.consumed
import de.palm.composestateevents.triggered

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private const val TAG = "OverlayViewModel"

/**
 * ViewModel for overlay dialog screen.
 *
 * ## User Interaction Flow
 *
 * This ViewModel handles user interactions after an overlay is displayed. The flow is:
 *
 * 1. **Overlay Display**: Overlay is loaded and displayed to the user
 * 2. **User Clicks Link**: User taps a link in the overlay content
 * 3. **onLinkClicked()**: Receives the raw link string
 * 4. **Deep Link Processing**: Link is processed by [ProcessWalletDeepLinkUseCase]
 * 5. **Navigation Delegation**: Processed deep link is emitted to [NavigationEventBus]
 *
 *
 * ## Error Handling
 * - Deep link processing failures and missing links close the dialog via [OverlayScreenState.onCloseDialog]
 *
 *
 * @see ProcessWalletDeepLinkUseCase for deep link processing logic
 * @see NavigationEventBus for navigation delegation
 */
class OverlayViewModel(
    private val processWalletDeepLinkUseCase: ProcessWalletDeepLinkUseCase,
    private val loadOverlayDataUseCase: LoadOverlayDataUseCase,
    private val context: Context,
    savedStateHandle: SavedStateHandle,
    private val trackingProvider: TrackingService,
    private val navigationEventBus: NavigationEventBus
) : ViewModel() {

    /**
     * Read once at construction; later changes to the saved state are not picked up.
     */
    private val navArgs = RootOverlayDialogScreenDestination.argsFrom(savedStateHandle)

    private val _overlayState = MutableStateFlow(OverlayScreenState())
    val overlayState = _overlayState.asStateFlow()

    private var linkProcessingJob: Job? = null

    init {
        initializeOverlay()
    }

    /**
     * Handles link clicks in overlay content and initiates deep link processing.
     */
    fun onLinkClicked(link: String?) {
        // A missing link closes the dialog straight away without starting any job.
        if (link == null) {
            _overlayState.update { it.copy(onCloseDialog = triggered) }
            return
        }

        // Prevent multiple simultaneous link clicks
        if (linkProcessingJob?.isActive == true) return

        linkProcessingJob = viewModelScope.launch {
            val result = processWalletDeepLinkUseCase.call(link)

            if (result.isSuccess) {
                navigationEventBus.emit(result.getOrThrow())
            }

            // A failed deep link closes the dialog; on success the dialog stays open and
            // navigation is left to the event bus.
            if (result.exceptionOrNull() != null) {
                _overlayState.update { it.copy(onCloseDialog = triggered) }
            }
        }
    }

    /**
     * Marks the close dialog event as consumed so it is not processed again.
     */
    fun onCloseDialogConsumed() {
        // Resetting to consumed stops the same close event from firing again on recomposition.
        _overlayState.update { it.copy(onCloseDialog = consumed) }
    }

    private fun initializeOverlay() {
        val overlay = navArgs.overlay
        val overlayId = navArgs.overlayId

        if (overlay != null) {
            // A passed-in overlay is shown at once, with no load and no notification removed.
            _overlayState.update { it.copy(overlay = overlay, isLoading = false) }
        } else if (overlayId != null) {
            fetchOverlay(overlayId)
        }
    }

    private fun fetchOverlay(overlayId: String) {
        viewModelScope.launch {
            _overlayState.update { it.copy(isLoading = true) }

            val result = loadOverlayDataUseCase.call(overlayId)
            val (overlay, errorTextRes) = when (result) {
                is LoadOverlayResult.OverlayAvailable -> {
                    // The matching notification is cleared only once the overlay actually loaded,
                    // so a failed fetch leaves it in place.
                    removeNotification(overlayId)
                    result.overlay to null
                }
                is LoadOverlayResult.Error -> {
                    null to result.errorMessage.asTranslatable()
                }
                else -> {
                    null to WalletErrorMessage.CRM_OVERLAY_NOT_FOUND.asTranslatable()
                }
            }

            _overlayState.update {
                it.copy(
                    overlay = overlay,
                    errorTextRes = errorTextRes,
                )
            }
        }.invokeOnCompletion {
            _overlayState.update { it.copy(isLoading = false) }
        }
    }

    private fun removeNotification(overlayId: String) {
        try {
            // overlayId must parse as an Int because it doubles as the notification id; a
            // non-numeric id throws here and is only logged, so loading still succeeds.
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            notificationManager?.cancel(overlayId.toInt())
        } catch (e: Exception) {
            Log.e(TAG, "cancel notification $overlayId", e)
        }
    }

}
