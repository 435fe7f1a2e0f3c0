// Stand-in for the Queue-it Android SDK (com.queue-it.androidsdk:library, not served): the waiting room is an outside
// service, so the engine and the waiting-room provider answer that Queue-it is not available, as the service answers:
// after the call has returned, on the main thread.
package com.queue_it.androidsdk

import android.app.Activity
import android.os.Handler
import android.os.Looper

enum class Error { INVALID_REQUEST, INVALID_RESPONSE }

class QueuePassedInfo(val queueItToken: String?)

class QueueDisabledInfo(val queueItToken: String?)

class QueueTryPassResult(val isPassedThrough: Boolean)

abstract class QueueListener {
    abstract fun onQueuePassed(queuePassedInfo: QueuePassedInfo)
    abstract fun onQueueViewWillOpen()
    abstract fun onQueueDisabled(queueDisabledInfo: QueueDisabledInfo)
    abstract fun onUserExited()
    abstract fun onQueueItUnavailable()
    abstract fun onError(error: Error, errorMessage: String)
    abstract fun onWebViewClosed()
}

class QueueItEngineOptions {
    var sdkUserAgent: String? = null

    companion object {
        @JvmStatic
        fun getDefault(): QueueItEngineOptions = QueueItEngineOptions()
    }
}

class QueueITEngine(
    activity: Activity,
    customerId: String?,
    eventOrAliasId: String?,
    layoutName: String?,
    language: String?,
    waitingRoomDomain: String?,
    queuePathPrefix: String?,
    private val queueListener: QueueListener,
    options: QueueItEngineOptions,
) {
    fun run(activity: Activity) {
        Handler(Looper.getMainLooper()).post { queueListener.onQueueItUnavailable() }
    }
}

interface QueueITWaitingRoomProviderListener {
    fun onSuccess(result: QueueTryPassResult)
    fun onFailure(errorMessage: String, error: Error)
}

class QueueITWaitingRoomProvider(
    activity: Activity,
    customerId: String?,
    eventOrAliasId: String?,
    layoutName: String?,
    language: String?,
    waitingRoomDomain: String?,
    queuePathPrefix: String?,
    sdkUserAgent: String?,
    private val listener: QueueITWaitingRoomProviderListener,
) {
    fun tryPass() {
        // Always fails here with INVALID_REQUEST; the real provider reports onSuccess with whether
        // the user passed through.
        Handler(Looper.getMainLooper()).post { listener.onFailure("Queue-it is not available", Error.INVALID_REQUEST) }
    }
}
