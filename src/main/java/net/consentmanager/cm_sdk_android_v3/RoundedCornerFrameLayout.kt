/*
 * Clips child drawing to a rounded rectangle over the whole view. setCornerRadii turns clipping on
 * or off and asks for a redraw. dispatchDraw rebuilds the path from the current size on each draw,
 * so a size change needs no extra call.
 */
package net.consentmanager.cm_sdk_android_v3

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * FrameLayout that clips its children to rounded corners.
 */
class RoundedCornerFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var shouldClip = false
    private val rect = RectF()
    private val path = Path()
    private var radii = FloatArray(8)

    /**
     * Passing null turns clipping off and keeps the old radii. The values are copied in, so later
     * edits to the caller's array have no effect. Path.addRoundRect needs at least eight values,
     * two per corner.
     */
    fun setCornerRadii(newRadii: FloatArray?) {
        shouldClip = newRadii != null
        if (newRadii != null) {
            if (radii.size != newRadii.size) radii = newRadii.copyOf() else System.arraycopy(newRadii, 0, radii, 0, newRadii.size)
        }
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (!shouldClip) {
            super.dispatchDraw(canvas)
            return
        }
        // Saving and then restoring the canvas to this count removes the clip once the children
        // have been drawn.
        val save = canvas.save()
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(rect, radii, Path.Direction.CW)
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }
}
