/*
 * Builds Ktor clients on Android. When an OkHttp client has already been assigned, it becomes the
 * engine. Otherwise Ktor's default engine is used and a message is logged. The caller's
 * configuration lambda runs in both paths.
 */
@file:JvmName("ProvidePlatformHttpClient_androidKt")

package com.dravirix.moa.network.core.platform

import co.touchlab.kermit.Logger

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp

import okhttp3.OkHttpClient

/**
 * Read each time a client is built, so clients built before it is assigned keep the default
 * engine.
 */
lateinit var preconfiguredOkHttpClient: OkHttpClient
fun providePlatformHttpClient(configuration: (HttpClientConfig<*>) -> Unit) =
    (if (::preconfiguredOkHttpClient.isInitialized) preconfiguredOkHttpClient else null)?.let { client ->
        HttpClient(OkHttp) {
            engine {
                preconfigured = client
            }
            configuration(this)
        }
    } ?: run {
        Logger.withTag("providePlatformHttpClient")
            .i { "preconfiguredOkHttpClient is not set, providing a default HttpClient instance" }
        HttpClient { configuration(this) }
    }

// Same client as above; cookie storage is installed through the configuration.
fun providePlatformHttpClientWithCookieStore(configuration: (HttpClientConfig<*>) -> Unit) =
    providePlatformHttpClient(configuration)
