package com.dravirix.moa.wallet.data.registration

import com.dravirix.moa.core.api.analytics.TrackingConsentOption
import com.dravirix.moa.wallet.generated.registration.NCRSConsent
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the tracking consent to the backend and returns the result of the call.
 * */
internal class WalletRegistrationRepositoryImplOnStartSentClosure2x1(
    private val trackingConsentList: List<TrackingConsentOption>,
    private val repository: WalletRegistrationRepositoryImpl,
    private val deviceId: String,
) : suspend (CoroutineScope) -> Result<Unit> {

    /**
     * The scope parameter is unused; an empty or entirely unmatched option list still sends an
     * empty consent list.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        // Options without a matching consent entry are skipped
        val selectedConsent = trackingConsentList
            .mapNotNull { option ->
               NCRSConsent.Selected.entries.firstOrNull {
                   // Matches on the raw value string only; if several entries share a value, the
                   // first declared entry wins.
                   it.value == option.value
               }
            }

        // Failures come back in the Result rather than as a thrown exception.
        return repository.registrationApi
            .saveConsentForDevice(deviceId, selectedConsent)
    }
}
