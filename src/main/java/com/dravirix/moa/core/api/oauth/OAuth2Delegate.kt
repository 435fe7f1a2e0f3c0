/*
 * Its suspending authorization lookup returns non-null OAuthInfo, unlike NetworkConfigProvider's,
 * while hasValidLogin answers synchronously.
 */
package com.dravirix.moa.core.api.oauth

interface OAuth2Delegate {

    suspend fun fetchAuthorizationInfo(): OAuthInfo

    fun hasValidLogin(): Boolean
}
