/*
 * Connectivity provider that hands out a new FakeConnectivity on every call; the internal
 * constructor keeps creation within this module.
 */
package com.dravirix.moa.core.data

import com.dravirix.moa.core.data.common.network.connectivity.ConnectivityProvider
import com.dravirix.moa.core.data.common.network.connectivity.FakeConnectivity

import dev.jordond.connectivity.Connectivity

class KoinOtherComponentsModuleClosure1x2x1 internal constructor() : ConnectivityProvider {
    override fun connectivity(): Connectivity = FakeConnectivity()
}
