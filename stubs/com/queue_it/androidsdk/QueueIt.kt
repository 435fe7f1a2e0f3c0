// Stand-in for the Queue-it Android SDK (com.queue-it.androidsdk:library, not served): the waiting room is an outside
// service, so the engine and the waiting-room provider answer that Queue-it is not available.
package com.queue_it.androidsdk

import android.app.Activity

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
        queueListener.onQueueItUnavailable()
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
        listener.onFailure("Queue-it is not available", Error.INVALID_REQUEST)
    }
}
