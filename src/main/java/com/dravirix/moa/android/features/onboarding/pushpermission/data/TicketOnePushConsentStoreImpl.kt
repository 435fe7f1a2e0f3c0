/*
 * Persists the push-consent-requested flag as a single boolean in a key-value store.
 */
package com.dravirix.moa.android.features.onboarding.pushpermission.data

import com.dravirix.moa.core.api.persistence.keyvalue.KeyValueStore

class TicketOnePushConsentStoreImpl(
    private val keyValueStore: KeyValueStore,
) : TicketOnePushConsentStore {

    /**
     * Returns false when nothing was ever written, so a fresh install counts as not yet asked.
     */
    override suspend fun wasConsentRequested(): Boolean {
        return keyValueStore.getBoolean(KEY_TICKET_ONE_PUSH_CONSENT_REQUESTED, false)
    }

    override suspend fun setConsentRequested(requested: Boolean) {
        keyValueStore.putBoolean(KEY_TICKET_ONE_PUSH_CONSENT_REQUESTED, requested)
    }

    private companion object {
        /**
         * Both methods share this key, so changing it leaves earlier stored flags unread.
         */
        private const val KEY_TICKET_ONE_PUSH_CONSENT_REQUESTED = "ticketone_push_consent_requested"
    }
}
