/*
 * Serves remote configuration values from a local database and fetches them from the network only
 * when nothing is stored yet. Every getter except getApiVersion goes through getLocalConfig, which
 * reads the database first and, on a miss, calls fetchAndStoreRemoteConfig and then reads again.
 */
package com.dravirix.moa.core.data.remoteconfig

import com.dravirix.moa.core.api.config.models.RemoteConfig
import com.dravirix.moa.core.data.common.network.RemoteConfigApi
import com.dravirix.moa.core.data.common.persistence.db.CoreDBRepository
import com.dravirix.moa.core.data.config.RemoteConfigSQL
import com.dravirix.moa.core.domain.config.RemoteConfigRepository

internal class RemoteConfigRepositoryImpl(
    private val remoteConfigApi: RemoteConfigApi,
    private val localDBSource: CoreDBRepository,
) : RemoteConfigRepository {

    override suspend fun fetchAndStoreRemoteConfig() {
        remoteConfigApi.loadRemoteConfig().also { result ->
            val dto = result.getOrNull()
            // A failed or null load stores nothing and throws nothing, so any existing row stays,
            // and on a first run callers get null.
            if (result.isSuccess && dto != null) {
                val versionId = remoteConfigApi.versionId
                localDBSource.storeLocalConfig(dto, versionId)
            }
        }
    }

    override suspend fun getFanSaleSellPassUrl(): String? = getLocalConfig()?.fansaleSellPassUrl

    override suspend fun getHost(): String? = getLocalConfig()?.host

    override suspend fun getWebOrderUrl(): String? = getLocalConfig()?.weborderLinkUrl

    override suspend fun getCancellationFormURL(): String? = getLocalConfig()?.cancellationFormUrl

    override suspend fun getRemoteConfig(): RemoteConfig? = getLocalConfig()?.toDomainModel()

    override suspend fun getWebSessionApiUrl(): String? = getLocalConfig()?.webSessionUrl

    override fun getApiVersion(): String {
        return remoteConfigApi.versionId
    }

    /**
     * Once a row exists, the network is never contacted here; fresh values arrive only through an
     * explicit fetchAndStoreRemoteConfig call.
     */
    private suspend fun getLocalConfig(): RemoteConfigSQL? {
        return localDBSource.loadLocalConfigSQL() ?: run {
            fetchAndStoreRemoteConfig()
            localDBSource.loadLocalConfigSQL()
        }
    }
}
