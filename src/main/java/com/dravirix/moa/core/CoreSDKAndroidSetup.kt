package com.dravirix.moa.core

import com.dravirix.moa.network.core.platform.preconfiguredOkHttpClient
import okhttp3.OkHttpClient

/**
 * Contains all the necessary steps to initialize the Android version of the Core SDK
 */
object CoreSDKAndroidSetup {

    /**
     * Only forwards the client to the network layer; call it before any network request so that
     * client is used.
     */
    fun setPreconfiguredOkHttpClient(okHttpClient: OkHttpClient) {
        preconfiguredOkHttpClient = okHttpClient
    }
}
