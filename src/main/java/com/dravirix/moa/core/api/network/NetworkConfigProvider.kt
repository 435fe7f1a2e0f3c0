/*
 * Supplies the user agent, an optional server language and telemetry string, a network-log toggle,
 * and a suspending authorization lookup that may return null.
 */
package com.dravirix.moa.core.api.network

import com.dravirix.moa.core.api.oauth.OAuthInfo

interface NetworkConfigProvider {
    fun userAgent(): String

    fun serverLanguage(): String?

    fun shouldShowNetworkLogs(): Boolean

    fun telemetryData(): String?

    suspend fun fetchAuthorizationInfo(): OAuthInfo?
}
