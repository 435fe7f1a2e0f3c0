/*
 * Abstraction for triggering a device vibration as haptic feedback.
 */
package com.dravirix.moa.android.core.connect.feedback

interface DeviceHapticFeedbackService {
    fun vibrate()
}
