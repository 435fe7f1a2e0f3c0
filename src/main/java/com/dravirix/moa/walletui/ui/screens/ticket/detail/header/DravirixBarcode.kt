/*
 * Shows a barcode as a QR image on a gradient square that turns with the device's rotation sensor,
 * with the current time in one corner. DravirixBarcode ties the sensor to the host lifecycle: on
 * resume it starts a RotationSensorDataManager and collects its data channel into Compose state,
 * and on pause or disposal it cancels both. Each new SensorData recomposes DravirixBarcodeView,
 * which turns its content by the rotation value. In previews no manager is created, so the
 * rotation stays 0.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.detail.header

import kotlinx.coroutines.flow.receiveAsFlow
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.dravirix.moa.walletui.ui.common.animation.BounceInAnimated
import com.dravirix.moa.walletui.ui.common.animation.p24AnimatedGradientBrush
import com.dravirix.moa.walletui.ui.screens.painter.rememberQrBitmapPainter
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.utils.RotationSensorDataManager
import com.dravirix.moa.walletui.ui.utils.SensorData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Composable
fun DravirixBarcode(
    barcode: String,
    modifier: Modifier,
    lifeCycleOwner: LifecycleOwner = LocalLifecycleOwner.current
) {
    val coroutineScope = rememberCoroutineScope()

    val context = LocalContext.current

    // Compose state written by the sensor collector; each new reading triggers recomposition.
    var rotationState by remember { mutableStateOf(SensorData(0f)) }

    // Plain local vars captured by the observer and onDispose lambdas below; they are not Compose
    // state, so writing them never recomposes.
    var sensorDataManager: RotationSensorDataManager? = remember { null }
    var sensorJob: Job? = remember { null }
    val inspectionMode = LocalInspectionMode.current

    // Keyed on the owner, so a new owner removes the observer from the old lifecycle and registers
    // it on the new one.
    DisposableEffect(key1 = lifeCycleOwner) {
        val lifecycleEventObserver =
            LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        // Init sensor manager
                        if (!inspectionMode && sensorDataManager == null) {
                            sensorDataManager = RotationSensorDataManager(context)
                        }
                        sensorDataManager?.init()

                        // Observer rotation sensor
                        sensorJob = coroutineScope.launch {
                            // receiveAsFlow turns the channel into a flow; collection ends when
                            // sensorJob is cancelled.
                            sensorDataManager?.data?.receiveAsFlow()?.collect { data ->
                                rotationState = data
                            }
                        }

                        onDispose {
                            sensorDataManager?.cancel()
                            sensorJob?.cancel()
                        }
                    }

                    // Stops the sensor and the collector but keeps the manager, so the next
                    // ON_RESUME calls init() on the same instance.
                    Lifecycle.Event.ON_PAUSE -> {
                        // Destroy sensor manager
                        sensorDataManager?.cancel()
                        sensorJob?.cancel()
                    }

                    else -> {

                    }
                }
            }

        // A newly added observer is brought up to the lifecycle's current state, so if the owner
        // is already resumed, ON_RESUME arrives at once.
        lifeCycleOwner.lifecycle.addObserver(lifecycleEventObserver)

        onDispose {
            lifeCycleOwner.lifecycle.removeObserver(lifecycleEventObserver)

            sensorDataManager?.cancel()
            sensorJob?.cancel()
        }
    }

    // Keyed on Unit, so it runs once and clears the references only when the composable leaves
    // composition.
    DisposableEffect(Unit) {
        onDispose {
            sensorJob = null
            sensorDataManager = null
        }
    }

    DravirixBarcodeView(barcode, rotationState, modifier)
}

@Composable
private fun DravirixBarcodeView(
    barcode: String,
    rotationData: SensorData?,
    modifier: Modifier = Modifier
) {
    // One size drives both the gradient brush and the required size of the square.
    val barCodeSize = QRCodeConstants.PASS_QR_CODE_CONTAINER_SIZE

    // clip and background come before rotate, so the gradient square stays upright while
    // everything after rotate, including the caller's modifier and the children, turns; a null
    // rotationData gives 0f, no turn.
    Box(
        modifier = Modifier
            .clip(
                shape = LocalAppShapes.current.medium
            )
            .background(p24AnimatedGradientBrush(barCodeSize))
            .requiredSize(barCodeSize)
            .rotate(rotationData?.rotation ?: 0f)
            .then(modifier)
    ) {
        // A 220 dp panel in the foreground colour, centred on the square behind the QR image.
        Box(
            modifier = Modifier
                .size(220.dp)
                .clip(shape = LocalAppShapes.current.medium)
                .background(
                    color = LocalAppColorScheme.current.foreground
                )
                .align(Alignment.Center)
        ) {
            // Null until the QR bitmap is ready; BounceInAnimated animates the change from null to
            // the painter.
            val qrVisibilityPainter = rememberQrBitmapPainter(barcode)

            BounceInAnimated(
                targetState = qrVisibilityPainter,
                label = "QRCodeVisibilityAnmiation",
            ) { animatedPainter ->
                // No image while the QR bitmap is not drawn yet.
                animatedPainter?.let {
                    Image(
                        painter = it,
                        contentDescription = null,
                    )
                }
            }
        }

        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
        ) {
            // Current time pinned to the bottom-end corner, 8 dp up and 30 dp in.
            CurrentTimeText(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .padding(end = 30.dp),
                textColor = LocalAppColorScheme.current.foreground
            )
        }
    }
}

@Preview
@Composable
private fun Preview_Barcode() {
    DynamicWalletAppTheme {
        // Null rotation draws the barcode unturned.
        DravirixBarcodeView("5412142718286770", null, modifier = Modifier)
    }
}

@Preview
@Composable
private fun Preview_MOA_Barcode() {
    // Same barcode with the theme given true.
    DynamicWalletAppTheme(true) {
        DravirixBarcodeView(barcode = "5412142718286770", rotationData = null, modifier = Modifier)
    }
}
