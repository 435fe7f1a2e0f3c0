/*
 * Declares suspend get/save pairs for a push-rights request timestamp, an onboarding flag,
 * permitted tracking consents and a consents-synced flag; consents can also be watched as a Flow.
 */
package com.dravirix.moa.core.data.common.persistence.keyvalue

import com.dravirix.moa.core.api.analytics.TrackingConsentOption
import kotlin.ReplaceWith
import kotlinx.coroutines.flow.Flow

@Deprecated(
    message = "Use the more generified KeyValueStore interface instead",
    replaceWith = ReplaceWith("com.dravirix.moa.core.api.persistence.keyvalue.KeyValueStore")
)
internal interface CoreKeyValueStore {

    suspend fun getLastPushRightsRequestTimestamp(): Long
    suspend fun savePushRightsRequestTimestamp(lastPushRightsRequest: Long)

    suspend fun getOnboardingHasBeenShown(): Boolean
    suspend fun saveOnboardingHasBeenShown(shown: Boolean)

    /**
     * Not suspending because it only returns the Flow; values arrive once it is collected.
     */
    fun watchPermittedTrackingConsents(): Flow<List<TrackingConsentOption>>
    suspend fun getPermittedTrackingConsents(): List<TrackingConsentOption>
    suspend fun savePermittedTrackingConsents(permittedTrackingOptions: List<TrackingConsentOption>)

    /**
     * Kept separate from the consent list, so callers update it themselves.
     */
    suspend fun getPermittedTrackingConsentsSynced(): Boolean
    suspend fun savePermittedTrackingConsentsSynced(synced: Boolean)
}
