package com.dravirix.moa.wallet.data.registration

import kotlinx.coroutines.CoroutineScope

/**
 * Sends the push token to the backend and returns the result of the call.
 * */
internal class WalletRegistrationRepositoryImplRegisterPushtokenForDeviceSuccessSentClosure2x1(
    private val repository: WalletRegistrationRepositoryImpl,
    private val pushToken: String?,
    private val realDeviceId: String,
) : suspend (CoroutineScope) -> Result<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        // Argument order is token first, device id second, the reverse of the constructor order.
        return repository.registrationApi.registerDeviceForNotification(pushToken, realDeviceId)
    }
}
