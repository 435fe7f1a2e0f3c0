package com.dravirix.moa.wallet.data.registration

import com.dravirix.moa.core.data.config.DeviceDataSQL
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the device's push token to the backend and returns the result of the call.
 * */
internal class WalletRegistrationRepositoryImplOnStartSuccessSentClosure2x1(
    private val repository: WalletRegistrationRepositoryImpl,
    private val deviceData: DeviceDataSQL,
    private val deviceId: String,
) : suspend (CoroutineScope) -> Result<Unit> {

    /**
     * The scope parameter is unused; the outcome is only the Result from the API.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        // The push token is read when the call runs, not when the closure is built, so it sends
        // whatever the device data holds then.
        return repository.registrationApi.registerDeviceForNotification(deviceData.pushToken, deviceId)
    }
}
