/*
 * Disposal step for a Compose effect: when the effect leaves composition, it cancels whatever
 * rotation sensor manager and coroutine job are currently held in the shared atomic references.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.detail.header

import androidx.compose.runtime.DisposableEffectResult
import com.dravirix.moa.walletui.ui.utils.RotationSensorDataManager
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job

internal class DravirixBarcodeDravirixBarcodeLambdaInlinedOnDisposeClosure5x0x1(
    private val dataManager: AtomicReference<RotationSensorDataManager?>,
    private val job: AtomicReference<Job?>
) : DisposableEffectResult {
    override fun dispose() {
        // Each reference is read at disposal time, and safe calls skip an empty slot, so disposing
        // before setup finished does nothing for that slot.
        dataManager.get()?.cancel()
        job.get()?.cancel()
    }
}
