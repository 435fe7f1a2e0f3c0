/*
 * Disposal step for a Compose effect that watched a lifecycle: it unregisters the observer from
 * the owner's lifecycle and then cancels the job currently stored in the shared reference.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.detail.header

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job

class DravirixBarcodeDravirixBarcodeLambdaInlinedOnDisposeClosure5x1(
    private val lifeCycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val job: AtomicReference<Job?>
) : DisposableEffectResult {
    override fun dispose() {
        // Removing the observer stops further lifecycle events from reaching it after the effect
        // is gone.
        lifeCycleOwner.lifecycle.removeObserver(observer)
        job.get()?.cancel()
    }
}
