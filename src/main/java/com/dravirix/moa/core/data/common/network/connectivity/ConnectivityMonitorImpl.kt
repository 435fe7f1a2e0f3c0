/*
 * Keeps a connectivity status flow in step with the app lifecycle. A coroutine started at
 * construction collects lifecycle events. A start event gets a fresh connectivity source from the
 * provider, starts it, and launches a job that maps its updates onto the status flow. A stop event
 * stops that source, cancels the job and clears the source. The flow begins as a default connected
 * value and keeps its last value after a stop, so the current status always returns the latest
 * known state.
 */
package com.dravirix.moa.core.data.common.network.connectivity

import co.touchlab.kermit.Logger

import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import com.dravirix.moa.core.data.trigger.EventNotifier
import com.dravirix.moa.core.data.trigger.LifecycleEvent

import dev.jordond.connectivity.Connectivity

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Monitors network connectivity and emits [ConnectivityStatus] changes.
 *
 * Starts observing on [LifecycleEvent.ON_START], stops on [LifecycleEvent.ON_STOP]. Defaults to
 * [ConnectivityStatus.Connected] before the first status update arrives.
 */
internal class ConnectivityMonitorImpl(
  private val eventNotifier: EventNotifier,
  dispatcher: CoroutineDispatcher = Dispatchers.Default,
  private val connectivityProvider: ConnectivityProvider,
) : ConnectivityMonitor {
  private val logger = Logger.withTag(ConnectivityMonitorImpl::class.simpleName.toString())
  /**
   * The supervisor job keeps the lifecycle collector running if the status collection job fails.
   */
  private val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher)

  private val _connectivityStatus =
    MutableStateFlow<ConnectivityStatus>(ConnectivityStatus.Connected())
  override val connectivityStatus: StateFlow<ConnectivityStatus> =
    _connectivityStatus.asStateFlow()

  /**
   * Start, stop and the collection job share both fields, and the source must be assigned before
   * the job launches, since the job reads it.
   */
  private var connectivityJob: Job? = null
  private var connectivity: Connectivity? = null

  init {
    coroutineScope.launch {
      eventNotifier.onLifecycleEvent.collect { e: LifecycleEvent ->
        logger.d { "Lifecycle event received: $e" }
        when (e) {
          LifecycleEvent.ON_START -> startMonitoring()
          LifecycleEvent.ON_STOP -> stopMonitoring()
          else -> Unit
        }
      }
    }
  }

  override val currentStatus: ConnectivityStatus
    get() = _connectivityStatus.value

  /**
   * The status flow is left at its last value here, not reset.
   */
  private fun stopMonitoring() {
    connectivity?.stop()
    connectivityJob?.cancel()
    connectivity = null
  }

  private fun startMonitoring() {
    connectivity = connectivityProvider.connectivity()
    connectivity?.start()
    collectConnectivityStatus()
  }

  private fun collectConnectivityStatus() {
    // Cancelling any earlier job first leaves a single collector writing to the status flow, for
    // example after two start events in a row.
    connectivityJob?.cancel()
    connectivityJob =
      coroutineScope.launch {
        // The field is read when the coroutine runs, not when it is launched, so if a stop has
        // cleared it by then, the job ends without collecting.
        val flow = connectivity?.statusUpdates ?: return@launch
        flow.collect { status ->
          logger.d { "Connectivity status changed: $status" }
          // A connected update carries its metered flag over, and a disconnected update becomes
          // the disconnected value.
          _connectivityStatus.value =
            when (status) {
              is Connectivity.Status.Connected ->
                ConnectivityStatus.Connected(isMetered = status.isMetered)
              is Connectivity.Status.Disconnected -> ConnectivityStatus.Disconnected
            }
        }
      }
  }
}
