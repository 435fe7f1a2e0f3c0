/*
 * Pairs a low-resolution and a high-resolution URL for one image.
 */
package com.dravirix.moa.android.core.ui.composables.image.models

data class ImageResolutionVariants(
    val lowResImageUrl: String,
    val highResImageUrl: String
)
