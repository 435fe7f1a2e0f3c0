/*
 * Reports whether tracking consent was ever requested: any stored consent timestamp above zero
 * counts as requested, zero as never.
 */
package com.dravirix.moa.walletui.domain.usecases.trackingconsent

import com.dravirix.moa.walletui.data.AppDataStoreService

private const val NOT_REQUESTED_YET_TIMESTAMP_MS = 0L

internal class HasRequestedTrackingConsentUseCase(private val appDataStore: AppDataStoreService) {

  suspend fun call(): Boolean =
    appDataStore.getLastConsent() > NOT_REQUESTED_YET_TIMESTAMP_MS
}
