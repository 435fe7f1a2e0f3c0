/*
 * Holds one snapped device rotation in degrees.
 */
package com.dravirix.moa.walletui.ui.utils

data class SensorData(
    val rotation: Float,
)
