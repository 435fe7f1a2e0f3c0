/*
 * Contract for the SDK lifecycle: setting the delegate provider, storing and reading the
 * configuration, storing the device id and handling app foreground and background transitions.
 */
package com.dravirix.moa.core.api.lifecycle

import com.dravirix.moa.core.api.delegate.DelegateProvider

interface SDKLifecycleService {
    fun setDelegateService(service: DelegateProvider)
    fun getSDKConfiguration(): SDKConfiguration?
    fun storeDeviceId(deviceId: String)
    fun onForegrounding()
    fun onBackgrounding()
    fun storeSDKConfiguration(config: SDKConfiguration)
}
