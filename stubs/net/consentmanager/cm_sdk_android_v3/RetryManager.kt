// Stand-in for RetryManager of the consentmanager CMP SDK v3, which the in-tree copy (net.consentmanager.cm_sdk_android_v3)
// lacks: reloads the consent page after a delay, up to maxRetryCount times, and says whether to go on.
package net.consentmanager.cm_sdk_android_v3

import android.os.Handler
import android.os.Looper

internal class RetryManager(
    private val maxRetryCount: Int,
    private val retryDelayMs: Long,
    private val webViewManager: WebViewManager,
) {
    private var retryCount = 0
    private val handler = Handler(Looper.getMainLooper())

    /** Calls [callback] with false once the retries are used up or the page could not be reloaded. */
    fun retry(callback: (shouldContinue: Boolean) -> Unit) {
        if (retryCount >= maxRetryCount) {
            callback(false)
            return
        }
        retryCount++
        handler.postDelayed({ webViewManager.performRetry(callback) }, retryDelayMs)
    }

    fun reset() {
        retryCount = 0
        handler.removeCallbacksAndMessages(null)
    }
}
