/*
 * Supplies connectivity instances on demand, so tests can substitute their own.
 */
package com.dravirix.moa.core.data.common.network.connectivity

import dev.jordond.connectivity.Connectivity

public interface ConnectivityProvider {
  public fun connectivity(): Connectivity
}
