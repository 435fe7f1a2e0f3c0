/*
 * Stores app state: the last app version, the last consent value, and a login-broken flag that can
 * be read once or watched as a Flow.
 */
package com.dravirix.moa.walletui.data

import kotlinx.coroutines.flow.Flow

interface AppDataStoreService {
    suspend fun getLastAppVersion(): String?
    suspend fun getLastConsent(): Long
    suspend fun getLoginBroken():Boolean
    fun watchIsLoginBroken(): Flow<Boolean>
    suspend fun setLoginBroken(isBroken:Boolean)
    suspend fun saveLastConsent(lastConsent: Long)
    suspend fun updateLastAppVersion(appVersion: String?)
}
