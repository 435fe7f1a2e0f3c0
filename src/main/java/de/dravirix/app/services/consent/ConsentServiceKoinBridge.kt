/*
 * Wraps the suspending consent lookup in an Rx Single so Rx chains can read the permitted tracking
 * consents.
 */
package de.dravirix.app.services.consent

import com.dravirix.moa.core.api.analytics.TrackingConsentOption
import com.dravirix.moa.core.api.permission.PermissionService

import io.reactivex.rxjava3.core.Single

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.rxSingle

/**
 * Extension function for accessing the Consent service inside Rx chains.
 */
internal object ConsentServiceKoinBridge {
    fun PermissionService.loadPermissionConsentServiceKoinModule(): Single<List<TrackingConsentOption>> =
        rxSingle(Dispatchers.IO) {
            // Runs on the IO dispatcher and is called again for each subscription; an exception
            // reaches the subscriber as onError.
            getPermittedTrackingConsents()
        }
}
