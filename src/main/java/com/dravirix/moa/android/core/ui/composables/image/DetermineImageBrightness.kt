/*
 * Classifies an image as light or dark off the main thread by shrinking it, reading its pixels,
 * averaging a weighted luminance and comparing that with half of 255.
 */
package com.dravirix.moa.android.core.ui.composables.image

import android.graphics.Bitmap
import android.graphics.Color

import coil3.Image
import coil3.toBitmap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

suspend fun determineImageBrightness(coilImage: Image, downscaleFactor: Int = 8): ImageBrightness =
    withContext(Dispatchers.Default) {
        // downscaling pixel array to increase performance
        val width = (coilImage.width / downscaleFactor).coerceAtLeast(1)
        val height = (coilImage.height / downscaleFactor).coerceAtLeast(1)

        val size = width * height
        val pixels = IntArray(size)

        val bitmap = coilImage
            .toBitmap(width, height)
            .toSoftwareBitmap()
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)

        var brightnessSum = 0L

        for (index in 0..<size) {
            val red = Color.red(pixels[index])
            val green = Color.green(pixels[index])
            val blue = Color.blue(pixels[index])

            val luminance = ((red * 299) + (green * 587) + (blue * 114)) / 1000 // YIQ / YUV Weighting
            brightnessSum += luminance
            ensureActive()
        }

        bitmap.recycle()

        val avgLuminance = brightnessSum / size
        // Average 128 gives about 0.502, so Light; 127 gives Dark.
        if (avgLuminance / 255f > 0.5f) ImageBrightness.Light else ImageBrightness.Dark
    }

private fun Bitmap.toSoftwareBitmap(): Bitmap {
    // Hardware bitmaps can't be read with getPixels, so they are copied into ARGB_8888 memory
    // first.
    return if (config == Bitmap.Config.HARDWARE) {
        copy(Bitmap.Config.ARGB_8888, true)!!
    } else {
        this
    }
}
