/*
 * Converts a stored DeviceDataSQL row into the domain DeviceData, nesting its name, email and
 * customer id as a WalletCustomerInfo.
 */
package com.dravirix.moa.core.data.devicedata

import com.dravirix.moa.core.api.devicedata.DeviceData
import com.dravirix.moa.core.api.user.WalletCustomerInfo
import com.dravirix.moa.core.data.config.DeviceDataSQL

object DeviceDataMapper {
    fun DeviceDataSQL.toDomainModel() = DeviceData(
        deviceId = deviceId,
        language = language,
        customerInfo = toCustomerInfo(),
        pushToken = pushToken
    )

    /**
     * Arguments are positional, so this order must match WalletCustomerInfo's constructor
     * parameters.
     */
    fun DeviceDataSQL.toCustomerInfo() =
        WalletCustomerInfo(firstName, lastName, email, customerId)
}
