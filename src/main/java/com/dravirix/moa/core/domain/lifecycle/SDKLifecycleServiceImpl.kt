/*
 * Forwards SDK configuration and the delegate provider to the config repository synchronously.
 * Device-data lifecycle work and device id storage run as fire-and-forget coroutines on the
 * service's own scope. That scope uses a SupervisorJob, so one failed job does not cancel its
 * siblings. Its handler reports uncaught exceptions through the delegate provider's logging
 * service once setDelegateService has been called. onForegrounding, onBackgrounding and
 * storeDeviceId return before the repository work finishes.
 */
package com.dravirix.moa.core.domain.lifecycle

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.api.delegate.DelegateProvider
import com.dravirix.moa.core.api.lifecycle.SDKConfiguration
import com.dravirix.moa.core.api.lifecycle.SDKLifecycleService
import com.dravirix.moa.core.domain.devicedata.DeviceDataRepository
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SDKLifecycleServiceImpl(
    private val sdkConfigRepository: SDKConfigRepository,
    private val deviceDataRepository: DeviceDataRepository,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : SDKLifecycleService {

    private val logger = Logger.withTag("SDKLifecycleService")

    /**
     * The handler reads the delegate provider when a failure happens, not at launch. A delegate
     * set after a job starts still receives its report, and with no delegate the exception is
     * dropped without logging.
     */
    private val exceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception is CancellationException) {
                // Cancellation is passed on unchanged
                throw exception
            }
            delegateProvider()?.loggingService()?.logExceptionMapping(
                "WalletSDK",
                "uncaught exception",
                exception
            )
        }
    }
    /**
     * The dispatcher is injectable and defaults to Dispatchers.IO. Because jobs run on it
     * independently, repository calls from separate launches may overlap and finish in any order.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob() + exceptionHandler)

    override fun storeSDKConfiguration(config: SDKConfiguration) {
        sdkConfigRepository.setSDKConfiguration(config)
    }

    override fun getSDKConfiguration(): SDKConfiguration? {
        return sdkConfigRepository.getSDKConfiguration()
    }

    override fun onForegrounding() {
        logger.d {
            "-#-#-# onForegrounding"
        }

        scope.launch(exceptionHandler) {
            deviceDataRepository.onForeGrounding()
        }
    }

    override fun onBackgrounding() {
        logger.d {
            "-#-#-# onBackgrounding"
        }

        scope.launch(exceptionHandler) {
            deviceDataRepository.onBackgrounding()
        }
    }

    override fun setDelegateService(service: DelegateProvider) {
        sdkConfigRepository.delegateProvider = service
    }

    /**
     * The message is silently dropped when no delegate or logging service is present.
     */
    @Suppress("unused")
    fun logMessage(message: String) {
        delegateProvider()?.loggingService()?.logMessage(message)
    }

    /**
     * The id is stored asynchronously, so a getDeviceId call made right after this returns may not
     * yet see the new id.
     */
    override fun storeDeviceId(deviceId: String) {
        scope.launch(exceptionHandler) {
            deviceDataRepository.storeDeviceId(deviceId)
        }
    }

    private fun delegateProvider(): DelegateProvider? {
        return sdkConfigRepository.delegateProvider
    }
}
