/*
 * Declares a storage contract for device data, customer details, last-request records and a
 * locally kept remote config. Only getDeviceData has no body, so every implementation must supply
 * it. All other members default to doing nothing or to returning null, an empty list or a flow
 * emitting a single null.
 */
package com.dravirix.moa.core.data.common.persistence.db

import com.dravirix.moa.core.data.config.DeviceDataSQL
import com.dravirix.moa.core.data.config.LastRequestInfoSQL
import com.dravirix.moa.core.data.config.RemoteConfigSQL
import com.dravirix.moa.core.data.requestinfo.CoreLastRequestInfoType
import com.dravirix.moa.core.generated.configservice.RemoteConfigDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

interface CoreDBRepository {
    fun watchDeviceData(): Flow<DeviceDataSQL?> = flowOf(null)
    suspend fun getDeviceData(): DeviceDataSQL
    suspend fun storeDeviceId(id: String) {}
    suspend fun resetDeviceData() {}
    suspend fun updateServerLanguage() {}
    suspend fun storeUpdateAction(updateType: CoreLastRequestInfoType, versionId: String?) {}
    suspend fun storeCustomerInfo(firstName: String?, lastName: String?, email: String?, customerId: String?) {}
    suspend fun storeUpsProfile(profile: String) {}
    suspend fun getLoadingChecks(): List<LastRequestInfoSQL> = listOf()
    /**
     * Callers must handle null, since the default reports no stored config.
     */
    suspend fun loadLocalConfigSQL(): RemoteConfigSQL? = null
    suspend fun storeLocalConfig(config: RemoteConfigDTO, versionId: String) {}
}
