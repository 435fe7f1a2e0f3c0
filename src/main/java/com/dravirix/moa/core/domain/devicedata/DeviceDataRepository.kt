/*
 * Declares suspend storage for a device id, a UPS profile id and customer info, along with hooks
 * for foreground, background, login and logout. It also exposes flows that emit customer info and
 * device data.
 */
package com.dravirix.moa.core.domain.devicedata

import com.dravirix.moa.core.api.devicedata.DeviceData
import com.dravirix.moa.core.api.user.WalletCustomerInfo
import kotlinx.coroutines.flow.Flow

interface DeviceDataRepository {

    suspend fun getDeviceId(): String?
    suspend fun storeDeviceId(deviceId: String)

    suspend fun getUpsProfileId(): String?
    suspend fun storeUpsProfileId(profileId: String)

    suspend fun getCustomerInfo(): WalletCustomerInfo
    suspend fun storeCustomerInfo(firstName: String, lastName: String, email: String, customerId: String)
    /**
     * Unlike getCustomerInfo, this flow's element type is nullable, so observers must handle null
     * emissions.
     */
    fun watchCustomerInfo(): Flow<WalletCustomerInfo?>


    suspend fun onForeGrounding()
    suspend fun onBackgrounding()
    suspend fun onLogin()
    suspend fun onLogout()

    fun watchDeviceData(): Flow<DeviceData?>
}
