/*
 * Loads an image from arbitrary data through a Koin-injected Coil ImageLoader and reports when
 * loading starts and ends. In inspection mode (previews) it draws a bundled event background
 * instead, so previews never reach koinInject or any network load. Decoded images skip the memory
 * cache but are kept in the disk cache, and they crossfade in when they arrive.
 */
package com.dravirix.moa.walletui.ui.common.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.dravirix.moa.walletui.R
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import org.koin.compose.koinInject

/**
 * Alpha 1f draws the image fully opaque unless the caller passes a lower value.
 */
private const val DEFAULT_ALPHA_OPAQUE = 1f

@Suppress("LongParameterList")
@Composable
fun WalletAsyncImage(
    imageData: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
    alpha: Float = DEFAULT_ALPHA_OPAQUE,
    onLoadingFinished: () -> Unit = {},
    onLoadingStarted: () -> Unit = {},
) {
    // Static fallback image shown in inspection mode (previews)
    @Composable
    fun fallbackImagePreview() {
        // The fallback takes the caller's contentScale but not their modifier, alpha or color
        // filter, and it fills the available width.
        Image(
            painter = rememberIconResourceMapper().painterResourceFromEnum(IconResourceEnum.EVENT_BACKGROUND_IMAGE),
            contentDescription = null,
            contentScale = contentScale,
            modifier = Modifier.fillMaxWidth(),
        )
    }

    val isInspectionMode = LocalInspectionMode.current
    if (isInspectionMode) {
        fallbackImagePreview()
    } else {
        val imageLoader = koinInject<ImageLoader>()
        AsyncImage(
            imageLoader = imageLoader,
            model =
                ImageRequest.Builder(LocalContext.current)
                    .memoryCachePolicy(CachePolicy.DISABLED)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .data(imageData)
                    .crossfade(true)
                    .build(),
            contentDescription = contentDescription,
            modifier = modifier,
            placeholder =
                if (isInspectionMode) {
                    painterResource(R.drawable.my_events_header) // used as placeholder for preview
                } else {
                    null
                },
            onLoading = remember(onLoadingStarted) { { onLoadingStarted() } },
            onSuccess = remember(onLoadingFinished) { { onLoadingFinished() } },
            onError = remember(onLoadingFinished) { { onLoadingFinished() } },
            contentScale = contentScale,
            colorFilter = colorFilter,
            alpha = alpha,
        )
    }
}

@Composable
private fun ImagePreview() {
    // With null data inside the app theme, this shows the fallback image when rendered in
    // inspection mode.
    DynamicWalletAppTheme {
        WalletAsyncImage(
            imageData = null,
            contentDescription = null,
            contentScale = ContentScale.Fit,
            onLoadingFinished = { },
            onLoadingStarted = { },
        )
    }
}
