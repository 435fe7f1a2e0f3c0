/*
 * Picks which image source to load from the given image data, device type and previously loaded
 * image.
 */
package com.dravirix.moa.android.core.ui.usecases.imageresolution

import com.dravirix.moa.android.core.ui.windowsize.DeviceType

interface SelectImageResolutionUseCase {
  fun call(
    imageData: Any?,
    deviceType: DeviceType,
    lastLoadedImage: Any?,
  ): Any?
}
