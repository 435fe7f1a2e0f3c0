/*
 * Two-valued brightness classification delivered through the luminance callback.
 */
package com.dravirix.moa.android.core.ui.composables.image

sealed class ImageBrightness {
    data object Dark : ImageBrightness()
    data object Light : ImageBrightness()
}
