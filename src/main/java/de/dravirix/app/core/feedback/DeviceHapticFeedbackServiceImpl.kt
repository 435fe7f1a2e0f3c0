/*
 * Provides device haptic feedback by asking the injected HintService for a vibration of the fixed
 * interval defined in the companion object.
 */
package de.dravirix.app.core.feedback

import com.dravirix.moa.android.core.connect.feedback.DeviceHapticFeedbackService
import de.dravirix.app.services.HintService

class DeviceHapticFeedbackServiceImpl(
    private val hintService: HintService
) : DeviceHapticFeedbackService {

    private companion object {
        const val DEFAULT_FEEDBACK_VIBRATION_INTERVAL_MS = 50
    }

    override fun vibrate() = hintService.hapticFeedback(DEFAULT_FEEDBACK_VIBRATION_INTERVAL_MS)
}
