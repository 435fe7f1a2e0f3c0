/*
 * Turns pinch and drag gestures into zoom and offset values held in float states shared with the
 * caller. Each event first updates zoom, then either rotates and clamps the pan into the offsets
 * or resets them.
 */
package com.dravirix.moa.walletui.ui.screens.p24only

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

internal class ImagePinchZoomDialogImagePinchZoomDialogContentClosure2x1x1x2x1(
    private val screenWidth: Float,
    private val screenHeight: Float,
    private val zoomState: MutableFloatState,
    private val angleState: MutableFloatState,
    private val offsetXState: MutableFloatState,
    private val offsetYState: MutableFloatState,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTransformGestures { centroid, pan, zoom, rotation ->
            zoomState.value = (zoomState.value * zoom).coerceIn(minimumValue = 1f, maximumValue = 4f)
            if (zoomState.value > 1f) {
                // The pan is scaled by zoom, so at zoom 2 a finger drag moves the offset twice as
                // far.
                val x = pan.x * zoomState.value
                val y = pan.y * zoomState.value
                // The pan vector is rotated by angleState, which is converted from degrees; at 90°
                // and zoom 2, a pan of (5,0) becomes (0,10).
                val angleInRad = angleState.value * PI / 180
                offsetXState.value =
                    (offsetXState.value + (x * cos(angleInRad) - y * sin(angleInRad)).toFloat()).coerceIn(
                        minimumValue = -screenWidth * zoomState.value,
                        maximumValue = screenWidth * zoomState.value,
                    )
                offsetYState.value =
                    (offsetYState.value + (x * sin(angleInRad) + y * cos(angleInRad)).toFloat()).coerceIn(
                        minimumValue = -screenHeight * zoomState.value,
                        maximumValue = screenHeight * zoomState.value,
                    )
            } else {
                // At zoom 1 the offsets go back to zero.
                offsetXState.value = 0f
                offsetYState.value = 0f
            }
        }
    }
}
