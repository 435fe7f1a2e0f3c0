/*
 * Suspending block that streams rotation sensor readings into Compose state, so each reading
 * updates the barcode state that readers observe.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.detail.header

import androidx.compose.runtime.MutableState
import com.dravirix.moa.walletui.ui.utils.RotationSensorDataManager
import com.dravirix.moa.walletui.ui.utils.SensorData
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Collects the rotation sensor data into the barcode state.
 */
internal class DravirixBarcodeDravirixBarcodeObserverClosure1x1x1(
    private val dataManager: AtomicReference<RotationSensorDataManager?>,
    private val dataDelegate: MutableState<SensorData>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The manager is read once, when the block starts, so a manager stored later is not picked up;
     * if it is empty, the block returns at once.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // receiveAsFlow hands each channel element to only one collector, and collect suspends
        // until the channel closes or the coroutine is cancelled.
        dataManager.get()?.data?.receiveAsFlow()?.onEach { rotationData ->
            dataDelegate.value = rotationData
        }?.collect()
    }
}
