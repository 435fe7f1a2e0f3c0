/*
 * Exposes connectivity as an observable status flow, plus a snapshot of its latest value.
 */
package com.dravirix.moa.core.data.common.network.connectivity

import com.dravirix.moa.core.api.connectivity.ConnectivityStatus

import kotlinx.coroutines.flow.StateFlow

public interface ConnectivityMonitor {
  public val connectivityStatus: StateFlow<ConnectivityStatus>
  public val currentStatus: ConnectivityStatus
}
