package com.dravirix.moa.core.data.common.network

/**
 * An interface that provides the user agent for ktor http client
 */
internal interface UserAgentProvider {

    /**
     * Provides the user agent as string for http client
     * @return user agent string that will be used in http-client
     */
    fun provideUserAgent(): String

}
