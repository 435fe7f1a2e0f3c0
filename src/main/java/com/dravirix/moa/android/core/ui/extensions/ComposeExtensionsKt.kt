/*
 * Android interop helpers for Compose: finding the hosting Activity and mapping text alignment to
 * TextView constants.
 */
package com.dravirix.moa.android.core.ui.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.TextView
import androidx.compose.ui.text.style.TextAlign

/**
 * Recursively unwraps ContextWrapper layers until an Activity appears; returns null if the chain
 * ends elsewhere.
 */
tailrec fun Context.getActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

fun TextAlign.convertToTextViewTextAlign() = when (this) {
    // Left and Start both map to text start; Right, Justify and any other value fall back to
    // gravity.
    TextAlign.Left -> TextView.TEXT_ALIGNMENT_TEXT_START
    TextAlign.Center -> TextView.TEXT_ALIGNMENT_CENTER
    TextAlign.Start -> TextView.TEXT_ALIGNMENT_TEXT_START
    TextAlign.End -> TextView.TEXT_ALIGNMENT_TEXT_END
    else -> TextView.TEXT_ALIGNMENT_GRAVITY
}
