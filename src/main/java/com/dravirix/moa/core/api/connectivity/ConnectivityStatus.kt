/*
 * Network state: either disconnected, or connected with a metered flag that defaults to false.
 */
package com.dravirix.moa.core.api.connectivity

public sealed interface ConnectivityStatus {
    public data object Disconnected : ConnectivityStatus
    public data class Connected(
        val isMetered: Boolean = false,
    ) : ConnectivityStatus
}
