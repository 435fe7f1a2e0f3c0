/*
 * Lets tests drive connectivity by hand. Statuses pushed through setStatus are emitted only while
 * monitoring is on, and status() returns the last one set. The initial connected status reuses the
 * app's default metered flag.
 */
package com.dravirix.moa.core.data.common.network.connectivity

import com.dravirix.moa.core.api.connectivity.ConnectivityStatus

import dev.jordond.connectivity.Connectivity

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

public class FakeConnectivity : Connectivity {
  /**
   * With no replay, values emitted while nothing collects are lost, and the one spare slot lets
   * tryEmit succeed when a collector has not caught up yet.
   */
  private val _statusUpdates = MutableSharedFlow<Connectivity.Status>(extraBufferCapacity = 1)
  override val statusUpdates: SharedFlow<Connectivity.Status> = _statusUpdates.asSharedFlow()

  private var _monitoring = MutableStateFlow(false)
  override val monitoring: StateFlow<Boolean> = _monitoring.asStateFlow()

  private var currentStatus: Connectivity.Status =
    Connectivity.Status.Connected(metered = ConnectivityStatus.Connected().isMetered)

  override suspend fun status(): Connectivity.Status = currentStatus

  @Deprecated(
    "Use statusUpdates instead. Will be removed in a future release.",
    replaceWith = ReplaceWith("statusUpdates"),
    level = DeprecationLevel.WARNING,
  )
  override fun start() {
    _monitoring.value = true
  }

  override fun stop() {
    _monitoring.value = false
  }

  fun setStatus(status: Connectivity.Status) {
    // The status is always recorded but is emitted only while monitoring and when it differs, so
    // setting Disconnected twice while monitoring emits once.
    if (_monitoring.value && status != currentStatus) {
      currentStatus = status
      _statusUpdates.tryEmit(status)
    } else {
      currentStatus = status
    }
  }
}
