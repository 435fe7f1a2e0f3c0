/*
 * Declares the SDK's shared configuration state: the environment, a mutable server language
 * observable as a StateFlow, feature checks, an optional SDK configuration, the network user agent
 * and an optional delegate provider.
 */
package com.dravirix.moa.core.domain.lifecycle

import com.dravirix.moa.core.api.delegate.DelegateProvider
import com.dravirix.moa.core.api.lifecycle.SDKConfiguration
import com.dravirix.moa.core.api.lifecycle.SDKEnvironment
import com.dravirix.moa.core.api.lifecycle.feature.SDKFeature
import kotlinx.coroutines.flow.StateFlow

interface SDKConfigRepository {
    val environment: SDKEnvironment

    var serverLanguage: String
    fun watchServerLanguage(): StateFlow<String>

    fun hasFeature(feature: SDKFeature): Boolean

    fun getSDKConfiguration(): SDKConfiguration?
    fun setSDKConfiguration(config: SDKConfiguration)

    val userAgentForNetworkCalls: String

    /**
     * This is nullable, and the shown readers reach it only through safe calls, so nothing is
     * logged until it is set.
     */
    var delegateProvider: DelegateProvider?
}
