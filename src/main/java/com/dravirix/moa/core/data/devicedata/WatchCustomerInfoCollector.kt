/*
 * Forwards each device data row downstream as customer info; a null row is emitted as null without
 * calling the mapper.
 */
package com.dravirix.moa.core.data.devicedata

import com.dravirix.moa.core.api.user.WalletCustomerInfo
import com.dravirix.moa.core.data.config.DeviceDataSQL

import kotlinx.coroutines.flow.FlowCollector

internal class WatchCustomerInfoCollector(
    private val downstream: FlowCollector<WalletCustomerInfo?>
) : FlowCollector<DeviceDataSQL?> {
    override suspend fun emit(value: DeviceDataSQL?) {
        downstream.emit(with(DeviceDataMapper) { value?.toCustomerInfo() })
    }
}
