/*
 * Declares storage of an OAuth discovery URL and client name, each with a save call, suspending
 * reads and RxJava Single reads for callers without coroutines.
 */
package de.dravirix.app.core.oauth

import io.reactivex.rxjava3.core.Single

interface OAuthHelper {

    // OAuth discovery / well-known URL
    fun savOAuthDiscoveryUrl(url: String)
    suspend fun getOAuthDiscoveryUrl(): String?
    suspend fun hasOAuthDiscoveryUrl(): Boolean
    fun getOAuthDiscoveryUrlRXJavaInterop(): Single<String>

    // OAuth client name
    fun saveOAuthClientName(clientName: String)
    suspend fun getOAuthClientName(): String?
    fun getOAuthClientNameRXJavaInterop(): Single<String>
}
