package com.dravirix.moa.core.data.devicedata

import com.dravirix.moa.core.api.user.WalletCustomerInfo
import com.dravirix.moa.core.data.config.DeviceDataSQL

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each stored device data row to its customer info, or null when there is no row. */
internal class DeviceDataRepositoryImplWatchCustomerInfoInlinedMapClosure(
    private val upstream: Flow<DeviceDataSQL?>
) : Flow<WalletCustomerInfo?> {
    /**
     * Nothing runs until this is collected, and each collection starts a new collection of the
     * upstream flow.
     */
    override suspend fun collect(collector: FlowCollector<WalletCustomerInfo?>) {
        // Every upstream row is mapped and emitted in order, with none dropped or merged.
        upstream.collect(WatchCustomerInfoCollector(collector))
    }
}
