/*
 * Relays three cart-manager event streams into the view model as a suspend function over the
 * manager. Reaching the max item count vibrates the device and stores a one-time event in the
 * ticket selection state. A denied subtraction raises a dialog flag. An emptied reduction only
 * vibrates.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui

import com.dravirix.moa.android.core.connect.common.updateWith
import com.dravirix.moa.android.core.ui.composables.onetimeevent.OneTimeEvent
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.TimeslotCartManager
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// Observes the cart manager's events for as long as the manager is active.
internal class TimeslotsViewModelClosure1x1(
    private val viewModel: TimeslotsViewModel,
) : suspend (TimeslotCartManager) -> Unit {
    override suspend fun invoke(manager: TimeslotCartManager) {
        // coroutineScope waits for all three collectors, so invoke returns only after every stream
        // completes, and cancelling the caller cancels all three together.
        coroutineScope {
            launch {
                manager.onMaxItemsReached.collect {
                    viewModel.deviceHapticFeedbackService.vibrate()
                    // copy keeps the other selection fields and replaces only the event, so each
                    // emission stores a fresh Invoked.
                    viewModel._ticketSelectionState.updateWith {
                        copy(
                            onMaxAllowedTicketsHit = OneTimeEvent.Invoked(
                                Unit,
                                { viewModel.onMaxAllowedTicketsHitConsumed() },
                            )
                        )
                    }
                }
            }

            launch {
                manager.onSubtractionDenied.collect {
                    viewModel._ticketSelectionState.updateWith {
                        copy(
                            showSubtractionDeniedDialog = true
                        )
                    }
                }
            }

            launch {
                manager.onReductionEmptied.collect {
                    viewModel.deviceHapticFeedbackService.vibrate()
                }
            }
        }
    }
}
