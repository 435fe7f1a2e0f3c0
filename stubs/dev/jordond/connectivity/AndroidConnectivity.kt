// Stand-in for the Android part of dev.jordond.connectivity (connectivity-device, not served):
// Connectivity() that watches the default network through ConnectivityManager.
package dev.jordond.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import splitties.init.appCtx

fun Connectivity(): Connectivity = Connectivity(provider = ConnectivityProvider(callbackFlow {
    val manager = appCtx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    fun status(capabilities: NetworkCapabilities?) =
        if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
            Connectivity.Status.Connected(!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED))
        } else {
            Connectivity.Status.Disconnected
        }
    val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            trySend(status(capabilities))
        }

        override fun onLost(network: Network) {
            trySend(Connectivity.Status.Disconnected)
        }
    }
    manager.registerDefaultNetworkCallback(callback)
    trySend(status(manager.getNetworkCapabilities(manager.activeNetwork)))
    awaitClose { manager.unregisterNetworkCallback(callback) }
}))
