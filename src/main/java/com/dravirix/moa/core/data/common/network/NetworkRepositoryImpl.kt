/*
 * Passes the user agent from SDKConfigRepository and the connectivity state from
 * ConnectivityMonitor through to the domain layer.
 */
package com.dravirix.moa.core.data.common.network

import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import com.dravirix.moa.core.data.common.network.connectivity.ConnectivityMonitor
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.core.domain.network.NetworkRepository
import kotlinx.coroutines.flow.StateFlow

class NetworkRepositoryImpl(
    private val sdkConfigRepository: SDKConfigRepository,
    private val connectivityMonitor: ConnectivityMonitor,
) :
    NetworkRepository {

    /**
     * The getter reads the repository again on each access, so later changes to the user agent
     * show up here.
     */
    override val dravirixUserAgent: String
        get() = sdkConfigRepository.userAgentForNetworkCalls

    /**
     * A StateFlow gives new collectors the latest status at once and then later changes, while
     * currentConnectivityStatus gives a single snapshot.
     */
    override fun watchConnectivityStatus(): StateFlow<ConnectivityStatus> =
        connectivityMonitor.connectivityStatus

    override val currentConnectivityStatus: ConnectivityStatus
        get() = connectivityMonitor.currentStatus
}
