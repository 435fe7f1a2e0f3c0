/*
 * Reports a tapped URLSpan's URL through onLinkClick instead of the default handling. On finger
 * lift, the touch point is mapped to a text offset; any other event, or a tap off a link, goes to
 * LinkMovementMethod.
 */
package com.dravirix.moa.android.core.ui.composables.text.html

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

internal class CustomLinkMovementMethod(
  private val onLinkClick: (String) -> Unit,
) : LinkMovementMethod() {
  override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
    if (event.action != MotionEvent.ACTION_UP) return super.onTouchEvent(widget, buffer, event)
    var x = event.x.toInt()
    var y = event.y.toInt()
    // Subtracting padding and adding scroll makes the point relative to the laid-out text.
    x -= widget.totalPaddingLeft
    y -= widget.totalPaddingTop
    x += widget.scrollX
    y += widget.scrollY
    val layout = widget.layout
    val line = layout.getLineForVertical(y)
    val off = layout.getOffsetForHorizontal(line, x.toFloat())
    val links = buffer.getSpans(off, off, URLSpan::class.java)
    if (links.isNotEmpty()) {
        // Only the first span found at that offset is reported.
        onLinkClick(links[0].url)
      return true
    }
    return super.onTouchEvent(widget, buffer, event)
  }
}
