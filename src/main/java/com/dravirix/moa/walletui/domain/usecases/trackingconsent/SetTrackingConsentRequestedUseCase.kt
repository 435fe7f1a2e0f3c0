/*
 * Records that tracking consent was requested by storing the current time in epoch milliseconds,
 * which the requested check compares against zero.
 */
package com.dravirix.moa.walletui.domain.usecases.trackingconsent

import com.dravirix.moa.walletui.data.AppDataStoreService
import kotlin.time.Clock

internal class SetTrackingConsentRequestedUseCase(private val appDataStore: AppDataStoreService) {

  suspend fun call() {
    val timestamp = Clock.System.now().toEpochMilliseconds()

    appDataStore.saveLastConsent(timestamp)
  }
}
