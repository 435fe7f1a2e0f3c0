/*
 * Exposes the user agent and connectivity status, both as a current snapshot and as a StateFlow
 * for observing changes.
 */
package com.dravirix.moa.core.api.network

import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import kotlinx.coroutines.flow.StateFlow

interface NetworkService {
    val userAgent: String
    val currentConnectivityStatus: ConnectivityStatus

    fun watchConnectivityStatus(): StateFlow<ConnectivityStatus>
}
