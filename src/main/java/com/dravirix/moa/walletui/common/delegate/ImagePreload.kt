/*
 * Warms the image cache for a batch of URLs in the background, as the ImagePreloadService
 * implementation. preloadImages removes duplicate URLs and starts one coroutine per batch. That
 * coroutine fetches every URL at the same time through preloadImage, which builds a request with
 * createImageRequest, runs it on the shared ImageLoader and maps the outcome to a Result. The call
 * returns at once, and the end of the batch is only logged.
 */
package com.dravirix.moa.walletui.common.delegate

import android.content.Context
import coil3.ImageLoader
import coil3.network.NetworkHeaders
import coil3.network.httpHeaders
import coil3.request.CachePolicy
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import com.dravirix.moa.core.api.imagepreloading.ImagePreloadService
import com.dravirix.moa.walletui.ui.utils.Log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class ImagePreload(
    private val context: Context,
    private val imageLoader: ImageLoader,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ImagePreloadService {

    /**
     * With SupervisorJob, a failed batch does not cancel this scope, so later preloadImages calls
     * can still launch.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob())

    override fun preloadImages(imageUrls: List<String>) {
        // The set fetches each URL once, for example three URLs with one repeated give two
        // requests.
        val imageUrlSet = imageUrls.toSet()
        scope.launch {
            Log.d(TAG, "----> Started image preloading of Image Url Set $imageUrlSet")
            imageUrlSet
                .map { imageUrl ->
                    async {
                        // Errors come back as a failed Result instead of being thrown, so one bad
                        // URL leaves its sibling fetches running.
                        preloadImage(imageUrl = imageUrl)
                    }
                }.awaitAll()
        }.invokeOnCompletion { exception ->
            Log.d(
                TAG,
                "---> Event Image URL Set $imageUrlSet completed, exceptionMessage: ${exception?.message}"
            )
        }
    }

    private suspend fun preloadImage(imageUrl: String): Result<Unit> {
        val request = createImageRequest(imageUrl)
        return when (val result = imageLoader.execute(request)) {
            is SuccessResult -> Result.success(Unit)
            is ErrorResult -> Result.failure(result.throwable)
        }
    }

    /**
     * Memory caching is off while disk and network stay on, and the request carries a
     * Cache-Control: no-cache header.
     */
    private fun createImageRequest(imageUrl: String): ImageRequest {
        val noCacheHeaders = NetworkHeaders.Builder()
            .set("Cache-Control", "no-cache")
            .build()
        return ImageRequest.Builder(context)
            .data(imageUrl)
            .networkCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .memoryCachePolicy(CachePolicy.DISABLED)
            .httpHeaders(noCacheHeaders)
            .build()
    }

    companion object {
        private const val TAG = "ImagePreload"
    }
}
