/*
 * Shows an image through Coil's AsyncImage, letting a resolution-selection use case pick the data
 * to load for the current device type, and showing the given drawable on error or when that data
 * is null. The data of the last successful load is kept in state and passed back into the
 * selection on later recompositions. In inspection mode, a locally built ImageLoader and a stub
 * selector returning null replace the Koin-injected ones, so previews show the fallback drawable.
 */
package com.dravirix.moa.android.core.ui.composables.image

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.dravirix.moa.android.core.ui.R
import com.dravirix.moa.android.core.ui.usecases.imageresolution.SelectImageResolutionUseCase
import com.dravirix.moa.android.core.ui.windowsize.DeviceType
import com.dravirix.moa.android.core.ui.windowsize.rememberDeviceType
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

@Composable
fun DravirixAsyncImage(
    imageData: Any?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    contentDescription: String? = null,
    @DrawableRes errorImageRes: Int = R.drawable.ic_image,
    onLuminanceUpdated: ((ImageBrightness) -> Unit)? = null,
    onLoading: (() -> Unit)? = null,
    onSuccess: (() -> Unit)? = null,
    onError: (() -> Unit)? = null,
    cacheToMemory: Boolean = true
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    val previewMode = LocalInspectionMode.current

    // In preview the loader is built once and reused across recompositions via remember.
    val imageLoader =
        if (previewMode) remember { ImageLoader.Builder(context).build() } else koinInject<ImageLoader>()

    // Data of the last successful load, passed on to the resolution selection
    var lastLoadedImageResolutionData by remember { mutableStateOf<Any?>(null) }
    val imageResolutionData =
        imageData.extractDeviceDependentImageResolution(lastLoadedImageResolutionData)

    // The request is rebuilt only when the selected data changes; toggling cacheToMemory alone
    // keeps the old request and its cache policy.
    val request = remember(imageResolutionData) {
        ImageRequest.Builder(context)
            .memoryCachePolicy(if (cacheToMemory) CachePolicy.ENABLED else CachePolicy.DISABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .data(imageResolutionData)
            .crossfade(true)
            .build()
    }

    val defaultImage = painterResource(errorImageRes)
    // Keys include imageResolutionData so the callback records the data this request was built
    // from, not an older selection.
    val successState: ((AsyncImagePainter.State.Success) -> Unit) =
        remember(onSuccess, imageResolutionData, onLuminanceUpdated, scope) {
            { state ->
                onSuccess?.invoke()
                // Writing this state recomposes the caller, and the selector then receives it as
                // lastLoadedImage; if the selection changes as a result, a new request is built
                // and loaded.
                lastLoadedImageResolutionData = imageResolutionData
                // The luminance work runs in the composition's coroutine scope, so it is cancelled
                // if this composable leaves composition before it finishes.
                onLuminanceUpdated?.let { onLum ->
                    scope.launch(block = DravirixAsyncImageDravirixAsyncImageClosure2x1x1(state, onLum))
                }
            }
        }

    AsyncImage(
        model = request,
        error = defaultImage,
        fallback = defaultImage,
        contentScale = contentScale,
        onLoading = remember(onLoading) { { onLoading?.invoke() } },
        onSuccess = successState,
        onError = remember(onError) { { onError?.invoke() } },
        imageLoader = imageLoader,
        contentDescription = contentDescription,
        modifier = modifier
    )
}

@Composable
private fun Any?.extractDeviceDependentImageResolution(lastLoadedImage: Any?): Any? {
    val selectImageResolutionUseCase = provideSelectImageResolutionUseCase()
    return selectImageResolutionUseCase.call(this, rememberDeviceType(), lastLoadedImage)
}

@Composable
private fun provideSelectImageResolutionUseCase(): SelectImageResolutionUseCase {
    val previewMode = LocalInspectionMode.current

    // The stub ignores its inputs and always returns null, so no real image is requested in
    // previews.
    return (if (previewMode) remember {
        object : SelectImageResolutionUseCase {
            override fun call(
                imageData: Any?,
                deviceType: DeviceType,
                lastLoadedImage: Any?
            ): Any? = null
        }
    } else koinInject<SelectImageResolutionUseCase>())
}
