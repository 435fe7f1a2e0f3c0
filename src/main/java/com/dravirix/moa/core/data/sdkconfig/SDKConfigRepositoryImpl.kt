/*
 * Keeps the SDK configuration in memory and answers feature and environment queries from it,
 * falling back to defaults until one has been set. The server language lives in a state flow, so
 * callers can read the current value or watch for changes.
 */
package com.dravirix.moa.core.data.sdkconfig

import com.dravirix.moa.core.api.delegate.DelegateProvider
import com.dravirix.moa.core.api.lifecycle.SDKConfiguration
import com.dravirix.moa.core.api.lifecycle.SDKEnvironment
import com.dravirix.moa.core.api.lifecycle.feature.SDKFeature
import com.dravirix.moa.core.data.common.network.UserAgentProvider
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class SDKConfigRepositoryImpl(
    private val userAgent: UserAgentProvider
) : SDKConfigRepository {

    override var delegateProvider: DelegateProvider? = null

    private var sdkConfiguration: SDKConfiguration? = null

    override fun getSDKConfiguration(): SDKConfiguration? = sdkConfiguration

    override fun setSDKConfiguration(config: SDKConfiguration) {
        sdkConfiguration = config
    }

    override fun hasFeature(feature: SDKFeature): Boolean {
        // Returns false when no configuration has been set or it has no feature config.
        return this.sdkConfiguration?.featureConfig?.hasFeature(feature) ?: false
    }

    /**
     * Defaults to PRODUCTION until a configuration is set.
     */
    override val environment: SDKEnvironment
        get() = this.sdkConfiguration?.environment ?: SDKEnvironment.PRODUCTION

    /**
     * Starts as "en"; setting an equal value again does not re-emit, because StateFlow skips equal
     * values.
     */
    private val serverLanguageCode = MutableStateFlow("en")

    override var serverLanguage: String
        get() = serverLanguageCode.value
        set(language) {
            serverLanguageCode.value = language
        }


    /**
     * Collectors get the current language at once, then each distinct change.
     */
    override fun watchServerLanguage(): StateFlow<String> {
        return serverLanguageCode.asStateFlow()
    }

    /**
     * Not cached; each read asks the provider again.
     */
    override val userAgentForNetworkCalls: String
        get() = userAgent.provideUserAgent()
}
