/*
 * Answers network configuration queries by reading SDKConfigRepository on every call and holds no
 * state of its own.
 */
package com.dravirix.moa.core.data.common.network

import com.dravirix.moa.core.api.network.NetworkConfigProvider
import com.dravirix.moa.core.api.oauth.OAuthInfo
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository

internal class NetworkConfigProviderImpl(private val sdkConfigRepository: SDKConfigRepository) :
    NetworkConfigProvider {

    override fun userAgent(): String =
        sdkConfigRepository.userAgentForNetworkCalls

    override fun serverLanguage(): String =
        sdkConfigRepository.serverLanguage

    /**
     * Logs stay off when no SDK configuration is present, because a null value is not equal to
     * true.
     */
    override fun shouldShowNetworkLogs(): Boolean =
        sdkConfigRepository.getSDKConfiguration()?.showNetworkLogs == true

    /**
     * Yields null without going further when the delegate provider or its OAuth delegate is
     * absent.
     */
    override suspend fun fetchAuthorizationInfo(): OAuthInfo? =
        sdkConfigRepository.delegateProvider?.oAuthDelegate?.fetchAuthorizationInfo()

    override fun telemetryData(): String? =
        sdkConfigRepository.delegateProvider?.securityDelegate()?.telemetryDataCollectionByAkamai
}
