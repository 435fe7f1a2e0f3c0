/*
 * Declares suspend operations for fetching and storing remote configuration and for reading
 * optional host and URL strings, plus a synchronous API version getter.
 */
package com.dravirix.moa.core.domain.config

import com.dravirix.moa.core.api.config.models.RemoteConfig

interface RemoteConfigRepository {
    suspend fun fetchAndStoreRemoteConfig()
    suspend fun getRemoteConfig(): RemoteConfig?
    suspend fun getHost(): String?
    suspend fun getWebOrderUrl(): String?
    suspend fun getFanSaleSellPassUrl(): String?
    suspend fun getCancellationFormURL(): String?
    suspend fun getWebSessionApiUrl(): String?
    fun getApiVersion(): String
}
