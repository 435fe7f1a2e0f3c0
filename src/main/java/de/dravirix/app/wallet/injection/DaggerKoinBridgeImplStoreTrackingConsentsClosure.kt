package de.dravirix.app.wallet.injection

import com.dravirix.moa.core.CoreSDK
import com.dravirix.moa.core.api.analytics.TrackingConsentOption

import kotlinx.coroutines.CoroutineScope

// Saves the permitted tracking consents in the core SDK's permission service.
internal class DaggerKoinBridgeImplStoreTrackingConsentsClosure(
    private val allowedConsentOptions: List<TrackingConsentOption>
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused; it only lets this object run as a suspend block inside a
     * coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        CoreSDK.permissionService().savePermittedTrackingConsents(allowedConsentOptions)
    }
}
