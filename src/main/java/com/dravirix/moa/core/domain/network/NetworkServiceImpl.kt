/*
 * Adapts a NetworkRepository to the NetworkService API: each member forwards straight to the
 * repository, so nothing is cached here and every read reflects the repository's current value.
 */
package com.dravirix.moa.core.domain.network

import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import com.dravirix.moa.core.api.network.NetworkService
import kotlinx.coroutines.flow.StateFlow

internal class NetworkServiceImpl(
    private val networkRepository: NetworkRepository,
): NetworkService {
    override val userAgent: String
        get() = networkRepository.dravirixUserAgent

    override fun watchConnectivityStatus(): StateFlow<ConnectivityStatus> {
        return networkRepository.watchConnectivityStatus()
    }

    override val currentConnectivityStatus: ConnectivityStatus
        get() = networkRepository.currentConnectivityStatus
}

/**
 * Public factory, so callers get a NetworkService without seeing the internal implementation
 * class.
 */
public fun createNetworkService(
    networkRepository: NetworkRepository,
): NetworkService = NetworkServiceImpl(networkRepository)
