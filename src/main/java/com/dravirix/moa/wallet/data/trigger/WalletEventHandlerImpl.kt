/*
 * Turns lifecycle events into wallet work. A coroutine started at construction collects the
 * notifier's event flow and calls the matching handler, finishing each event before taking the
 * next. Start and login trigger the initial background update, while stop and logout halt it.
 * Login and logout also clear stored local events, and logout further unregisters the push token
 * when registration is enabled and clears customer and device data.
 */
package com.dravirix.moa.wallet.data.trigger

import co.touchlab.kermit.Logger

import com.dravirix.moa.core.api.lifecycle.feature.SDKFeature
import com.dravirix.moa.core.data.common.persistence.db.CoreDBRepository
import com.dravirix.moa.core.data.trigger.EventHandler
import com.dravirix.moa.core.data.trigger.EventNotifier
import com.dravirix.moa.core.data.trigger.LifecycleEvent
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.wallet.data.common.persistence.db.local.WalletDBRepository
import com.dravirix.moa.wallet.domain.registration.WalletRegistrationRepository
import com.dravirix.moa.wallet.domain.syncupdate.BackgroundUpdateRepository
import com.dravirix.moa.wallet.domain.syncupdate.RemoteUpdateRepository

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class WalletEventHandlerImpl(
    private val basicEventHandler: EventNotifier,
    private val remoteUpdateRepository: RemoteUpdateRepository,
    private val walletRegistrationRepository: WalletRegistrationRepository,
    private val backgroundUpdateRepository: BackgroundUpdateRepository,
    private val localDBSource: WalletDBRepository,
    private val coreDBSource: CoreDBRepository,
    private val sdkConfigRepository: SDKConfigRepository,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : EventHandler {

    private var logger: Logger = Logger.withTag(WalletEventHandlerImpl::class.simpleName ?: "")

    /**
     * Reached only by throwables the collector does not catch, such as Errors; the launched
     * collection then ends, and the failure is logged at debug level only.
     */
    private val exceptionHandler = CoroutineExceptionHandler { coroutineContext, exception ->
        logger.d { "-#-# exception: $exception" }

    }
    /**
     * SupervisorJob keeps the scope alive if one child fails; an event whose handling fails is
     * logged in the collector, which goes on with the next event.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob() + exceptionHandler)

    init {
        scope.launch {
            // Suspends for the life of the scope; handlers run one at a time in arrival order, so
            // a slow handler delays later events.
            basicEventHandler.onLifecycleEvent.collect { event ->
                try {
                    when (event) {
                        LifecycleEvent.ON_START -> onStart()
                        LifecycleEvent.ON_STOP -> onStop()
                        LifecycleEvent.ON_LOGIN -> onLogin()
                        LifecycleEvent.ON_LOGOUT -> onLogout()
                    }
                } catch (e: CancellationException) {
                    // CancellationException is an Exception subtype, so without this rethrow the
                    // catch below would swallow scope cancellation and keep collecting.
                    throw e
                } catch (e: Exception) {
                    logger.e(e) { "handling $event failed: $e" }
                }
            }
        }
    }

    override suspend fun onStart() {
        logger.d { "onStart" }
        remoteUpdateRepository.onStart()

        walletRegistrationRepository.onStart()

        // Passes false here and true on login, which is the only difference between the two calls.
        backgroundUpdateRepository.triggerInitialUpdateJob(isFormLogin = false)
    }

    override suspend fun onStop() {
        logger.d { "onStop" }
        backgroundUpdateRepository.stopBackgroundUpdateJob()
    }

    override suspend fun onLogin() {
        // reset local wallet data
        localDBSource.removeLocalEvents()
        // Local events are removed before the update is triggered, so it starts from an empty
        // event store.
        backgroundUpdateRepository.triggerInitialUpdateJob(isFormLogin = true)
    }

    override suspend fun onLogout() {
        // Stopping the job first keeps a running update from being left going while the stored
        // data below is cleared.
        backgroundUpdateRepository.stopBackgroundUpdateJob()

        // reset registration
        val useRegistration = sdkConfigRepository.getSDKConfiguration()?.let {
            it.featureConfig?.hasFeature(SDKFeature.USE_REGISTRATION)
        } ?: false

        // A missing SDK or feature configuration yields false, so the push token is then left
        // registered.
        if (useRegistration) {
            walletRegistrationRepository.unregisterPushtokenForDevice()
            walletRegistrationRepository.setLastPushRequestTimestamp(0L)
        }

        // Passing null for all four values clears the stored customer info.
        coreDBSource.storeCustomerInfo(null,null,null,null)
        localDBSource.removeLocalEvents()
        localDBSource.resetDeviceDataOnLogout()
    }
}
