/*
 * Coroutine body that classifies the brightness of the image in a successful Coil painter state
 * and hands the result to the callback, dropping any exception other than cancellation.
 */
package com.dravirix.moa.android.core.ui.composables.image

import coil3.compose.AsyncImagePainter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Determines the brightness of a successfully loaded image and reports it
 * through [onLuminanceUpdated].
 */
internal class DravirixAsyncImageDravirixAsyncImageClosure2x1x1(
    private val success: AsyncImagePainter.State.Success,
    private val onLuminanceUpdated: (ImageBrightness) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val image = success.result.image

        try {
            val newBrightness = determineImageBrightness(image)
            onLuminanceUpdated(newBrightness)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being swallowed by the
            // catch-all below.
            throw e
        } catch (e: Exception) {
            // failures are ignored
        }
    }
}
