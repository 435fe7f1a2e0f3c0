/*
 * Forwards each device data row downstream as its domain model; a null row is emitted as null
 * without calling the mapper.
 */
package com.dravirix.moa.core.data.devicedata

import com.dravirix.moa.core.api.devicedata.DeviceData
import com.dravirix.moa.core.data.config.DeviceDataSQL

import kotlinx.coroutines.flow.FlowCollector

internal class WatchDeviceDataCollector(
    private val downstream: FlowCollector<DeviceData?>
) : FlowCollector<DeviceDataSQL?> {
    override suspend fun emit(value: DeviceDataSQL?) {
        downstream.emit(with(DeviceDataMapper) { value?.toDomainModel() })
    }
}
