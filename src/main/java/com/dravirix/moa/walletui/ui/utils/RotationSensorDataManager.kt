package com.dravirix.moa.walletui.ui.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log
import kotlin.math.abs
import kotlin.math.atan2
import kotlinx.coroutines.channels.Channel

class RotationSensorDataManager(
    context: Context
) : SensorEventListener {

    private var oldRotation = 0F

    private val isDebugMode = false

    private val sensorManager: SensorManager by lazy {
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    /**
     * Unlimited capacity means trySend never fails for lack of space, so no reading is dropped
     * while the receiver lags.
     */
    val data = Channel<SensorData>(Channel.Factory.UNLIMITED)

    inline fun <reified T> getTag(tag: T): String = T::class.java.simpleName

    fun init() {
        if (isDebugMode) {
            Log.d(getTag(this), "--> init")
        }
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // Nothing is delivered until this runs, and the listener stays registered until cancel is
        // called.
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) return
        if (event.sensor == null) return
        if (event.sensor.type != Sensor.TYPE_ACCELEROMETER) return
        val methodName = object {}.javaClass.enclosingMethod?.name

        // Readings where both x and y are below 2 (after truncating to one decimal) are ignored,
        // since the device is lying flat and has no clear orientation.
        if (event.values.size >= 2) {
            val vx = (abs(event.values[0]) * 10).toInt() / 10
            val vy = (abs(event.values[1]) * 10).toInt() / 10
            if (vx < 2 && vy < 2) {
                return
            }
        }

        // The buffer is fresh on every event, so this low-pass step only scales each value by 0.15
        // and does not smooth over time; the scaling leaves the atan2 angle unchanged.
        val values = arrayOfNulls<Float>(3).apply { fill(0F) }
        val k = 0.15F
        var i = 0
        // Assumes at most three values; a longer values array would index past the buffer.
        for (v in event.values) {
            values[i] = values[i]?.plus(k * (event.values[i] - values[i]!!))
            i++
        }
        // Angle of gravity in the screen plane, in whole degrees from -180 to 180; for example x =
        // 5, y = 5 gives 45.
        var rotation: Float = Math.round(
            Math.toDegrees(
                atan2(
                    values[0]!!.toDouble(),
                    values[1]!!.toDouble()
                )
            ).toFloat()
        ).toFloat()

        if (isDebugMode) {
            Log.d(methodName, "@@ rotation $rotation, mod ${rotation % 45}")
        }
        // Angles snap to 0, 90, -90 or 180. Exactly 135 and 185 to 180 match no range and are
        // passed on unsnapped.
        if (rotation >= 0) {
            if (rotation < 45) {
                if (isDebugMode) {
                    Log.d(methodName, "V")
                }
                rotation = 0F
            } else if (rotation >= 45 && rotation < 135) {
                if (isDebugMode) {
                    Log.d(methodName, "<")
                }
                rotation = 90F
            } else if (rotation > 135 && rotation < 185) {
                if (isDebugMode) {
                    Log.d(methodName, "^")
                }
                rotation = 180F
            } else {
                if (isDebugMode) {
                    Log.d(methodName, "@Ups $rotation")
                }
            }
        } else {
            if (rotation > -45) {
                if (isDebugMode) {
                    Log.d(methodName, "V")
                }
                rotation = 0F
            } else if (rotation < -135) {
                if (isDebugMode) {
                    Log.d(methodName, "^")
                }
                rotation = 180F
            } else if (rotation < -45) {
                if (isDebugMode) {
                    Log.d(methodName, ">")
                }
                rotation = -90F
            } else {
                if (isDebugMode) {
                    Log.d(methodName, "@Ups $rotation")
                }
            }
        }
        // Only changes are sent, so listeners receive one item per orientation change.
        if (oldRotation == rotation) {
            return
        }
        oldRotation = rotation
        data.trySend(
            SensorData(rotation)
        )
    }

    fun cancel() {
        if (isDebugMode) {
            Log.d(getTag(this), " --> cancel")
        }
        sensorManager.unregisterListener(this)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // ignore
    }
}
