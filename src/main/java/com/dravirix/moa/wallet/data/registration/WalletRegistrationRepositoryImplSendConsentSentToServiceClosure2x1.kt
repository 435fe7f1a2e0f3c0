package com.dravirix.moa.wallet.data.registration

import com.dravirix.moa.wallet.generated.registration.NCRSConsent
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the selected consents to the backend and returns the result of the call.
 * */
internal class WalletRegistrationRepositoryImplSendConsentSentToServiceClosure2x1(
    private val repository: WalletRegistrationRepositoryImpl,
    private val deviceIdentifier: String,
    private val selectedConsents: List<NCRSConsent.Selected>,
) : suspend (CoroutineScope) -> Result<Unit> {

    /**
     * The consents are forwarded as given, with no filtering or deduplication; the scope parameter
     * is unused.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        return repository.registrationApi.saveConsentForDevice(deviceIdentifier, selectedConsents)
    }
}
