/*
 * Chooses an image URL from resolution variants using the device size and the current network
 * status, and returns any other image data unchanged.
 */
package com.dravirix.moa.android.core.ui.usecases.imageresolution

import com.dravirix.moa.android.core.ui.composables.image.models.ImageResolutionVariants
import com.dravirix.moa.android.core.ui.windowsize.DeviceType
import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import com.dravirix.moa.core.api.network.NetworkService

class SelectImageResolutionUseCaseImpl(
  private val networkService: NetworkService,
) : SelectImageResolutionUseCase {
  override fun call(
    imageData: Any?,
    deviceType: DeviceType,
    lastLoadedImage: Any?,
  ): Any? {
    if (imageData is ImageResolutionVariants) {
      // Reads the connectivity status once per call, so a later network change only takes effect
      // on the next call.
      val connectivity = networkService
        .watchConnectivityStatus()
        .value
      // True for Tablet and LargeTablet, false for SmallPhone and Phone.
      val useHighQuality = deviceType >= DeviceType.Tablet

      return when (connectivity) {
        is ConnectivityStatus.Connected -> {
          when {
            // High resolution needs both an unmetered connection and a tablet-sized device; for
            // example, a Tablet on a metered link gets low resolution.
            !connectivity.isMetered && useHighQuality -> imageData.highResImageUrl
            else -> imageData.lowResImageUrl
          }
        }

        is ConnectivityStatus.Disconnected -> {
          // Offline, the previously loaded image is kept so the view doesn't switch sources; low
          // resolution is only the fallback when nothing was loaded.
          when (lastLoadedImage) {
            null -> imageData.lowResImageUrl
            else -> lastLoadedImage
          }
        }
      }
    } else {
      return imageData
    }
  }
}
