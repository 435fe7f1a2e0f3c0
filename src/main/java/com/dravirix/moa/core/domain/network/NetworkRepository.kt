/*
 * Contract exposing connectivity as an observable state flow and a current snapshot, plus a user
 * agent string.
 */
package com.dravirix.moa.core.domain.network

import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import kotlinx.coroutines.flow.StateFlow

public interface NetworkRepository {
    public fun watchConnectivityStatus(): StateFlow<ConnectivityStatus>
    public val currentConnectivityStatus: ConnectivityStatus
    public val dravirixUserAgent: String
}
