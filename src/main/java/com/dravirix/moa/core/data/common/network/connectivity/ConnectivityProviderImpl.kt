/*
 * Builds a new library connectivity instance with default settings on every call.
 */
package com.dravirix.moa.core.data.common.network.connectivity

import dev.jordond.connectivity.Connectivity

public class ConnectivityProviderImpl : ConnectivityProvider {
  override fun connectivity(): Connectivity = Connectivity()
}
