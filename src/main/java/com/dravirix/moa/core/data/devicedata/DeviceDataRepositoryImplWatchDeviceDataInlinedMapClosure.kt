package com.dravirix.moa.core.data.devicedata

import com.dravirix.moa.core.api.devicedata.DeviceData
import com.dravirix.moa.core.data.config.DeviceDataSQL

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each stored device data row to its domain model, or null when there is no row. */
internal class DeviceDataRepositoryImplWatchDeviceDataInlinedMapClosure(
    private val upstream: Flow<DeviceDataSQL?>
) : Flow<DeviceData?> {
    /**
     * Nothing runs until this is collected, and each collection starts a new collection of the
     * upstream flow.
     */
    override suspend fun collect(collector: FlowCollector<DeviceData?>) {
        // Every upstream row is mapped and emitted in order, with none dropped or merged.
        upstream.collect(WatchDeviceDataCollector(collector))
    }
}
