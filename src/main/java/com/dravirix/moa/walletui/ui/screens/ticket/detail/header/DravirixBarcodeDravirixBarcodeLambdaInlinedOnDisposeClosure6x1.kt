/*
 * Disposal step for a Compose effect: it cancels the rotation sensor manager and the coroutine job
 * currently held in the shared atomic references, skipping either one if it is empty.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.detail.header

import androidx.compose.runtime.DisposableEffectResult
import com.dravirix.moa.walletui.ui.utils.RotationSensorDataManager
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job

internal class DravirixBarcodeDravirixBarcodeLambdaInlinedOnDisposeClosure6x1(
    private val dataManager: AtomicReference<RotationSensorDataManager?>,
    private val job: AtomicReference<Job?>
) : DisposableEffectResult {
    override fun dispose() {
        dataManager.get()?.cancel()
        job.get()?.cancel()
    }
}
