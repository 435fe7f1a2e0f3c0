package com.dravirix.moa.android.core.ui.composables.progressindicator

import androidx.compose.ui.graphics.Color

/**
 * Supplies the color of the progress indicator.
 *
 * When calling [invoke], this lambda checks for the progress value. If color changing is enabled and the
 * progress reaches 1.0f (100%), it returns the [successColor]. Otherwise, it returns the [progressColor].
 */
internal class EDSAppLinearProgressIndicatorEDSAppLinearProgressIndicatorProgressColorClosure2x1(
    private val changeColorOnSuccess: Boolean,
    private val progress: Float,
    private val successColor: Color,
    private val progressColor: Color
) : () -> Color {
    /**
     * Progress at or above 1f counts as success, so a value overshooting to 1.05f still gives
     * successColor. With changeColorOnSuccess false, progressColor is always returned.
     */
    override fun invoke(): Color =
        if (changeColorOnSuccess && progress >= 1f) {
            successColor
        } else {
            progressColor
        }
}
